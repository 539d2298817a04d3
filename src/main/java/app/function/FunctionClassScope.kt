package app.function

import fe.h_2
import gb.b_2
import le.t_2
import app.function.c_2
import app.function.g_2

class FunctionClassScope(
    storageManager: t_2,
    containingClass: c_2
) :
    h_2(storageManager, containingClass) {
    override fun h(): List<g_2> {
        val containingClass = this.b as c_2
        val member: g_2

        // Only ordinals 0 and 1 produce a member, differing only in the flag. Any other ordinal
        // returns an empty list.
        when (containingClass.g.ordinal) {
            0 -> member = b_2.e(containingClass, false)
            1 -> member = b_2.e(containingClass, true)
            else -> return emptyList()
        }

        return listOf(member)
    }
}
