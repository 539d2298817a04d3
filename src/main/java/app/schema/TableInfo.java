/*
 * Wraps Room's TableInfo so a table can be built from this package's Column objects. equals,
 * hashCode and toString all come from the Room object inside. Two wrappers are equal exactly when
 * their Room infos are equal.
 */
package app.schema;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table's columns, foreign keys and indices, compared and printed as Room's TableInfo.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    /** columns maps each name to a Column. */
    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        HashMap<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        // Column names are kept as keys, and each value is unwrapped to Room's column. A value
        // that is not a Column throws ClassCastException.
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            roomColumns.put((String) column.getKey(), ((Column) column.getValue()).column);
        }
        this.info = new androidx.room.util.TableInfo(name, roomColumns, foreignKeys, indices);
    }

    /**
     * Wraps an info that already exists, such as one Room read, so it can be compared with one
     * built from Columns.
     */
    public TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
