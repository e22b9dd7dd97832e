/*
 * Keeps the bookmark list for the bookmarks screen in step with storage. It loads all rows when
 * created, applies each event to the repository and then reloads the full list into state.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkRepository
import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkEvent
import com.beltevex.sbrowser.feature.bookmarks.presentation.mvi.BookmarkState
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BookmarkViewModel @Inject constructor(
    private val repository: BookmarkRepository,
    private val mediaWebView: MediaWebView,
) : ViewModel() {
    /**
     * The first read runs in the constructor, on whichever thread creates the view model.
     */
    private val _state = MutableStateFlow(BookmarkState(repository.getBookmarks()))
    val state: StateFlow<BookmarkState> = _state.asStateFlow()

    fun handleEvent(event: BookmarkEvent) {
        when (event) {
            BookmarkEvent.Add -> {
                // With no page loaded there is nothing to store, and this return also leaves
                // handleEvent before the state reload.
                val url = mediaWebView.url ?: return
                val image = mediaWebView.attachView.favicon?.let { icon ->
                    ByteArrayOutputStream().also { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                }
                repository.insert(Bookmark(title = mediaWebView.title ?: url, url = url, image = image))
            }
            is BookmarkEvent.Edit -> repository.update(event.item)
            is BookmarkEvent.Delete -> repository.delete(event.item)
        }
        _state.value = BookmarkState(repository.getBookmarks())
    }
}
