/*
 * Handles clicks on the currency picker screen, choosing its behaviour from the action number
 * given at construction. Action 0 with a selected currency stores the current date-time for that
 * code, calls refreshCurrencyList with true, puts the code in the activity result and closes the
 * screen. With nothing selected it only closes the screen and sets no result. Any other action
 * goes through onBackPressed.
 */
package app.ui.currencylist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlinx.coroutines.BuildersKt;

import app.currency.data.CurrencyEntity;

import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import support.RuntimeSupport;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CurrencyClickListener implements View.OnClickListener {
	public final int action;
	public final ListCurrencyActivity activity;

	public CurrencyClickListener(ListCurrencyActivity activity, int i) {
		this.action = i;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		ListCurrencyActivity activity = this.activity;
		switch (action) {
			case 0:
				if (activity.selectedCurrency != null) {
					ListCurrencyViewModel listCurrencyViewModel = activity.getViewModel();

					CurrencyEntity selectedCurrency = activity.selectedCurrency;
					// selectedCurrency is read again before each step instead of being kept in a
					// local, and checkNotNull throws if it has become null in between.
					RuntimeSupport.checkNotNull(selectedCurrency);

					// Formatted with the default locale and time zone on a 24-hour clock with
					// seconds.
					String date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
					RuntimeSupport.checkExpressionNotNull(date, "format(...)");

					String currencyCode = selectedCurrency.currencyCode;
					RuntimeSupport.checkParameterNotNull(currencyCode, "code");

					CoroutineDispatcher coroutineContext = Dispatchers.getIO();
					// Saves the date on the worker dispatcher and waits for it, so the write is done
					// before the screen closes.
					try {
						BuildersKt.runBlocking(coroutineContext, (scope, continuation) -> CurrencyPairSaverKt.saveCheckedDate(listCurrencyViewModel, currencyCode, date, continuation));
					} catch (InterruptedException e) {
						// An interrupt while blocking is rethrown unchecked, so the click stops
						// here and the later steps do not run.
						throw new IllegalStateException(e);
					}

					ListCurrencyViewModel listCurrencyViewModel2 = activity.getViewModel();

					CurrencyEntity selectedCurrency2 = activity.selectedCurrency;
					RuntimeSupport.checkNotNull(selectedCurrency2);

					String currencyCode2 = selectedCurrency2.currencyCode;
					RuntimeSupport.checkParameterNotNull(currencyCode2, "code");

					CoroutineDispatcher coroutineContext2 = Dispatchers.getIO();
					// The currency is marked checked after the save above, and also waited for.
					try {
						BuildersKt.runBlocking(coroutineContext2, (scope, continuation) -> CurrencyListRefresherKt.refreshCurrencyList(listCurrencyViewModel2, currencyCode2, true, continuation));
					} catch (InterruptedException e) {
						// Same handling as the first call: an interrupt stops the click before any
						// result is set.
						throw new IllegalStateException(e);
					}

					Intent resultIntent = new Intent();
					CurrencyEntity selectedCurrency3 = activity.selectedCurrency;
					RuntimeSupport.checkNotNull(selectedCurrency3);

					resultIntent.putExtra("CurrencyCode", selectedCurrency3.currencyCode);
					// The caller reads the code from the "CurrencyCode" extra.
					activity.setResult(Activity.RESULT_OK, resultIntent);
				}
				// finish runs whether or not a currency was selected.
				activity.finish();
				return;
			default: {
				int state = ListCurrencyActivity.DEFAULT_STATE;
				// Every action other than 0 behaves like the back button.
				activity.onBackPressed();
				return;
			}
		}
	}
}
