package app.db;

import app.invalidation.InvalidationObserver;

import sql.SqlSource;

/**
 * Has no members. It ties the SqlSource and InvalidationObserver contracts into one base type.
 */
public abstract class AbstractDao implements SqlSource, InvalidationObserver {

}
