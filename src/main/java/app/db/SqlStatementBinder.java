/*
 * Implements SupportSQLiteProgram by forwarding each bind call to an Android SQLiteProgram, or,
 * when mode is 0, storing the bound values by position in a List. The shown constructor wraps a
 * SQLiteProgram and sets mode to 1, so every call on such an instance goes straight to that
 * program.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SqlStatementBinder  implements SupportSQLiteProgram {
	public final Object delegate;
	/**
	 * 0 makes delegate a List of bound values, and any other value makes it a SQLiteProgram.
	 */
	public final int mode;
	public SqlStatementBinder(SQLiteProgram value) {
		mode = 1;
		this.delegate = value;
		// A null program is rejected with an exception from the Kotlin runtime.
		Intrinsics.checkNotNullParameter(value, "delegate");
    }
	/**
	 * Takes a 1-based SQL index and writes to list slot index minus 1, padding with nulls first.
	 * For example, binding index 3 on an empty list adds nulls at slots 0, 1 and 2, then sets slot
	 * 2.
	 */
	public final void bindObject(int value, Object value1) {
		int _index = value - 1;
		Object obj = delegate;
		if (_index >= ((List) obj).size()) {
			for (int _i = ((List) obj).size(); _i <= _index; _i++) {
				((List) obj).add((Object) null);
            }
        }
		((List) obj).set(_index, value1);
    }
	@Override
	public final void bindBlob(int value, byte[] value1) {
		switch (mode) {
			case 0:
				bindObject(value, (Object) value1);
				break;
			default:
				((SQLiteProgram) delegate).bindBlob(value, value1);
				break;
        }
    }
	public final void bindDouble(int value, double value1) {
		switch (mode) {
			case 0:
				bindObject(value, (Object) value1);
				break;
			default:
				((SQLiteProgram) delegate).bindDouble(value, value1);
				break;
        }
    }
	@Override
	public final void bindLong(int value, long value1) {
		switch (mode) {
			case 0:
				bindObject(value, (Object) value1);
				break;
			default:
				((SQLiteProgram) delegate).bindLong(value, value1);
				break;
        }
    }
	@Override
	public final void bindNull(int value) {
		switch (mode) {
			case 0:
				bindObject(value, (Object) null);
				break;
			default:
				((SQLiteProgram) delegate).bindNull(value);
				break;
        }
    }
	@Override
	public final void bindString(int value, String value1) {
		switch (mode) {
			case 0:
				// A null string is rejected in both modes, and a NULL parameter goes through
				// bindNull instead.
				Intrinsics.checkNotNullParameter(value1, "value");
				bindObject(value, (Object) value1);
				break;
			default:
				Intrinsics.checkNotNullParameter(value1, "value");
				((SQLiteProgram) delegate).bindString(value, value1);
				break;
        }
    }
	@Override
	public final void clearBindings() {
		switch (mode) {
			// Clearing the list drops every stored slot, so later binds are padded again from slot
			// 0.
			case 0:
				((List) delegate).clear();
				break;
			default:
				((SQLiteProgram) delegate).clearBindings();
				break;
        }
    }
	@Override
	public final void close() {
		switch (mode) {
			case 0:
				// A list holds no native resource, so closing in list mode does nothing.
				break;
			default:
				((SQLiteProgram) delegate).close();
				break;
        }
    }
}
