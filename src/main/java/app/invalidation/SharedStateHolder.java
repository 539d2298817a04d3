/*
 * Abstract context key with one static TypeContext, created once when the class loads and shared
 * by every subclass.
 */
package app.invalidation;

import app.options.TypeContext;
import context.ContextKey;

public abstract class SharedStateHolder implements ContextKey {
    public final static TypeContext sharedLock = new TypeContext();
}
