/*
 * Thin bridge to MediaWebViewPreferences: it reads the stored home URL on every access and writes
 * changes back through it.
 */
package com.beltevex.sbrowser.feature.settings

import androidx.lifecycle.ViewModel
import com.beltevex.sbrowser.MediaWebViewPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(private val preferences: MediaWebViewPreferences) : ViewModel() {
    val homeUrl: String get() = preferences.homeUrl

    fun saveHomeUrl(url: String) {
        preferences.homeUrl = url
    }
}
