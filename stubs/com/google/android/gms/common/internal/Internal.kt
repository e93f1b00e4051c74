// Stand-ins for Play services' connection callbacks and client base.
package com.google.android.gms.common.internal

interface e_2

/** A client bound to its service. */
open class f_2(private val service: Any?) {

    fun getService(): Any? {
        return service
    }
}
