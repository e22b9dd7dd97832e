package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent

/** The grid's first cell: its title, and a button that adds the page the web view shows. */
@Composable
fun BookmarksHeader(handleEvent: (BookmarkEvent) -> Unit) {
    Column {
        Text("Bookmarks", style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = { handleEvent(BookmarkEvent.Add) }) {
            Icon(Icons.Default.Add, contentDescription = "Add bookmark")
        }
    }
}
