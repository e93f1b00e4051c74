// Stand-ins for Play services' argument checks, connection callbacks and client base.
package com.google.android.gms.common.internal

object d0_2 {

    /** Gives a non-empty string back, or throws IllegalArgumentException. */
    fun e(value: String?): String {
        require(!value.isNullOrEmpty())
        return value
    }

    /** Gives a non-null value back, or throws NullPointerException. */
    fun <T> h(value: T?): T {
        return value ?: throw NullPointerException()
    }
}

interface e_2

/** A client bound to its service. */
open class f_2(private val service: Any?) {

    fun getService(): Any? {
        return service
    }
}
