/*
 * Bundles enrollment values and their FirebaseAuth instance as read-only fields, with no
 * validation.
 */
package auth

import com.google.firebase.auth.FirebaseAuth

class TotpEnrollmentSecret(
    val mfaPendingCredential: String,
    val mfaEnrollmentId: String,
    val totpSecret: String,
    val verificationCodeLength: Int,
    val hashingAlgorithm: Long,
    val requestInfo: String,
    val auth: FirebaseAuth
)
