/*
 * Supplies the Room open-time hooks for three databases. Every hook switches on databaseKind to
 * pick the Currency, CurrencyLatest or CurrencyTimeLine schema. createAllTables builds the entity
 * table and room_master_table, dropAllTables removes only the entity table, and onOpen starts the
 * invalidation tracker on the concrete database. onValidateSchema compares the expected columns
 * with what the connection reports. The version and both identity hashes go to the
 * DatabaseCallback base unchanged.
 */
package app.currency.data;

import com.zentetec.currency.converter.database.CurrenciesDatabase_Impl;
import com.zentetec.currency.converter.database.curencyLatest.CurrencyLatestDatabase_Impl;
import com.zentetec.currency.converter.database.currencyTimeLine.CurrencyTimeLineDatabase_Impl;

import androidx.sqlite.SQLite;

import app.schema.Column;
import app.schema.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.dbutil.TableInfoReader;

import app.invalidation.DatabaseCallback;

import java.util.HashMap;
import java.util.HashSet;

/**
 * One callback serves three Room databases; databaseKind picks the table for each hook, and the
 * database passed in must be the matching _Impl class or onOpen throws ClassCastException.
 */
public final class CurrencyOpenHelper extends DatabaseCallback {
    // 0: Currency, 1: CurrencyLatest, otherwise CurrencyTimeLine.
    public final int databaseKind;
    /**
     * The runtime class of this database must agree with databaseKind, because onOpen casts it.
     */
    public final RoomDatabase database;

    public CurrencyOpenHelper(RoomDatabase database, int version, String identityHash, String legacyIdentityHash, int databaseKind) {
        super(version, identityHash, legacyIdentityHash);
        this.databaseKind = databaseKind;
        this.database = database;
    }

    @Override // app.invalidation.DatabaseCallback
    public void createAllTables(SQLiteConnection sQLiteConnection) {
        // Any kind other than 0 or 1, negatives included, falls to the CurrencyTimeLine branch
        // here and in every other hook.
        int i10 = this.databaseKind;
        switch (i10) {
            case 0:
                // checkedDate is the only nullable column, which matches CurrencyEntity, where it
                // is the only field allowed to be null.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Currency` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `region` TEXT NOT NULL, `flag` TEXT NOT NULL, `checked` INTEGER NOT NULL, `checkedDate` TEXT, PRIMARY KEY(`code`))");
                // IF NOT EXISTS makes both creates harmless when the tables already exist.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this
                // again rewrites the stored hash instead of adding a row.
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac636e6335662c38e41c589a5644a76a')");
                break;
            case 1:
                // base is the key, so the table holds at most one row per base.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `CurrencyLatest` (`base` TEXT NOT NULL, `times` TEXT NOT NULL, `rates` TEXT NOT NULL, PRIMARY KEY(`base`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9562f86887cd1d81eaf56cb89d5082e3')");
                break;
            default:
                // Since only base is the key, a second row for the same base with other symbols or
                // dates replaces the first on insert-or-replace.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `CurrencyTimeLine` (`base` TEXT NOT NULL, `symbols` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `rates` TEXT NOT NULL, PRIMARY KEY(`base`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f8551a3c424876a00b91d050de52bb4')");
                break;
        }
    }

