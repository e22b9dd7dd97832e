package com.beltevex.sbrowser.navigation

import android.net.Uri

/** The NavHost's destinations. A URL travels in a route encoded, and the view models get it back as "url". */
sealed class Screen(val route: String) {
    data object WebView : Screen("webview?url={url}") {
        fun createRoute(url: String) = "webview?url=${Uri.encode(url)}"
    }

    data object Video : Screen("video/{url}") {
        fun createRoute(url: String) = "video/${Uri.encode(url)}"
    }

    data object Bookmarks : Screen("bookmarks")

    data object Settings : Screen("settings")
}
