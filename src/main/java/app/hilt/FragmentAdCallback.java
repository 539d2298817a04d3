package app.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d1_2;

import app.base.BaseFragment;

import com.google.android.gms.ads.LoadAdError;
import com.zentetec.currency.converter.MainActivity;
import com.nlbn.ads.callback.AdCallback;

/**
 * A failed load and onNextAction run the same steps: a new transaction on the activity's support
 * fragment manager, applied to the stored fragment. The fragment ends up the same whichever
 * callback fires.
 */
public final class FragmentAdCallback extends AdCallback {
    public final Fragment fragment;
    public final MainActivity activity;

    public FragmentAdCallback(MainActivity mainActivity, BaseFragment baseFragment) {
        this.activity = mainActivity;
        this.fragment = baseFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        d1_2 supportFragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.e(this.fragment);
        transaction.f = 0;
        transaction.c();
    }

    @Override
    public final void onNextAction() {
        d1_2 supportFragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.e(this.fragment);
        transaction.f = 0;
        transaction.c();
    }
}
