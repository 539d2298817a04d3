package app.db;

import sql.SqlSource;

/**
 * Has no members. It gives the SqlSource contract a base type.
 */
public abstract class AbstractDatabase implements SqlSource {
	
}
