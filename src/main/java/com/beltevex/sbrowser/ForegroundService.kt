/*
 * Runs as a media-playback foreground service while background play is on. MediaWebViewModel
 * starts it with startForegroundService and ends it with stopService. Each start refreshes the
 * ongoing notification and marks BackgroundStatus as running, and onDestroy clears that mark, so
 * the toggle in the UI follows the service's life. The base class injects the fields in onCreate,
 * before onStartCommand reads them.
 */
package com.beltevex.sbrowser

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.util.BackgroundStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps the shared MediaWebView playing while the activity is stopped: it runs in the foreground
 * with a notification of the page, and BackgroundStatus says so while it runs.
 */
@AndroidEntryPoint
class ForegroundService : Hilt_ForegroundService() {
    @Inject
    lateinit var backgroundStatus: BackgroundStatus

    @Inject
    lateinit var mediaWebView: MediaWebView

    @Inject
    lateinit var mediaWebViewPreferences: MediaWebViewPreferences

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        // The text falls back from the title to the URL to the home URL, so an untitled page shows
        // its address.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(getColor(R.color.notification_icon))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(mediaWebView.title ?: mediaWebView.url ?: mediaWebViewPreferences.homeUrl)
            .setOngoing(true)
            .build()
        // This call must come soon after startForegroundService, or the platform treats the start
        // as failed and stops the app.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        backgroundStatus.setRunning(true)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        backgroundStatus.setRunning(false)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "background_play"
        private const val NOTIFICATION_ID = 1
    }
}
