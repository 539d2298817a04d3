/*
 * Runs one write of a CurrencyEntity on a SQLiteConnection, with operation choosing the statement.
 * Operation 0 updates the row that has the entity's code, binding through the dao's updater, and
 * then reads changes(). Any other value inserts or replaces the row through the dao's
 * entityBinder. Each statement is closed on both the normal and the throwing path, and a null
 * entity writes nothing.
 */
package app.currency.data;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.closing.ConnectionUtils;
import kotlin.jvm.internal.Intrinsics;
import app.functions.Transform;
import kotlin.Unit;
import app.messaging.NotificationParams;

public final class CurrencyWriter implements Transform {
    // 0: update the entity, otherwise insert or replace it.
    public final int operation;
    public final CurrencyDaoImpl dao;
    public final CurrencyEntity entity;

    public CurrencyWriter(CurrencyDaoImpl currencyDaoImpl, CurrencyEntity currencyEntity, int operation) {
        this.operation = operation;
        this.dao = currencyDaoImpl;
        this.entity = currencyEntity;
    }

    @Override // app.functions.Transform
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                CurrencyDaoImpl currencyDaoImpl2 = this.dao;
                // getClass() on a null updater throws NullPointerException, so this fails before
                // any SQL runs.
                currencyDaoImpl2.updater.getClass();
                Intrinsics.checkNotNullParameter(sQLiteConnection2, "connection");
                CurrencyEntity currencyEntity2 = this.entity;
                if (currencyEntity2 != null) {
                    // There are seven placeholders: six for the SET list and a seventh for the
                    // code in WHERE. OR ABORT makes a constraint violation throw and undo this
                    // statement.
                    SQLiteStatement sQLiteStatementPrepare2 = sQLiteConnection2.prepare("UPDATE OR ABORT `Currency` SET `code` = ?,`name` = ?,`region` = ?,`flag` = ?,`checked` = ?,`checkedDate` = ? WHERE `code` = ?");
                    try {
                        NotificationParams.bindCurrencyEntity(sQLiteStatementPrepare2, currencyEntity2);
                        sQLiteStatementPrepare2.step();
                    } catch (Throwable th5) {
                        try {
                            throw th5;
                        } catch (Throwable th6) {
                            ConnectionUtils.closeStatement(sQLiteStatementPrepare2, th5);
                            throw th6;
                        }
                    }
                    // On the normal path the statement is closed with no cause.
                    ConnectionUtils.closeStatement(sQLiteStatementPrepare2, null);
                    // changes() reports the rows changed by the last statement on this connection.
                    // The value is read and discarded, so an update whose code matches no row (0
                    // changes) ends without error.
                    SQLiteStatement sQLiteStatementPrepare3 = sQLiteConnection2.prepare("SELECT changes()");
                    try {
                        sQLiteStatementPrepare3.step();
                        sQLiteStatementPrepare3.getLong(0);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            ConnectionUtils.closeStatement(sQLiteStatementPrepare3, th3);
                            throw th4;
                        }
                    }
                    ConnectionUtils.closeStatement(sQLiteStatementPrepare3, null);
                }
                return Unit.INSTANCE;
            default:
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                CurrencyDaoImpl currencyDaoImpl = this.dao;
                CurrencyEntityBinder entityBinder = currencyDaoImpl.entityBinder;
                // Like the updater check above, this throws NullPointerException if the dao has no
                // binder.
                entityBinder.getClass();
                Intrinsics.checkNotNullParameter(sQLiteConnection, "connection");
                CurrencyEntity currencyEntity = this.entity;
                if (currencyEntity != null) {
                    // This is the same SQL as CurrencyEntityBinder.createQuery, prepared directly,
                    // so bind's placeholder order must keep matching it.
                    SQLiteStatement sQLiteStatementPrepare = sQLiteConnection.prepare("INSERT OR REPLACE INTO `Currency` (`code`,`name`,`region`,`flag`,`checked`,`checkedDate`) VALUES (?,?,?,?,?,?)");
                    try {
                        entityBinder.bind(sQLiteStatementPrepare, currencyEntity);
                        sQLiteStatementPrepare.step();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            ConnectionUtils.closeStatement(sQLiteStatementPrepare, th);
                            throw th2;
                        }
                    }
                    ConnectionUtils.closeStatement(sQLiteStatementPrepare, null);
                }
                return Unit.INSTANCE;
        }
    }
}
