/*
 * Holds a shared ThrowableSuppressor from a_2 and forwards combine's three ints to i_2.g.b.
 */
package errors

import gj.a_2
import xi.i_2

internal object BitRandom {
    @JvmField
    val DEFAULT: ThrowableSuppressor = a_2()

    @JvmStatic
    fun combine(a: Int, b: Int, c: Int) = i_2.g.b(a, b, c)
}
