/*
 * A compact address control for the web view toolbar. The dialog's open state lives only in this
 * composable. Each command button goes through command, which closes the dialog before forwarding
 * the event, while dismissing only closes it.
 */
package com.beltevex.sbrowser.feature.webview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.beltevex.sbrowser.R
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent

/**
 * Shows the page's URL. A tap opens a dialog to edit the address and go, or to run a page
 * command: download, open in another app, or play in the video player.
 */
@Composable
fun AddressButton(url: String, handleEvent: (MediaWebViewEvent) -> Unit) {
    var dialog by remember { mutableStateOf(false) }
    // The width is capped at 72dp, so a long URL is cut to one line with an ellipsis, and an empty
    // URL shows the word Address instead.
    TextButton(onClick = { dialog = true }, modifier = Modifier.widthIn(max = 72.dp), contentPadding = PaddingValues(4.dp)) {
        Text(url.ifEmpty { "Address" }, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    // Because address is remembered inside this branch, closing the dialog drops it. Unsent edits
    // are lost, and the next opening starts from the current URL again.
    if (dialog) {
        // Seeded from the URL when the dialog opens.
        var address by remember { mutableStateOf(url) }
        val command = { event: MediaWebViewEvent ->
            dialog = false
            handleEvent(event)
        }
        // Go sends the typed text unchanged; nothing here adds a scheme or checks the text.
        AlertDialog(
            onDismissRequest = { dialog = false },
            icon = { Icon(painterResource(R.drawable.ic_web), contentDescription = null) },
            confirmButton = {
                TextButton(onClick = { command(MediaWebViewEvent.LoadUrl(address)) }) { Text("Go") }
            },
            text = {
                Column {
                    OutlinedTextField(value = address, onValueChange = { address = it }, singleLine = true)
                    // Download and Open in another app carry no address, so edits in the field do
                    // not affect them.
                    TextButton(onClick = { command(MediaWebViewEvent.Download) }) { Text("Download") }
                    TextButton(onClick = { command(MediaWebViewEvent.ActionView) }) { Text("Open in another app") }
                    // The video player gets the field's text as typed, not necessarily the page's
                    // URL.
                    TextButton(onClick = { command(MediaWebViewEvent.VideoPlayer(address)) }) { Text("Video player") }
                }
            }
        )
    }
}
