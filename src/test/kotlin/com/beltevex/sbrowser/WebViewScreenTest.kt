package com.beltevex.sbrowser

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WebViewScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val HOME = MediaWebViewPreferences.DEFAULT_HOME_URL
    private val webView: WebView get() = rule.activity.mediaWebView.attachView

    /** Loads a page as the web engine would: into its history, with progress. */
    private fun load(url: String) {
        rule.runOnUiThread {
            webView.loadUrl(url)
            shadowOf(webView).pushEntryToHistory(url)
        }
        progress(50)
        progress(100)
    }

    /** Drives the page's loading progress as the web engine would. */
    private fun progress(value: Int) {
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onProgressChanged(webView, value) }
        rule.waitForIdle()
    }

    private fun addressCommand(label: String) {
        load(HOME)
        rule.onNodeWithText(webView.url!!).performClick()
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    @Test
    fun startShowsControlsAndLoadsHome() {
        listOf("Back", "Forward", "Home", "Reload", "Background play", "Menu").forEach {
            rule.onNodeWithContentDescription(it).assertExists()
        }
        assertEquals(HOME, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun addressDialogLoadsTypedAddress() {
        load("https://example.com/")
        rule.onNodeWithText("https://example.com/").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("https://example.org/")
        rule.onNodeWithText("Go").performClick()
        assertEquals("https://example.org/", shadowOf(webView).lastLoadedUrl)
    }

    private fun systemBack() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun historyStepsBackAndForwardAndBackLeavesWithNone() {
        load(HOME)
        load("https://example.org/")
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(HOME, webView.url)
        rule.onNodeWithContentDescription("Forward").performClick()
        assertEquals("https://example.org/", webView.url)
        systemBack()
        assertEquals(HOME, webView.url)
        assertFalse(rule.activity.isFinishing)
        systemBack()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun homeLoadsHomeUrl() {
        load("https://example.org/")
        rule.onNodeWithContentDescription("Home").performClick()
        assertEquals(HOME, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun reloadOrStopFollowsProgress() {
        progress(40)
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.4f, 0f..1f))).assertExists()
        rule.onNodeWithContentDescription("Stop").performClick()
        progress(100)
        rule.onNodeWithContentDescription("Reload").performClick()
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun downloadEnqueuesPageAndOpensDownloads() {
        addressCommand("Download")
        val downloads = rule.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(downloads).getRequest(0)
        assertEquals(HOME, shadowOf(request).uri.toString())
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(rule.activity).nextStartedActivity.action)
    }

    @Test
    fun openInAnotherAppStartsActionView() {
        addressCommand("Open in another app")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(HOME, intent.dataString)
    }

    @Test
    fun menuOpensBookmarksAndSettingsAndReturnDoesNotReload() {
        load("https://example.org/")
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Bookmarks").performClick()
        rule.onNodeWithContentDescription("Add bookmark").assertExists()
        systemBack()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Home URL").assertExists()
        systemBack()
        rule.onNodeWithContentDescription("Menu").assertExists()
        assertEquals("https://example.org/", shadowOf(webView).lastLoadedUrl)
    }
}
