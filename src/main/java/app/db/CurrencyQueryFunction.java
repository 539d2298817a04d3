/*
 * Packs several one-argument operations into a single Function1: kind chooses the branch of
 * invoke, and value is either the bound query parameter or the string operand. Kinds 1 to 3 take
 * an open SQLite connection, prepare one statement against the Currency table, bind value as its
 * only parameter and close the statement in a finally block whatever the outcome. Kind 4 and the
 * default take a non-null String. An instance holds no state besides its two final fields, so it
 * can be invoked any number of times.
 */
package app.db;

import app.currency.data.CurrencyEntity;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * One function whose behaviour depends on kind. 1 counts Currency rows with code value. 2 and 3
 * load one such row (3 the one of region value). 4 prefixes value to a line. Any other kind merges value with a string.
 */
public final class CurrencyQueryFunction implements Function1 {
	/**
	 * Selects the branch in invoke, and any value outside 1 to 4 falls to the default string
	 * merge.
	 */
	public final int kind;
	/**
	 * Bound as SQL parameter 1 for kinds 1 to 3, and used as the left-hand string for kind 4 and
	 * the default.
	 */
	public final String value;
	public CurrencyQueryFunction(String value, int kind) {
		this.kind = kind;
		this.value = value;
    }
	@Override
	public final Object invoke(Object paramObject) {
		switch (kind) {
			case 1:
				SQLiteStatement paramObject3 = ((SQLiteConnection) paramObject).prepare("SELECT COUNT(*) FROM Currency WHERE code = ?");
				try {
					SQLiteStatement _tmp = paramObject3;
					// A null value binds SQL NULL, and since "code = NULL" is never true in SQL,
					// the count comes back 0.
					if (value == null) _tmp.bindNull(1);
					else _tmp.bindText(1, value);
					int _result;
					// The false branch keeps the result at 0 if step reports no row.
					if (_tmp.step()) {
						_result = (int) _tmp.getLong(0);
					} else _result = 0;
					return _result;
                } finally {
					// Closing in finally releases the prepared statement even when binding or
					// stepping throws.
					paramObject3.close();
                }
			case 2:
				SQLiteStatement paramObject1 = ((SQLiteConnection) paramObject).prepare("select * from Currency where code = ? ");
				try {
					SQLiteStatement _tmp = paramObject1;
					if (value == null) _tmp.bindNull(1);
					else _tmp.bindText(1, value);
					// Columns are looked up by name rather than position, so a missing column
					// throws here before any row is read.
					int _stmtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "code");
					int _stmtIndex_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "name");
					int _stmtIndex_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "region");
					int _stmtIndex_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "flag");
					int _stmtIndex_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "checked");
					int _stmtIndex_5 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "checkedDate");
					CurrencyEntity _result = null;
					String _tmp_7;
					// Only the first row is read, and with no match the method returns null.
					if (_tmp.step()) {
						String _tmp_4 = null;
						String _tmp_5;
						if (_tmp.isNull(_stmtIndex)) { _tmp_5 = null; }
						else { _tmp_5 = _tmp.getText(_stmtIndex); }
						String _tmp_6;
						if (_tmp.isNull(_stmtIndex_1)) { _tmp_6 = null; }
						else { _tmp_6 = _tmp.getText(_stmtIndex_1); }
						if (_tmp.isNull(_stmtIndex_2)) { _tmp_7 = null; }
						else { _tmp_7 = _tmp.getText(_stmtIndex_2); }
						String _tmp_8;
						if (_tmp.isNull(_stmtIndex_3)) { _tmp_8 = null; }
						else { _tmp_8 = _tmp.getText(_stmtIndex_3); }
						// checked is stored as an integer where any nonzero value maps to true, so
						// 1 gives true and 0 gives false.
						boolean _tmp_9 = (int) _tmp.getLong(_stmtIndex_4) != 0;
						if (_tmp.isNull(_stmtIndex_5)) { _tmp_4 = null; }
						else { _tmp_4 = _tmp.getText(_stmtIndex_5); }
						// The constructor takes the fields in the order code, name, region, flag,
						// checked, checkedDate.
						_result = new CurrencyEntity(_tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_4);
					}
					return _result;
                } finally {
					paramObject1.close();
                }
			case 3:
				SQLiteStatement paramObject2 = ((SQLiteConnection) paramObject).prepare("select * from Currency where region = ? ");
				try {
					SQLiteStatement _tmp = paramObject2;
					if (value == null) _tmp.bindNull(1);
					else _tmp.bindText(1, value);
					int _stmtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "code");
					int _stmtIndex_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "name");
					int _stmtIndex_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "region");
					int _stmtIndex_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "flag");
					int _stmtIndex_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "checked");
					int _stmtIndex_5 = SQLiteStatementUtil.getColumnIndexOrThrow(_tmp, "checkedDate");
					CurrencyEntity _result = null;
					String _tmp_7;
					// This is the same mapping as kind 2, but several currencies can share a
					// region, and only the first row the query returns becomes an entity.
					if (_tmp.step()) {
						String _tmp_4 = null;
						String _tmp_5;
						if (_tmp.isNull(_stmtIndex)) { _tmp_5 = null; }
						else { _tmp_5 = _tmp.getText(_stmtIndex); }
						String _tmp_6;
						if (_tmp.isNull(_stmtIndex_1)) { _tmp_6 = null; }
						else { _tmp_6 = _tmp.getText(_stmtIndex_1); }
						if (_tmp.isNull(_stmtIndex_2)) { _tmp_7 = null; }
						else { _tmp_7 = _tmp.getText(_stmtIndex_2); }
						String _tmp_8;
						if (_tmp.isNull(_stmtIndex_3)) { _tmp_8 = null; }
						else { _tmp_8 = _tmp.getText(_stmtIndex_3); }
						boolean _tmp_9 = (int) _tmp.getLong(_stmtIndex_4) != 0;
						if (_tmp.isNull(_stmtIndex_5)) { _tmp_4 = null; }
						else { _tmp_4 = _tmp.getText(_stmtIndex_5); }
						_result = new CurrencyEntity(_tmp_5, _tmp_6, _tmp_7, _tmp_8, _tmp_9, _tmp_4);
					}
					return _result;
					
                } finally {
					paramObject2.close();
                }
			case 4:
				String line = (String) paramObject;
				Intrinsics.checkNotNullParameter(line, "line");
				// This is plain concatenation, so value "> " with line "rate" gives "> rate".
				return value + line;
			default:
				String text = (String) paramObject;
				Intrinsics.checkNotNullParameter(text, "it");
				String result = value;
				// When text is blank, the longer of value and text wins, and a tie goes to text.
				// Otherwise text is appended: value "ab" with text "xy" gives "abxy".
				if (StringsKt.isBlank(text)) {
					// For example, value "ab" with text "   " keeps text since 3 >= 2, while value
					// "abcd" with the same text stays "abcd".
					if (text.length() >= result.length()) result = text;
                } else result = com.google.android.material.datepicker.f_2.l(result, text);
				return result;
        }
    }
}
