/*
 * Shows a platform VideoView inside Compose.
 */
package com.beltevex.sbrowser.feature.video

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Plays the URL with the platform's player and its playback controls. */
@Composable
fun VideoScreen(viewModel: VideoViewModel) {
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setMediaController(MediaController(context))
                setVideoURI(Uri.parse(viewModel.url))
                start()
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
