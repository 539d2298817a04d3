package app.listener;

import kotlin.jvm.functions.Function1;

/** The edit and delete actions of a start-screen currency row; either may be left null. */
public final class CurrencyItemListener {
    public Function1 onEdit;
    public Function1 onDelete;
}
