/*
 * Checks the background play button through MainActivity. Without the notification permission, the
 * Go action sends the user to the app's settings page and no service starts. With the permission,
 * a tap starts ForegroundService, whose notification shows the loaded URL, and stopping the
 * activity leaves the WebView unpaused. A second tap stops the service, after which a stopped
 * activity pauses the page again.
 */
package com.beltevex.sbrowser

import android.Manifest
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BackgroundPlayTest : AppTest() {
    private val button get() = rule.onNodeWithContentDescription("Background play")
    private val app get() = shadowOf(rule.activity.application)

    /**
     * Stops the activity by moving it to CREATED, reads whether the WebView got onPause, then
     * resumes it so the test can go on; true means the page was paused.
     */
    private fun stopActivityAndBack(): Boolean {
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        val paused = shadowOf(webView).wasOnPauseCalled()
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        return paused
    }

    @Test
    fun withoutPermissionSnackbarGoOpensAppSettings() {
        button.performClick()
        rule.onNodeWithText("Go").performClick()
        val intent = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.beltevex.sbrowser", intent.dataString)
        assertNull(app.nextStartedService)
    }

    @Test
    fun serviceKeepsThePagePlayingWhileOn() {
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        load("https://example.org/")
        button.performClick()
        val intent = app.nextStartedService
        // Robolectric does not run a started service by itself, so the test builds it from the
        // recorded intent and calls onStartCommand.
        val service = Robolectric.buildService(ForegroundService::class.java, intent).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertEquals("https://example.org/", shadowOf(notification).contentText)
        button.assertIsOn()
        // While the service runs, the stopped activity must leave the page playing.
        assertFalse(stopActivityAndBack())

        button.performClick()
        // The second tap must stop the same service that the first tap started.
        assertEquals(intent.component, app.nextStoppedService.component)
        service.destroy()
        rule.waitForIdle()
        button.assertIsOff()
        assertTrue(stopActivityAndBack())
    }
}
