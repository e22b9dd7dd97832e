/*
 * Turns a Bookmark-receiver key function into an index-based lambda by reading the bookmark at
 * that position in items.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

class BookmarkItemKey(
    private val key: Bookmark.() -> Any?,
    private val items: List<Bookmark>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
