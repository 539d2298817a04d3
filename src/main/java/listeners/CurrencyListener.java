package listeners;

/**
 * What a currency list's rows report to their screen: a row was picked (with its checked flag), or
 * a row was tapped in a list that only shows currencies.
 */
public interface CurrencyListener<T> {
    void onCheckedChanged(T currency, boolean checked);

    void onItemSelected(T currency);
}
