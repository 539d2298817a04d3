package app.listener;

import hc.b_2;

/** The edit and delete actions of a start-screen currency row; either may be left null. */
public final class CurrencyItemListener {
    public b_2 onEdit;
    public b_2 onDelete;
}
