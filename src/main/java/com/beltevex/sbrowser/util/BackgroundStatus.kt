/*
 * Holds one shared flag in a StateFlow: setRunning writes it, and MediaWebView.pause reads running
 * to skip pausing the page while it is true.
 */
package com.beltevex.sbrowser.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Tells whether ForegroundService keeps the page playing in the background. */
@Singleton
class BackgroundStatus @Inject constructor() {
    private val _running = MutableStateFlow(false)
    val running: StateFlow<Boolean> = _running.asStateFlow()

    fun setRunning(running: Boolean) {
        _running.value = running
    }
}
