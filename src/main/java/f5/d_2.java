package f5;

/** A type ComponentHolder is marked with; nothing calls a member of it. */
public interface d_2 {
}
