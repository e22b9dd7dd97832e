/*
 * Checks the web view screen end to end through MainActivity and the shared MediaWebView. It
 * covers the controls shown at start, the address dialog and its commands (download, open in
 * another app, video player), and back and forward through history. It also checks that Reload
 * turns into Stop while loading, and that bookmarks, settings and a saved home URL work without
 * disturbing the loaded page. Page loads and progress come from AppTest's helpers, because
 * Robolectric's WebView loads nothing by itself.
 */
package com.beltevex.sbrowser

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WebViewScreenTest : AppTest() {
    /**
     * Loads url, taps the address text showing it to open the address dialog, picks command, and
     * waits for the resulting action to run.
     */
    private fun addressCommand(url: String, command: String) {
        load(url)
        rule.onNodeWithText(url).performClick()
        rule.onNodeWithText(command).performClick()
        rule.waitForIdle()
    }

    @Test
    fun startShowsControlsAndLoadsHome() {
        listOf("Back", "Forward", "Home", "Reload", "Background play", "Menu").forEach {
            rule.onNodeWithContentDescription(it).assertExists()
        }
        // At start no page is loaded and no route URL is set, so iniLoad falls back to the home
        // URL.
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun addressDialogLoadsTypedAddress() {
        load("https://example.com/")
        rule.onNodeWithText("https://example.com/").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("https://example.org/")
        rule.onNodeWithText("Go").performClick()
        assertEquals("https://example.org/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun historyStepsBackAndForwardAndBackLeavesWithNone() {
        // Both pages go into the shadow history, so Back has exactly one entry to return to.
        load(home)
        load("https://example.org/")
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(home, webView.url)
        rule.onNodeWithContentDescription("Forward").performClick()
        assertEquals("https://example.org/", webView.url)
        // System back steps through history while there is an entry to go back to; with none left,
        // it finishes the activity.
        systemBack()
        assertEquals(home, webView.url)
        assertFalse(rule.activity.isFinishing)
        systemBack()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun reloadOrStopFollowsProgressAndHomeLoadsHome() {
        load("https://example.org/")
        // At 40 the bar reports 0.4 of the range 0 to 1, and since loading means progress below
        // 100, Stop replaces Reload.
        progress(40)
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.4f, 0f..1f))).assertExists()
        rule.onNodeWithContentDescription("Stop").performClick()
        // Progress at 100 ends loading, so Reload is shown again.
        progress(100)
        rule.onNodeWithContentDescription("Reload").performClick()
        // Exactly one reload call shows the tap reached reload once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        rule.onNodeWithContentDescription("Home").performClick()
        assertEquals(home, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun downloadEnqueuesPageAndOpensDownloads() {
        // The download request carries the page URL, and the system's downloads list opens
        // afterwards.
        addressCommand(home, "Download")
        val downloads = rule.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(home, shadowOf(shadowOf(downloads).getRequest(0)).uri.toString())
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(rule.activity).nextStartedActivity.action)
    }

    @Test
    fun openInAnotherAppStartsActionView() {
        addressCommand(home, "Open in another app")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(home, intent.dataString)
    }

    /**
     * Searches the view tree depth first and returns the first VideoView found, or null when there
     * is none.
     */
    private fun View.videoView(): VideoView? =
        this as? VideoView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.videoView() }

    @Test
    fun videoPlayerPlaysTheUrlAndBackReturns() {
        // The ? and & check that the URL reaches the player unchanged.
        addressCommand("https://example.org/v.mp4?a=1&b=2", "Video player")
        val player = rule.activity.window.decorView.videoView()!!
        assertEquals("https://example.org/v.mp4?a=1&b=2", shadowOf(player).videoURIString)
        // Back leaves the player, and Menu shows that the web view screen is back.
        systemBack()
        rule.onNodeWithContentDescription("Menu").assertExists()
    }

    @Test
    fun menuOpensBookmarksAndSettingsAndReturnDoesNotReload() {
        load("https://example.org/")
        menu("Bookmarks")
        rule.onNodeWithContentDescription("Add bookmark").assertExists()
        systemBack()
        menu("Settings")
        rule.onNodeWithText("Home URL").assertExists()
        systemBack()
        rule.onNodeWithContentDescription("Menu").assertExists()
        // The page is still the last one loaded: once a URL is loaded and no route URL is set,
        // iniLoad does nothing on return.
        assertEquals("https://example.org/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun savedHomeUrlIsWhatHomeAndTheNextStartLoad() {
        menu("Settings")
        // The settings screen has a single text field, the home URL, so onNode finds exactly one
        // match.
        rule.onNode(hasSetTextAction()).performTextReplacement("https://example.net/")
        rule.onNodeWithText("Save").performClick()
        systemBack()
        rule.onNodeWithContentDescription("Home").performClick()
        assertEquals("https://example.net/", shadowOf(webView).lastLoadedUrl)
        // A new MediaWebViewPreferences reads the saved value, which is what iniLoad loads on the
        // next start.
        assertEquals("https://example.net/", MediaWebViewPreferences(rule.activity).homeUrl)
    }
}
