/*
 * Holds a shared default instance, DEFAULT, of a type with no state.
 */
package serialize;

public final class ReportFormat {
    public static final ReportFormat DEFAULT = new ReportFormat();
}
