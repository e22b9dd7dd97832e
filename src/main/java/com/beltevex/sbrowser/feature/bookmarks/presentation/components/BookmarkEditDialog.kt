/*
 * Shows a modal dialog for editing a bookmark's title and URL, keeping the edits in local Compose
 * state seeded from the given item. Confirming closes the dialog first, then sends an Edit event
 * with a copy of the item holding the new title and URL. Dismissing, or tapping outside, only
 * calls onDismissRequest, so no event is sent.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent

@Composable
fun BookmarkEditDialog(
    item: Bookmark,
    dialogTitle: String,
    handleEvent: (BookmarkEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Remembered without a key, so both fields keep the values taken from the first item shown for
    // as long as the dialog stays in composition.
    var name by remember { mutableStateOf(item.title) }
    var url by remember { mutableStateOf(item.url) }

    // The copy keeps every other property of the bookmark unchanged, so only the title and URL
    // differ in the Edit event.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                    handleEvent(BookmarkEvent.Edit(item = item.copy(title = name, url = url)))
                }
            ) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                Text("Dismiss")
            }
        },
        title = {
            Text(text = dialogTitle)
        },
        text = {
            Column {
                Text("Name:")
                Spacer(Modifier.height(10.dp))
                // Neither field is checked, so an empty or blank name or URL is sent exactly as
                // typed.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it }
                )
                Spacer(Modifier.height(20.dp))
                Text("Url:")
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = url,
                    onValueChange = { url = it }
                )
            }
        }
    )
}
