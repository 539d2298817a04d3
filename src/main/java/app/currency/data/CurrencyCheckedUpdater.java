/*
 * Sets the checked flag of one Currency row. invoke takes a SQLiteConnection, prepares an UPDATE
 * keyed by code, binds checked as 1 or 0 and then the code, runs the statement once and returns
 * Unit.
 */
package app.currency.data;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.functions.Transform;
import kotlin.Unit;

public final class CurrencyCheckedUpdater implements Transform {
    public final boolean checked;
    public final String code;

    public CurrencyCheckedUpdater(boolean checked, String code) {
        this.checked = checked;
        this.code = code;
    }

    @Override // app.functions.Transform
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE Currency SET checked = ? WHERE code = ?");
        try {
            statement.bindLong(1, this.checked ? 1 : 0);
            String code = this.code;
            // A null code binds SQL NULL, and in SQL `code = NULL` is never true, so no row
            // changes.
            if (code == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, code);
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // The statement is closed on the normal path and when binding or step throws.
            statement.close();
        }
    }
}
