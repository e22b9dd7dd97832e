package com.beltevex.sbrowser.feature.webview.mvi

/** What the web view screen's controls send to MediaWebViewModel. */
sealed interface MediaWebViewEvent {
    data class LoadUrl(val url: String) : MediaWebViewEvent
    data object Download : MediaWebViewEvent
    data object ActionView : MediaWebViewEvent
    data class VideoPlayer(val url: String) : MediaWebViewEvent
    data object ToggleBackground : MediaWebViewEvent
}
