/*
 * Immutable snapshot of the stored bookmarks, replaced whole after each event.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation.mvi

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

data class BookmarkState(val bookmarks: List<Bookmark> = emptyList())
