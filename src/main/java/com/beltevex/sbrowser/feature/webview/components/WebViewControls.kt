/*
 * Toolbar pieces for the web view screen. Back, forward, stop and reload call the MediaWebView
 * directly. Home and background play go through handleEvent to MediaWebViewModel, and menu choices
 * only change the navigation route. What the pieces show comes from MediaWebViewState, so they
 * redraw as the progress or the service status changes.
 */
package com.beltevex.sbrowser.feature.webview.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.beltevex.sbrowser.R
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewState
import com.beltevex.sbrowser.navigation.Screen

/** Shows the loading progress while a page loads, and nothing otherwise. */
@Composable
fun WebViewProgressIndicator(state: MediaWebViewState) {
    if (state.loading) {
        // Dividing by 100 maps a percentage onto the indicator's 0 to 1 range: for example, 45
        // becomes 0.45.
        LinearProgressIndicator(progress = { state.progress / 100f }, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun GoBackButton(mediaWebView: MediaWebView) {
    // The click calls the view itself, bypassing the view model.
    IconButton(onClick = mediaWebView::goBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

@Composable
fun GoForwardButton(mediaWebView: MediaWebView) {
    IconButton(onClick = mediaWebView::goForward) {
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Forward")
    }
}

@Composable
fun HomeButton(homeUrl: String, handleEvent: (MediaWebViewEvent) -> Unit) {
    // homeUrl comes from the state's preferences flow, so a newly saved home URL applies on the
    // next tap.
    IconButton(onClick = { handleEvent(MediaWebViewEvent.LoadUrl(homeUrl)) }) {
        Icon(painterResource(R.drawable.ic_home), contentDescription = "Home")
    }
}

/** Stops the page while it loads, and reloads it otherwise. */
@Composable
fun RefreshStopButton(mediaWebView: MediaWebView, state: MediaWebViewState) {
    // One slot serves both actions: when loading ends, the same spot turns back into Reload.
    if (state.loading) {
        IconButton(onClick = mediaWebView::stopLoading) {
            Icon(Icons.Default.Close, contentDescription = "Stop")
        }
    } else {
        IconButton(onClick = mediaWebView::reload) {
            Icon(painterResource(R.drawable.ic_refresh), contentDescription = "Reload")
        }
    }
}

/** Checked while the page plays in the background. */
@Composable
fun BackgroundButton(state: MediaWebViewState, handleEvent: (MediaWebViewEvent) -> Unit) {
    // The new checked value is ignored. The view model decides from state.background whether to
    // start or stop the service, and the check follows BackgroundStatus, so a refused start leaves
    // it unchecked.
    IconToggleButton(checked = state.background, onCheckedChange = { handleEvent(MediaWebViewEvent.ToggleBackground) }) {
        Icon(Icons.Default.PlayArrow, contentDescription = "Background play")
    }
}

@Composable
fun MenuButton(navRoute: (String) -> Unit) {
    // The menu's open state is local and resets whenever this composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.Menu, contentDescription = "Menu")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu before navigating.
            DropdownMenuItem(text = { Text("Bookmarks") }, onClick = {
                expanded = false
                navRoute(Screen.Bookmarks.route)
            })
            DropdownMenuItem(text = { Text("Settings") }, onClick = {
                expanded = false
                navRoute(Screen.Settings.route)
            })
        }
    }
}
