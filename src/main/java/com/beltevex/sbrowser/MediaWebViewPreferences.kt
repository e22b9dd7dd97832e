package com.beltevex.sbrowser

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Keeps the home URL in the app's preferences. Every instance reads the same file, so a change
 * made through one reaches the homeUrlFlow of the others.
 */
class MediaWebViewPreferences @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences("media_web_view", Context.MODE_PRIVATE)

    var homeUrl: String
        get() = preferences.getString(HOME_URL, DEFAULT_HOME_URL) ?: DEFAULT_HOME_URL
        set(value) = preferences.edit().putString(HOME_URL, value).apply()

    val homeUrlFlow: Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == HOME_URL) trySend(homeUrl)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(homeUrl)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val HOME_URL = "home_url"
        const val DEFAULT_HOME_URL = "https://www.google.com"
    }
}
