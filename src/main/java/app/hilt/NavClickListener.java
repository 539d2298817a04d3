/*
 * Turns a click into MainActivity.switchTab, with the tab name chosen by the action number given
 * at construction.
 */
package app.hilt;

import android.view.View;

import com.zentetec.currency.converter.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    /**
     * 0 selects itemHome, 1 selects itemChart, and any other value selects itemSetting.
     */
    public final int action;
    public final MainActivity activity;

    public NavClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.switchTab("itemHome");
                return;
            case 1:
                mainActivity.switchTab("itemChart");
                return;
            // Any action other than 0 or 1, for example 2 or -1, falls through to itemSetting, so
            // every value switches to some tab.
            default:
                mainActivity.switchTab("itemSetting");
                return;
        }
    }
}
