/*
 * Fills a lazy grid from the state it is given: the header gets only the event handler, while each
 * bookmark cell gets both the handler and the navigation callback.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkState

// Grid content: a header item followed by one item per bookmark.
internal class BookmarksGridContent(
    private val state: BookmarkState,
    private val handleEvent: (BookmarkEvent) -> Unit,
    private val navRoute: (String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(layoutScope: LazyGridScope) {
        layoutScope.item {
            BookmarksHeader(
                handleEvent = handleEvent,
            )
        }

        val bookmarks = state.bookmarks
        // A null key makes cells tracked by position, a null span gives each cell the default
        // span, and the content-type lambda returns null for every bookmark.
        layoutScope.items(
            count = bookmarks.size,
            key = null,
            span = null,
            contentType = BookmarkItemContentType({ null }, bookmarks)
        ) { index ->
            val bookmark = bookmarks[index]
            BookmarkItem(
                item = bookmark,
                handleEvent = handleEvent,
                navRoute = navRoute
            )
        }
    }
}
