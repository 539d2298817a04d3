package app.config;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The SQL helper that CurrencyOpenHelper calls under this name; the ad settings are ads.AdsConfig.
 */
public final class AdsConfig {
    /** Runs one statement that returns no rows. */
    public static void execSql(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
