package com.beltevex.sbrowser

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as a user does, and drives the web engine that Robolectric leaves still. */
abstract class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    val home = MediaWebViewPreferences.DEFAULT_HOME_URL
    val webView: WebView get() = rule.activity.mediaWebView.attachView

    /** Loads a page as the web engine would: into its history, with progress. */
    fun load(url: String) {
        rule.runOnUiThread {
            webView.loadUrl(url)
            shadowOf(webView).pushEntryToHistory(url)
        }
        progress(50)
        progress(100)
    }

    fun progress(value: Int) {
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onProgressChanged(webView, value) }
        rule.waitForIdle()
    }

    fun systemBack() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    fun menu(item: String) {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText(item).performClick()
    }
}
