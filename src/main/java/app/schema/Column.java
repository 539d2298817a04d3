package app.schema;

/**
 * One expected column of a table, in the argument order CurrencyOpenHelper writes: place in the
 * primary key, name, type, default value, NOT NULL, origin. Held as Room's column.
 */
public final class Column {
    public final androidx.room.util.TableInfo.Column column;

    public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.column = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
