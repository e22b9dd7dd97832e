/*
 * Converts a span function that takes a Bookmark into the (scope, index) form a lazy grid calls,
 * resolving each index against items.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

class BookmarkItemSpan(
    private val span: LazyGridItemSpanScope.(Bookmark) -> GridItemSpan,
    private val items: List<Bookmark>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index must lie within items, since the lookup is a plain list get.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
