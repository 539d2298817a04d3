package app.hilt;

import app.dialog.exit.ExitDialog;

import com.zentetec.currency.converter.MainActivity;

/**
 * Pairs an ExitDialog with the MainActivity; both are fixed at construction.
 */
public final class AdsHolder implements ExitDialog.OnExitListener {
    public final ExitDialog exitDialog;
    public final MainActivity activity;

    public AdsHolder(ExitDialog exitDialog, MainActivity mainActivity) {
        this.exitDialog = exitDialog;
        this.activity = mainActivity;
    }

    // One more exit counted (count_exit picks the back presses that offer the rate dialog)
    @Override
    public final void onExit() {
        this.activity.getPreferenceHelper().increaseExitCount();
        this.exitDialog.dismiss();
        this.activity.finishAffinity();
    }
}
