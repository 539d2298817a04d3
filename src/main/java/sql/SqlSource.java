package sql;

/**
 * Marks a type that stands for SQL to run; it declares no members.
 */
public interface SqlSource {
}
