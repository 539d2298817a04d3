package reportmodels;

/** The client a report comes from. */
public class ClientInfo {
}
