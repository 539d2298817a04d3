package app.function

/**
 * A member function: its name, the class it belongs to, and whether it suspends.
 */
class g_2(val name: String, val owner: c_2, val isSuspend: Boolean)
