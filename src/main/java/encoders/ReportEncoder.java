package encoders;

/** Writes a Report. */
public final class ReportEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();
}
