/*
 * Puts a given fragment into R.id.frameLayout when an ad step ends, through either callback. A
 * failed load and a finished ad flow both lead to the same screen change, so navigation never
 * waits on an ad succeeding.
 */
package app.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;

import com.google.android.gms.ads.LoadAdError;
import com.zentetec.currency.converter.MainActivity;
import com.zentetec.currency.converter.R;
import com.nlbn.ads.callback.AdCallback;

public final class FragmentAdCallback extends AdCallback {
    public final Fragment fragment;
    public final MainActivity activity;

    public FragmentAdCallback(MainActivity mainActivity, BaseFragment baseFragment) {
        this.activity = mainActivity;
        this.fragment = baseFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // commitAllowingStateLoss lets the replace run even when the callback arrives after the
        // activity saved its state, where commit would throw. Such a change may be lost if the
        // activity is later restored.
        this.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, this.fragment)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }

    @Override
    public final void onNextAction() {
        this.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, this.fragment)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }
}
