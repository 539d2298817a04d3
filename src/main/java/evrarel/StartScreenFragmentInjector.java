package evrarel;

/** Injector of StartScreenFragment; the fragment component implements it. */
public interface StartScreenFragmentInjector {
}
