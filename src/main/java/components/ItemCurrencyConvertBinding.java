package components;

/**
 * The key a component is registered under: its type.
 */
public final class ItemCurrencyConvertBinding {
    public final Class type;

    private ItemCurrencyConvertBinding(Class type) {
        this.type = type;
    }

    public static ItemCurrencyConvertBinding of(Class type) {
        return new ItemCurrencyConvertBinding(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemCurrencyConvertBinding && ((ItemCurrencyConvertBinding) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
