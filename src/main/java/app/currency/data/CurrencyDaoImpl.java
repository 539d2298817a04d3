/*
 * Gives suspending access to the Currency table. Each method hands a work function to
 * DBUtil.performSuspending on the shared RoomDatabase, and the result is delivered through the
 * given Continuation.
 */
package app.currency.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.db.CurrencyQueryFunction;
import app.messaging.NotificationParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CurrencyDaoImpl implements CurrencyDao {
    public final RoomDatabase database;
    public final CurrencyEntityBinder entityBinder;
    public final NotificationParams updater;

    public CurrencyDaoImpl(RoomDatabase database) {
        this.database = database;
        // The binder and the updater are built once here and read later by CurrencyWriter, which
        // reaches them through this dao.
        this.entityBinder = new CurrencyEntityBinder(this);
        this.updater = new NotificationParams(this);
    }

    @Override
    public Object hasCurrencyCache(String code, Continuation<? super Integer> continuation) {
        // The read-only flag is true and the transaction flag is false, so the lookup runs as a
        // plain read.
        return DBUtil.performSuspending(this.database, true, false, new CurrencyQueryFunction(code, 1), continuation);
    }

    @Override
    public Object cacheCurrency(CurrencyEntity currency, Continuation<? super Unit> continuation) {
        // Operation 1 sends CurrencyWriter down its insert-or-replace path, so caching an entity
        // whose code already exists overwrites that row.
        return DBUtil.performSuspending(this.database, false, true, new CurrencyWriter(this, currency, 1), continuation);
    }
}
