package app.ads.nativead;

/** Injector of CurrencyConvertFragment; the fragment component implements it. */
public interface CurrencyConvertFragmentInjector {
}
