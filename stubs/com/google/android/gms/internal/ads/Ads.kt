// Stand-ins for the ad service's callbacks and receivers; each receiver keeps what it got.
package com.google.android.gms.internal.ads

import admodel.AdPayload

interface zzasc {

    fun zza(zzash: zzash?)
}

interface zzgzl {

    fun zzb(payload: Any?)

    fun zza(e: Throwable)
}

interface zzclh {

    fun zza(success: Boolean, code: Int, message: String?, detail: String?)
}

class zzash

class zzcen {

    var data: zzash? = null

    fun zzd(zzash: zzash?) {
        data = zzash
    }
}

class zzdkb {

    var payload: AdPayload? = null

    var message: String? = null

    fun zza(payload: AdPayload) {
        this.payload = payload
    }

    fun zzb(message: String?) {
        this.message = message
    }
}

/** An ad view; counts its zzI calls. */
class zzcjl {

    var calls = 0

    fun zzI() {
        calls++
    }
}
