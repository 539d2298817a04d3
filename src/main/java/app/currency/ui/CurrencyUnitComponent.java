package app.currency.ui;

/** Injector of CurrencyUnitActivity; the activity component implements it. */
public interface CurrencyUnitComponent {
}
