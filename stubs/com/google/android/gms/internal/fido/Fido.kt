// Stand-ins for Play services' FIDO client and FIDO service.
package com.google.android.gms.internal.fido

import com.google.android.gms.common.internal.f_2
import fido.FidoResultListener
import fidorequest.FidoRequestOptions

class zzp(service: zzs) : f_2(service)

/** The FIDO service: answers the listener with the request it got. */
class zzs {

    fun zzc(listener: FidoResultListener, options: FidoRequestOptions?) {
        listener.onResult(options)
    }
}
