package fe

import le.t_2

/**
 * The member scope of class [b], whose functions are given by [h].
 */
abstract class h_2(val a: t_2, val b: Any) {
    abstract fun h(): List<app.function.g_2>
}
