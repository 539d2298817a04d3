package gb

import app.function.c_2
import app.function.g_2

object b_2 {
    /** The invoke function of [functionClass]. */
    fun e(functionClass: c_2, isSuspend: Boolean): g_2 = g_2("invoke", functionClass, isSuspend)
}
