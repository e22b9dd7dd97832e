/*
 * Owns the SQLite file behind BookmarkRepository. Version 1 creates the table on first open.
 * onUpgrade does nothing, so raising the version alone leaves the existing table untouched.
 */
package com.beltevex.sbrowser.feature.bookmarks.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The file that keeps the bookmarks over restarts: one table. */
class BookmarkDatabase(context: Context) : SQLiteOpenHelper(context, "bookmarks.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, url TEXT NOT NULL, image BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
