package app.function

/**
 * A function class (Function1, SuspendFunction2, ...), with its kind [g].
 */
class c_2(val g: Kind) {
    enum class Kind { Function, SuspendFunction, KFunction, KSuspendFunction }
}
