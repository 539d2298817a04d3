package reportmodels;

/** One logged event. */
public class EventRecord {
}
