/*
 * Turns the web view screen's events into work. Address loads go straight to the MediaWebView.
 * Download, open-elsewhere, video-player and toast requests go out as one-shot actions for the
 * screen to carry out. It also starts and stops ForegroundService for background play. Its state
 * joins the home URL, the page's progress and the service's running flag.
 */
package com.beltevex.sbrowser.feature.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltevex.sbrowser.ForegroundService
import com.beltevex.sbrowser.MediaWebViewPreferences
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewAction
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewState
import com.beltevex.sbrowser.util.BackgroundStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MediaWebViewModel @Inject constructor(
    private val context: Context,
    private val mediaWebView: MediaWebView,
    preferences: MediaWebViewPreferences,
    backgroundStatus: BackgroundStatus,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * combine emits only after all three flows have emitted once, so state holds the default
     * MediaWebViewState() until then. Eagerly keeps it collecting from creation until the view
     * model is cleared.
     */
    val state: StateFlow<MediaWebViewState> =
        combine(preferences.homeUrlFlow, mediaWebView.progress, backgroundStatus.running, ::MediaWebViewState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, MediaWebViewState())

    // A channel hands each action to one collector once, also when it arrives while none collects.
    private val _action = Channel<MediaWebViewAction>(Channel.BUFFERED)
    val action = _action.receiveAsFlow()

    init {
        // This is null when the route carried no url argument.
        mediaWebView.startUrl = savedStateHandle["url"]
    }

    fun handleEvent(event: MediaWebViewEvent) {
        when (event) {
            is MediaWebViewEvent.LoadUrl -> mediaWebView.loadUrl(event.url)
            MediaWebViewEvent.Download -> send(MediaWebViewAction.DownloadService)
            MediaWebViewEvent.ActionView -> send(MediaWebViewAction.ActionView)
            is MediaWebViewEvent.VideoPlayer -> send(MediaWebViewAction.VideoPlayer(event.url))
            MediaWebViewEvent.ToggleBackground -> toggleBackground()
        }
    }

    private fun toggleBackground() {
        val intent = Intent(context, ForegroundService::class.java)
        when {
            // background mirrors BackgroundStatus, which the service sets, so a tap while it runs
            // stops it. On Android 13 and later a denied notification permission only yields a
            // toast, and the service stays stopped.
            state.value.background -> context.stopService(intent)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED ->
                send(MediaWebViewAction.Toast("Allow notifications to play in the background"))
            else -> ContextCompat.startForegroundService(context, intent)
        }
    }

    private fun send(action: MediaWebViewAction) {
        // send suspends when the buffer is full, and launching it keeps handleEvent from blocking.
        viewModelScope.launch { _action.send(action) }
    }
}
