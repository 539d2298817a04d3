package callback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The home list's hooks, each optional: a row deleted or edited (given the row), the list changed,
 * a row clicked, and the row dialog closed.
 */
public final class ClickCallbacks {
    public Function1 onItemSelected;
    public Function1 onItemChanged;
    public Function0 onListChanged;
    public Function0 onItemClick;
    public Function0 onDialogClosed;
}
