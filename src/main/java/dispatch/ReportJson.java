/*
 * Turns a JSON object into a ReportData by walking the reader token by token. read consumes one
 * object and stores each member under its name, and readValue decides what to build from the next
 * token.
 */
package dispatch;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import core.JsonEncoder;
import report.ReportData;

/**
 * Reads crash reports from JSON; encoder writes them back.
 */
final class ReportJson {
    static final JsonEncoder encoder = new JsonEncoder();

    static ReportData read(JsonReader reader) throws IOException {
        ReportData report = new ReportData();
        reader.beginObject();
        while (reader.hasNext()) {
            report.fields.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return report;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // A nested object is read with the same method, so it comes back as a ReportData
                // rather than a map.
                return read(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                // Integers such as -42 become Long, while 3.5 or 1e3 become Double. An integer too
                // large for a long throws NumberFormatException.
                return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
