package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function, as Room runs it on a connection.
 */
public interface Transform<P, R> extends Function1<P, R> {
}
