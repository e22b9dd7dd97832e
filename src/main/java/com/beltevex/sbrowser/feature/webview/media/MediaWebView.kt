package com.beltevex.sbrowser.feature.webview.media

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.beltevex.sbrowser.MediaWebViewPreferences
import com.beltevex.sbrowser.util.BackgroundStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one WebView of the app, made with the application context so that it outlives the activity:
 * the screen hosts it, MainActivity pauses it, and ForegroundService keeps it playing.
 */
@Singleton
@SuppressLint("SetJavaScriptEnabled")
class MediaWebView @Inject constructor(
    context: Context,
    private val preferences: MediaWebViewPreferences,
    private val backgroundStatus: BackgroundStatus,
) {
    private val _progress = MutableStateFlow(100)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    /** The URL that a Screen.WebView route carries; the next iniLoad loads it instead of home. */
    var startUrl: String? = null

    val attachView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                _progress.value = newProgress
            }
        }
    }

    val url: String? get() = attachView.url
    val title: String? get() = attachView.title

    /** Takes the WebView off the parent that hosted it last, so that a new AndroidView can host it. */
    fun detachView() {
        (attachView.parent as? ViewGroup)?.removeView(attachView)
    }

    /** Loads the route's URL, or the home URL when nothing is loaded yet; otherwise does nothing. */
    fun iniLoad() {
        val first = startUrl ?: preferences.homeUrl.takeIf { url == null } ?: return
        startUrl = null
        loadUrl(first)
    }

    fun loadUrl(url: String) = attachView.loadUrl(url)
    fun canGoBack() = attachView.canGoBack()
    fun goBack() = attachView.goBack()
    fun goForward() = attachView.goForward()
    fun reload() = attachView.reload()
    fun stopLoading() = attachView.stopLoading()

    /** The activity stopped: the page's media stops too, unless it plays in the background. */
    fun pause() {
        if (!backgroundStatus.running.value) attachView.onPause()
    }

    fun resume() = attachView.onResume()
}