    @Override // app.invalidation.DatabaseCallback
    public void dropAllTables(SQLiteConnection sQLiteConnection) {
        // room_master_table is left in place; only the entity table is dropped.
        int i10 = this.databaseKind;
        switch (i10) {
            case 0:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Currency`");
                break;
            case 1:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `CurrencyLatest`");
                break;
            default:
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `CurrencyTimeLine`");
                break;
        }
    }

    @Override // app.invalidation.DatabaseCallback
    public void onOpen(SQLiteConnection sQLiteConnection) {
        // The cast fails with ClassCastException when database is not the _Impl class for this
        // kind.
        int i10 = this.databaseKind;
        switch (i10) {
            case 0:
                ((CurrenciesDatabase_Impl) this.database).initInvalidationTracker(sQLiteConnection);
                break;
            case 1:
                ((CurrencyLatestDatabase_Impl) this.database).initInvalidationTracker(sQLiteConnection);
                break;
            default:
                ((CurrencyTimeLineDatabase_Impl) this.database).initInvalidationTracker(sQLiteConnection);
                break;
        }
    }

    @Override // app.invalidation.DatabaseCallback
    public void onPreMigrate(SQLiteConnection sQLiteConnection) {
        // All three branches make the same call, so what happens before a migration does not
        // depend on databaseKind.
        switch (this.databaseKind) {
            case 0:
                DBUtil.dropFtsSyncTriggers(sQLiteConnection);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(sQLiteConnection);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(sQLiteConnection);
                break;
        }
    }

    /**
     * No work on creation or after migration for any kind.
     */
    @Override // app.invalidation.DatabaseCallback
    public void onPostMigrate(SQLiteConnection sQLiteConnection) {
    }

    @Override // app.invalidation.DatabaseCallback
    public void onCreate(SQLiteConnection sQLiteConnection) {
    }

    /**
     * Builds the expected TableInfo for this kind, reads the actual one with TableInfoReader and
     * compares them. It returns (true, null) on a match; otherwise it returns false with both
     * descriptions in the message.
     */
    @Override // app.invalidation.DatabaseCallback
    public ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
        int i10 = this.databaseKind;
        switch (i10) {
            case 0:
                // The map is sized to the six columns of Currency.
                HashMap map2 = new HashMap(6);
                // The first argument is 1 only for the key column, matching PRIMARY KEY(code), and
                // the boolean matches NOT NULL, so it is false only for checkedDate.
                map2.put("code", new Column(1, "code", "TEXT", null, true, 1));
                map2.put("name", new Column(0, "name", "TEXT", null, true, 1));
                map2.put("region", new Column(0, "region", "TEXT", null, true, 1));
                map2.put("flag", new Column(0, "flag", "TEXT", null, true, 1));
                map2.put("checked", new Column(0, "checked", "INTEGER", null, true, 1));
                map2.put("checkedDate", new Column(0, "checkedDate", "TEXT", null, false, 1));
                TableInfo tableInfo2 = new TableInfo("Currency", map2, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead2 = TableInfoReader.read(sQLiteConnection, "Currency");
                // Any drift fails this check, for example a checkedDate column created NOT NULL on
                // disk; the message then lists Expected and Found.
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new ValidationResult(false, "Currency(com.zentetec.currency.converter.database.CurrencyEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                return new ValidationResult(true, null);
            case 1:
                // Three columns, with base as the only key column.
                HashMap map = new HashMap(3);
                map.put("base", new Column(1, "base", "TEXT", null, true, 1));
                map.put("times", new Column(0, "times", "TEXT", null, true, 1));
                map.put("rates", new Column(0, "rates", "TEXT", null, true, 1));
                TableInfo tableInfo = new TableInfo("CurrencyLatest", map, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfoReader.read(sQLiteConnection, "CurrencyLatest");
                if (!tableInfo.equals(tableInfoRead)) {
                    return new ValidationResult(false, "CurrencyLatest(com.zentetec.currency.converter.database.curencyLatest.CurrencyLatest).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new ValidationResult(true, null);
            default:
                // Five columns, with base as the only key column, as in the CurrencyTimeLine
                // create statement.
                HashMap map3 = new HashMap(5);
                map3.put("base", new Column(1, "base", "TEXT", null, true, 1));
                map3.put("symbols", new Column(0, "symbols", "TEXT", null, true, 1));
                map3.put("startDate", new Column(0, "startDate", "TEXT", null, true, 1));
                map3.put("endDate", new Column(0, "endDate", "TEXT", null, true, 1));
                map3.put("rates", new Column(0, "rates", "TEXT", null, true, 1));
                TableInfo tableInfo3 = new TableInfo("CurrencyTimeLine", map3, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead3 = TableInfoReader.read(sQLiteConnection, "CurrencyTimeLine");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new ValidationResult(false, "CurrencyTimeLine(com.zentetec.currency.converter.database.currencyTimeLine.CurrencyTimeLineEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                return new ValidationResult(true, null);
        }
    }
}
