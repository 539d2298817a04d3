package listener;

import java.util.List;

import x1.r0_2;

/** A currency list whose rows toggle their checked flag (ItemClickListener's default kind). */
public abstract class SelectableCurrencyAdapter extends r0_2 {
    public List currencies;
    public CurrencyListener listener;
}
