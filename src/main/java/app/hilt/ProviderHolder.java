package app.hilt;

import app.callbacks.CallbackDispatcher;
import app.dialog.rate.RateDialog;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.zentetec.currency.converter.MainActivity;

/**
 * A RateDialogListener carrying a kind number, any object and a RateDialog, all fixed at
 * construction.
 */
public final class ProviderHolder implements RateDialog.OnClickRateListener {
    public final int kind;
    public final Object value;
    public final RateDialog rateDialog;

    public ProviderHolder(Object obj, RateDialog rateDialog, int i) {
        this.kind = i;
        this.value = obj;
        this.rateDialog = rateDialog;
    }

    // Kind 0, MainActivity's back press: one more exit counted, the rate dialog is offered less often
    @Override
    public final void onCancel() {
        ((MainActivity) this.value).getPreferenceHelper().increaseExitCount();
        this.rateDialog.dismiss();
    }

    // Enough stars go on to the in-app review, which marks the app rated and closes it
    @Override
    public final void onSubmit(boolean clickRate) {
        MainActivity mainActivity = (MainActivity) this.value;
        if (clickRate) {
            mainActivity.reviewManager = ReviewManagerFactory.create(mainActivity);
            mainActivity.reviewManager.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(1, mainActivity, this.rateDialog));
            return;
        }
        mainActivity.getPreferenceHelper().markRated();
        onCancel();
    }
}
