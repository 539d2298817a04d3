/*
 * Runs the currency query on the connection it is given and turns each row into a CurrencyEntity,
 * returning them in an ArrayList.
 */
package room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.currency.data.CurrencyEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every Currency row in code order. Kind 6 feeds the live list, 7 the one-shot list; both
 * read the same rows.
 */
public final class QueryCallable implements Function1 {
    public final int kind;

    public QueryCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM Currency ORDER BY code");
        try {
            // Column positions are looked up by name once, before stepping, and a missing column
            // throws before any row is read.
            int code = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int region = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "region");
            int flag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flag");
            int checked = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "checked");
            int checkedDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "checkedDate");
            ArrayList<CurrencyEntity> result = new ArrayList<>();
            // step() advances one row and returns false after the last, so an empty table yields
            // an empty list.
            while (statement.step()) {
                // checked is stored as an integer, with any nonzero value read as true. A NULL
                // checkedDate becomes null instead of text.
                result.add(new CurrencyEntity(statement.getText(code), statement.getText(name), statement.getText(region),
                        statement.getText(flag), statement.getLong(checked) != 0,
                        statement.isNull(checkedDate) ? null : statement.getText(checkedDate)));
            }
            return result;
        } finally {
            // Closing in finally releases the statement even when a column lookup or a read
            // throws.
            statement.close();
        }
    }
}
