/*
 * Walks a ReportData tree recursively and streams it through android.util.JsonWriter. Nested
 * ReportData become objects, Lists become arrays, and numbers and booleans become literals. A null
 * becomes a JSON null, and any other value becomes its toString() text.
 */
package core;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import report.ReportData;

/**
 * Writes a report as a JSON object, fields in order.
 */
public final class JsonEncoder {

    public void encode(ReportData report, Writer writer) throws IOException {
        JsonWriter json = new JsonWriter(writer);
        write(json, report);
        // Flushes so that buffered JSON reaches writer; the writer itself is not closed.
        json.flush();
    }

    private static void write(JsonWriter json, Object value) throws IOException {
        if (value instanceof ReportData) {
            json.beginObject();
            for (Map.Entry<String, Object> field : ((ReportData) value).fields.entrySet()) {
                json.name(field.getKey());
                write(json, field.getValue());
            }
            json.endObject();
        } else if (value instanceof List) {
            json.beginArray();
            for (Object item : (List) value) {
                write(json, item);
            }
            json.endArray();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value == null) {
            json.nullValue();
        } else {
            json.value(value.toString());
        }
    }
}
