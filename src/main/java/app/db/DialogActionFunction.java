/*
 * Runs one follow-up action chosen by kind, with first and second cast to whatever that branch
 * needs. Three branches handle a rating dialog: each marks the app as rated through the host's
 * preference helper and dismisses the dialog, and they differ in what they then do to the host.
 * The remaining branch writes a checkedDate into the Currency table through the connection passed
 * to invoke.
 */
package app.db;

import android.view.View;

import app.ads.nativead.CurrencyConvertFragment;

import app.review.fragment.SettingsFragment;

import databinding.FragmentCurrencyConvertBinding;
import databinding.FragmentSettingsBinding;

import com.zentetec.currency.converter.MainActivity;
import com.nlbn.ads.util.Admob;

import app.dialog.rate.RateDialog;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

public final class DialogActionFunction implements Function1 {
	/**
	 * Kind 1, and any value other than 2, 3 and 4, takes the settings branch.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public DialogActionFunction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
    }
	@Override
	public final Object invoke(Object paramObject) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {

			case 2:
				// On this exit path, the rating is recorded and the exit counter raised before the
				// app's task stack is finished and the process ends with status 1.
				MainActivity activity = (MainActivity) first;
				RateDialog dialogf = (RateDialog) second;
				activity.getPreferenceHelper().markRated();
				activity.getPreferenceHelper().increaseExitCount();
				dialogf.dismiss();
				activity.finishAffinity();
				System.exit(1);
				// System.exit does not return normally, so this throw only ends the branch without
				// a return value and runs only if exit returns.
				throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
			case 3:
				String checkedDate = (String) first;
				String code = (String) second;
				// first is the new checkedDate bound to parameter 1, and second is the code bound
				// to parameter 2. A single step runs the update, and a null code binds NULL, which
				// matches no row.
				SQLiteStatement paramObject1 = ((SQLiteConnection) paramObject).prepare("UPDATE Currency SET checkedDate = ? WHERE code = ?");
				try {
					SQLiteStatement _tmp = paramObject1;
					if (checkedDate == null) _tmp.bindNull(1);
					else _tmp.bindText(1, checkedDate);
					if (code == null) _tmp.bindNull(2);
					else _tmp.bindText(2, code);
					_tmp.step();
					
                } finally {
					paramObject1.close();
                }
				return unit;
			case 4:
				CurrencyConvertFragment convertFragment = (CurrencyConvertFragment) first;
				RateDialog dialogcv = (RateDialog) second;
				convertFragment.getPreferenceHelper().markRated();
				convertFragment.getPreferenceHelper().increaseClickCount();
				dialogcv.dismiss();
				// The native ad frame is made visible only when Admob reports full ads loaded, and
				// otherwise its visibility is left unchanged.
				if (Admob.getInstance().isLoadFullAds()) { ((FragmentCurrencyConvertBinding) convertFragment.getBinding()).frNativeAds.setVisibility(View.VISIBLE); }
				return unit;
			default:
				SettingsFragment settings = (SettingsFragment) first;
				RateDialog dialog = (RateDialog) second;
				// After marking rated, the rate row is set to View.GONE, so it leaves the
				// layout.
				settings.getPreferenceHelper().markRated();
				((FragmentSettingsBinding) settings.getBinding()).ctrRate.setVisibility(View.GONE);
				dialog.dismiss();
				return unit;
            
        }
    }
}
