package app.lang;

/**
 * The value a call returns when it has nothing to return: Kotlin's Unit.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
