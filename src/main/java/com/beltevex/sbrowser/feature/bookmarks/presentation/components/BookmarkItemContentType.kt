/*
 * Wraps a per-bookmark content-type function as the index-based lambda lazy layouts expect,
 * looking up bookmarks by position.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.components

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

class BookmarkItemContentType(
    private val contentType: (Bookmark) -> Any?,
    private val items: List<Bookmark>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
