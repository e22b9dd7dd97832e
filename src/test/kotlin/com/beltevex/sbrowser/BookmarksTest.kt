/*
 * Drives the bookmarks screen through the menu: adding the current page with its favicon, showing
 * stored icons, opening a bookmark in the web view, and editing or deleting one from its
 * long-press menu. Each test checks both what the screen shows and what a fresh BookmarkRepository
 * reads, so every change must reach the database and not only the screen.
 */
package com.beltevex.sbrowser

import android.graphics.Bitmap
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkDatabase
import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkRepository
import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class BookmarksTest : AppTest() {
    /** The storage that a new start reads. */
    private fun repository() = BookmarkRepository(BookmarkDatabase(rule.activity))

    /**
     * Reads the bookmarks through a new repository; the tests expect them in the order they were
     * added.
     */
    private fun stored() = repository().getBookmarks()

    /**
     * Loads the page first, so Add bookmark stores its URL and whatever favicon the WebView holds
     * at that moment.
     */
    private fun addPage(url: String) {
        load(url)
        rule.onNodeWithContentDescription("Add bookmark").performClick()
    }

    private fun editMenu(text: String, item: String) {
        rule.onNodeWithText(text).performTouchInput { longClick() }
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun addedPagesShowWithTheirIconAndStay() {
        menu("Bookmarks")
        // With an 8 by 8 favicon set, the first bookmark is stored with image bytes; after the
        // favicon is cleared, the second is stored with a null image.
        rule.runOnUiThread { shadowOf(webView).setFavicon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        addPage("https://example.org/a")
        rule.runOnUiThread { shadowOf(webView).setFavicon(null) }
        addPage("https://example.com/b")
        rule.onNodeWithText("example.org").assertExists()
        rule.onNodeWithText("example.com").assertExists()
        val (first, second) = stored()
        assertEquals("https://example.org/a", first.url)
        assertNotNull(first.image)
        assertEquals("https://example.com/b", second.url)
        assertNull(second.image)
    }

    /**
     * NATIVE graphics mode makes bitmap decoding real, so the empty icon bytes fail to decode as
     * they would on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun iconBytesThatDoNotDecodeShowTheStar() {
        // Inserted straight into storage, so the screen meets bytes it did not write itself.
        repository().insert(Bookmark(title = "Odd", url = "https://example.org/", image = byteArrayOf()))
        menu("Bookmarks")
        rule.onNodeWithText("Odd").assertExists()
        rule.onNodeWithContentDescription("Thumbnail").assertExists()
    }

    @Test
    fun tapOpensTheBookmarkInTheWebView() {
        menu("Bookmarks")
        // The ? and & check that the URL reaches the web view unchanged after passing through the
        // encoded route.
        addPage("https://example.com/b?c=d&e=f")
        // Loading home afterwards means the later lastLoadedUrl can only come from the bookmark
        // tap.
        load(home)
        rule.onNodeWithText("example.com").performClick()
        // Menu belongs to the web view screen, so finding it shows that the tap navigated back
        // there.
        rule.onNodeWithContentDescription("Menu").assertExists()
        assertEquals("https://example.com/b?c=d&e=f", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun editConfirmStoresDismissKeepsAndDeleteRemoves() {
        menu("Bookmarks")
        addPage("https://example.org/a")
        // Opens Edit by long-press; the first text field holds the title and the second the URL.
        val edit = {
            editMenu("example.org", "Edit")
            val fields = rule.onAllNodes(hasSetTextAction())
            fields[0].performTextReplacement("Mine")
            fields[1].performTextReplacement("https://example.net/")
        }
        edit()
        // Dismiss must leave the stored bookmark as it was.
        rule.onNodeWithText("Dismiss").performClick()
        assertEquals("https://example.org/a", stored().single().url)

        edit()
        // Confirm stores both edited fields, and the list then shows the new title.
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("Mine").assertExists()
        assertEquals("Mine" to "https://example.net/", stored().single().let { it.title to it.url })

        // Delete removes the row from the list and the record from storage.
        editMenu("Mine", "Delete")
        rule.onAllNodesWithText("Mine").assertCountEquals(0)
        assertEquals(emptyList<Any>(), stored())
    }
}
