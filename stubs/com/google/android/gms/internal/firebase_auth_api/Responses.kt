// Stand-ins for the sign-in service's responses.
package com.google.android.gms.internal.firebase_auth_api

open class zzair

/** The TOTP enrollment response. */
class zzaix(
    private val requestInfo: String,
    private val verificationCodeLength: Int,
    private val totpSecret: String,
    private val hashingAlgorithm: Long,
    private val mfaEnrollmentId: String,
    private val mfaPendingCredential: String
) : zzair() {

    fun zza() = requestInfo

    fun zzb() = verificationCodeLength

    fun zzc() = totpSecret

    fun zzd() = hashingAlgorithm

    fun zze() = mfaEnrollmentId

    fun zzf() = mfaPendingCredential
}
