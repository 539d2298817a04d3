/*
 * Ties one fragment to the app-wide singleton component and to its host activity's injector. A
 * single object then serves as the injector for each of the three fragment types it implements.
 */
package di;

import androidx.fragment.app.Fragment;

import app.ads.nativead.CurrencyConvertFragmentInjector;
import app.hilt.ActivityInjector;
import app.hilt.SingletonComponentImpl;
import app.review.fragment.SettingsFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

import evrarel.StartScreenFragmentInjector;

/** One fragment's component: the fragment bases cast it to their injector and read the providers through it. */
public final class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, app.ui.FragmentComponent,
        CurrencyConvertFragmentInjector, StartScreenFragmentInjector, SettingsFragmentInjector, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityInjector activityComponent;
    /**
     * The fragment this component was built for. Holding it keeps the fragment reachable for as
     * long as the component is.
     */
    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityInjector activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}
