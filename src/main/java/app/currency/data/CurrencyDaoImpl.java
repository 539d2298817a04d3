package app.currency.data;

import app.invalidation.RoomDatabaseBase;
import app.messaging.NotificationParams;

public final class CurrencyDaoImpl implements CurrencyDao {
    public final RoomDatabaseBase __db;
    public final CurrencyEntityBinder entityBinder;
    public final NotificationParams updater;

    public CurrencyDaoImpl(RoomDatabaseBase roomDatabaseBase) {
        this.__db = roomDatabaseBase;
        // Both helpers receive this DAO before its construction finishes, so they should only
        // store the reference.
        this.entityBinder = new CurrencyEntityBinder(this);
        this.updater = new NotificationParams(this);
    }
}
