package com.beltevex.sbrowser.feature.bookmarks.presentation.mvi

import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

sealed interface BookmarkEvent {
    /** Stores the page that the web view shows. */
    data object Add : BookmarkEvent
    data class Edit(val item: Bookmark) : BookmarkEvent
    data class Delete(val item: Bookmark) : BookmarkEvent
}
