/*
 * Web view screen state; any progress below 100 counts as loading.
 */
package com.beltevex.sbrowser.feature.webview.mvi

data class MediaWebViewState(
    val homeUrl: String = "",
    val progress: Int = 100,
    val background: Boolean = false,
) {
    val loading: Boolean get() = progress < 100
}
