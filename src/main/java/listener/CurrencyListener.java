package listener;

/** The screens' side of listeners.CurrencyListener, under the name they implement. */
public interface CurrencyListener<T> extends listeners.CurrencyListener<T> {
}
