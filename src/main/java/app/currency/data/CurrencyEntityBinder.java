/*
 * Binds a CurrencyEntity to the six placeholders of an insert-or-replace into Currency, in the
 * same column order that createQuery lists.
 */
package app.currency.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CurrencyEntityBinder extends EntityInsertAdapter<CurrencyEntity> {
    public final Object dao;

    public CurrencyEntityBinder(Object dao) {
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        // code is the table's primary key, so inserting an existing code replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `Currency` (`code`,`name`,`region`,`flag`,`checked`,`checkedDate`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in createQuery: code, name,
     * region, flag, checked, checkedDate.
     */
    public final void bind(SQLiteStatement statement, CurrencyEntity currencyEntity) {
        String str = currencyEntity.currencyCode;
        // CurrencyEntity's constructor rejects null for the first four strings, so in practice
        // only checkedDate reaches bindNull.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        String str2 = currencyEntity.currencyName;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, str2);
        }
        String str3 = currencyEntity.region;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, str3);
        }
        String str4 = currencyEntity.flag;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, str4);
        }
        // checked is stored in the INTEGER column as 1 or 0.
        statement.bindLong(5, currencyEntity.checked ? 1L : 0L);
        String str5 = currencyEntity.checkedDate;
        if (str5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, str5);
        }
    }
}
