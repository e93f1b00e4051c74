// Stand-in for Play services' remote call interface.
package com.google.android.gms.common.api.internal

interface t_2 {

    fun accept(clientObject: Any?, completion: Any?)
}
