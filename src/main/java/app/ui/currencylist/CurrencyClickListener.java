package app.ui.currencylist;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.d1_2;

import app.currency.data.CurrencyEntity;

import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import support.RuntimeSupport;

import coroutines.DispatcherSource;
import coroutines.TaskScope;

import scheduling.WorkerDispatcher;

/**
 * Action 0 confirms the selected currency; any other value goes back without a result.
 */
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
				// With no selection, the activity only finishes and sets no result.
				if (activity.selectedCurrency != null) {
					d1_2 viewModel = activity.viewModel;
					ListCurrencyViewModel listCurrencyViewModel = (ListCurrencyViewModel) viewModel.getValue();

					CurrencyEntity selectedCurrency = activity.selectedCurrency;
					RuntimeSupport.checkNotNull(selectedCurrency);

					// Local time at the click, formatted once and handed to the saver.
					String date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
					RuntimeSupport.checkExpressionNotNull(date, "format(...)");

					String currencyCode = selectedCurrency.code;
					RuntimeSupport.checkParameterNotNull(currencyCode, "code");

					TaskScope coroutineScope = com.bumptech.glide.d_2.v(listCurrencyViewModel);
					WorkerDispatcher coroutineContext = DispatcherSource.worker;
					// Saves the pair in the view model's scope on the worker dispatcher.
					RuntimeSupport.launch(coroutineScope, coroutineContext, new CurrencyPairSaver(listCurrencyViewModel, currencyCode, date, null), 2);

					// The view model and selection are read again here; checkNotNull throws if the
					// selection was cleared in between.
					ListCurrencyViewModel listCurrencyViewModel2 = (ListCurrencyViewModel) viewModel.getValue();

					CurrencyEntity selectedCurrency2 = activity.selectedCurrency;
					RuntimeSupport.checkNotNull(selectedCurrency2);

					String currencyCode2 = selectedCurrency2.code;
					RuntimeSupport.checkParameterNotNull(currencyCode2, "code");

					TaskScope coroutineScope2 = com.bumptech.glide.d_2.v(listCurrencyViewModel2);
					WorkerDispatcher coroutineContext2 = DispatcherSource.worker;
					// The refresh for the same code runs in its own task, so it has no ordering
					// against the save above.
					RuntimeSupport.launch(coroutineScope2, coroutineContext2, new CurrencyListRefresher(listCurrencyViewModel2, currencyCode2, true, null), 2);

					Intent resultIntent = new Intent();
					CurrencyEntity selectedCurrency3 = activity.selectedCurrency;
					RuntimeSupport.checkNotNull(selectedCurrency3);

					resultIntent.putExtra("CurrencyCode", selectedCurrency3.code);
					// -1 is Activity.RESULT_OK; the caller reads the code from the "CurrencyCode"
					// extra.
					activity.setResult(-1, resultIntent);
				}
				// Runs whether or not a currency was selected.
				activity.finish();
				return;
			default: {
				int state = ListCurrencyActivity.DEFAULT_STATE;
				activity.onBackPressed();
				return;
			}
		}
	}
}
