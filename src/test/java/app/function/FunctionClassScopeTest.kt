/*
 * Checks FunctionClassScope built over storage and a c_2 of one kind. For Function and
 * SuspendFunction, h yields a single entry named invoke, which is suspend only for
 * SuspendFunction. For KFunction it yields nothing. The storage is an empty object implementing
 * t_2.
 */
package app.function

import le.t_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FunctionClassScopeTest {
    private val storage = object : t_2 {}

    @Test fun functionKindsGetOneInvoke() {
        val plain = FunctionClassScope(storage, c_2(c_2.Kind.Function)).h().single()
        assertEquals("invoke", plain.name)
        assertEquals(false, plain.isSuspend)
        assertEquals(true, FunctionClassScope(storage, c_2(c_2.Kind.SuspendFunction)).h().single().isSuspend)
    }

    @Test fun reflectionKindsGetNone() {
        assertTrue(FunctionClassScope(storage, c_2(c_2.Kind.KFunction)).h().isEmpty())
    }
}
