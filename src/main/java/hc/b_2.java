package hc;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1) under the name the start screen uses. */
public interface b_2 extends Function1 {
}
