package app.review.fragment;

/** Injector of SettingsFragment; the fragment component implements it. */
public interface SettingsFragmentInjector {
}
