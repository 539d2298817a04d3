package app.hilt;

import app.dialog.exit.ExitDialog;

import com.zentetec.currency.converter.MainActivity;

/**
 * Pairs an ExitDialog with the MainActivity; both are fixed at construction.
 */
public final class AdsHolder {
    public final ExitDialog adConfig;
    public final MainActivity activity;

    public AdsHolder(ExitDialog exitDialog, MainActivity mainActivity) {
        this.adConfig = exitDialog;
        this.activity = mainActivity;
    }
}
