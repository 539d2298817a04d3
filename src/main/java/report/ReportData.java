package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A crash report or one of its parts: its fields in the order they were set. A value is a String,
 * a number, a Boolean, a nested ReportData or a List of these.
 */
public final class ReportData {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Map<String, Object> fields = new LinkedHashMap<>();
}
