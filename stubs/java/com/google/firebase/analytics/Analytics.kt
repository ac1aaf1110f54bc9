// Stand-in for the Firebase Analytics Kotlin extension (not served here).
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The instance made by FirebaseAnalytics.getInstance; fails like an uninitialised Firebase before it. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.current()
        ?: throw IllegalStateException("FirebaseAnalytics.getInstance(context) was never called")
