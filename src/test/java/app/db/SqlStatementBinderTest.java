/*
 * Checks that SqlStatementBinder forwards each bind call to the SQLiteStatement it wraps at the
 * same 1-based position. One insert through the raw statement then stores what was bound through
 * the binder, and clearBindings and close reach the statement too.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlStatementBinderTest {

    @Test
    public void bindingsReachTheWrappedStatementByPosition() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a, b, c, d, e)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)");
        SqlStatementBinder binder = new SqlStatementBinder(insert);
        binder.bindString(1, "x");
        // clearBindings drops the earlier string, so column a ends up holding the integer 7 rather
        // than x.
        binder.clearBindings();
        binder.bindLong(1, 7L);
        binder.bindDouble(2, 1.5);
        binder.bindString(3, "s");
        binder.bindBlob(4, new byte[] {1, 2});
        binder.bindNull(5);
        insert.executeInsert();
        binder.close();

        // typeof shows the storage type of a, hex makes the blob comparable as text, and e IS NULL
        // gives 1 for the bound null.
        try (Cursor row = db.rawQuery("SELECT typeof(a), a, b, c, hex(d), e IS NULL FROM t", null)) {
            row.moveToFirst();
            assertEquals("integer 7 1.5 s 0102 1", row.getString(0) + " " + row.getLong(1) + " " + row.getDouble(2)
                    + " " + row.getString(3) + " " + row.getString(4) + " " + row.getInt(5));
        }
    }
}
