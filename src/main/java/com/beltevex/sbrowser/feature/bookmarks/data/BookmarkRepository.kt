/*
 * Reads and writes bookmark rows through the helper's connections, and every call runs
 * synchronously on the caller's thread.
 */
package com.beltevex.sbrowser.feature.bookmarks.data

import android.content.ContentValues
import com.beltevex.sbrowser.feature.bookmarks.domain.model.Bookmark

class BookmarkRepository(private val database: BookmarkDatabase) {
    /**
     * With no projection the columns come in table order (id, title, url, image), which the
     * indices 0 to 3 rely on. Rows come in ascending id, which is insertion order.
     */
    fun getBookmarks(): List<Bookmark> =
        database.readableDatabase.query("bookmarks", null, null, null, null, null, "id").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                Bookmark(it.getLong(0), it.getString(1), it.getString(2), it.getBlob(3))
            }.toList()
        }

    /**
     * values() leaves out id, so AUTOINCREMENT assigns a new one and the default id of 0 is never
     * stored.
     */
    fun insert(bookmark: Bookmark) {
        database.writableDatabase.insert("bookmarks", null, values(bookmark))
    }

    /**
     * Rows are matched by id, so an id with no row, such as 0, changes nothing.
     */
    fun update(bookmark: Bookmark) {
        database.writableDatabase.update("bookmarks", values(bookmark), "id = ?", arrayOf(bookmark.id.toString()))
    }

    fun delete(bookmark: Bookmark) {
        database.writableDatabase.delete("bookmarks", "id = ?", arrayOf(bookmark.id.toString()))
    }

    private fun values(bookmark: Bookmark) = ContentValues().apply {
        put("title", bookmark.title)
        put("url", bookmark.url)
        put("image", bookmark.image)
    }
}
