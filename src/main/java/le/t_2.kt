package le

/**
 * Holds the values that scopes compute on first use.
 */
interface t_2
