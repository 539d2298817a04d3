package encoders;

/** A report of logged events. */
public class Report {
}
