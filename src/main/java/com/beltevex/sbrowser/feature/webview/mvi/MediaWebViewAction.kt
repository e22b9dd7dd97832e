package com.beltevex.sbrowser.feature.webview.mvi

/** One-off commands from MediaWebViewModel that WebViewScreen carries out. */
sealed interface MediaWebViewAction {
    data class Toast(val message: String) : MediaWebViewAction
    data object DownloadService : MediaWebViewAction
    data object ActionView : MediaWebViewAction
    data class VideoPlayer(val url: String) : MediaWebViewAction
}
