// Stand-in for the sign-in service's entry point.
package com.google.firebase.auth

class FirebaseAuth
