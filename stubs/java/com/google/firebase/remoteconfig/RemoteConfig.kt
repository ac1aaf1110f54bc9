// Stand-in for Firebase Remote Config (not served here): keeps the settings it is given so a run can read them.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

private val sharedRemoteConfig = FirebaseRemoteConfig()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = sharedRemoteConfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class FirebaseRemoteConfig internal constructor() {
    /** Reader: the settings last given to setConfigSettingsAsync, or null. */
    @Volatile
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 43200L // the real SDK's default: 12 hours

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
