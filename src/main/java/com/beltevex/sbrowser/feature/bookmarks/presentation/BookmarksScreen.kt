/*
 * Lays the bookmarks out in a vertical grid whose cells come from BookmarksGridContent.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.beltevex.sbrowser.feature.bookmarks.presentation.components.BookmarksGridContent
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkState

@Composable
fun BookmarksScreen(state: BookmarkState, handleEvent: (BookmarkEvent) -> Unit, navRoute: (String) -> Unit) {
    // Adaptive cells fit as many columns of at least 100dp as the width allows and share out the
    // rest: for example, 360dp gives 3 columns of 120dp.
    LazyVerticalGrid(columns = GridCells.Adaptive(100.dp), content = BookmarksGridContent(state, handleEvent, navRoute))
}
