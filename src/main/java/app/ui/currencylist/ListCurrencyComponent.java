package app.ui.currencylist;

/** Injector of ListCurrencyActivity; the activity component implements it. */
public interface ListCurrencyComponent {
}
