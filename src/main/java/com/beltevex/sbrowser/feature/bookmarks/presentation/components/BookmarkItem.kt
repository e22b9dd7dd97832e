/*
 * Shows one bookmark as a 100dp-wide tile with a thumbnail, title and URL. Tapping it navigates to
 * the web view route built from the bookmark's url, and a long press opens a menu. Choosing Edit
 * in that menu sets a flag that brings up an edit dialog, and choosing Delete sends a delete event
 * through handleEvent. Both flags are remembered state that belongs to this tile alone.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent
import com.beltevex.sbrowser.navigation.Screen

@Composable
fun BookmarkItem(
    item: Bookmark,
    handleEvent: (BookmarkEvent) -> Unit,
    navRoute: (String) -> Unit,
) {

    // Controls whether the menu is visible: a long press sets it, and dismissing the menu or
    // picking either entry clears it.
    var expanded by remember { mutableStateOf(false) }
    var editDialog by remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true, and its dismiss callback clears the flag
    // so the next recomposition drops it.
    if (editDialog) {
        BookmarkEditDialog(
            item = item,
            dialogTitle = "Edit Bookmark",
            handleEvent = handleEvent,
            onDismissRequest = { editDialog = false }
        )
    }
    // combinedClickable routes a long press to the menu and a plain tap to navigation.
    Column(

        modifier = Modifier
            .width(100.dp)
            .padding(10.dp)
            .combinedClickable(
                onLongClick = { expanded = true },
                onClick = { navRoute(Screen.WebView.createRoute(item.url)) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, content = {
        item.image?.let {
            // Stored image bytes are decoded into the thumbnail; a bookmark without image bytes,
            // or with bytes that don't decode, shows the star icon instead.
            val bitmap =
                BitmapFactory.decodeByteArray(it, 0, it.size)
            bitmap?.let { decoded -> Image(decoded.asImageBitmap(), contentDescription = "Thumbnail") }
        } ?: Image(Icons.Default.Star, contentDescription = "Thumbnail")
        Text(item.title, maxLines = 1)
        Text(item.bookmarkUrl(), maxLines = 1)
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu is closed before the dialog flag is set, so the menu and dialog are never
            // shown together.
            DropdownMenuItem(text = { Text("Edit") }, onClick = {
                expanded = false
                editDialog = true
            })
            // Delete is sent straight to handleEvent, with no confirmation step.
            DropdownMenuItem(text = { Text("Delete") }, onClick = {
                expanded = false
                handleEvent(BookmarkEvent.Delete(item))
            })

        }
    })
}
