package com.beltevex.sbrowser.feature.bookmarks.domain.model

import android.net.Uri

/** A stored page: image holds its icon's bytes, and id is its row in storage (0 before it is stored). */
data class Bookmark(
    val id: Long = 0,
    val title: String,
    val url: String,
    val image: ByteArray? = null,
) {
    /** The short address shown under the title: the host, or the whole URL when it has none. */
    fun bookmarkUrl(): String = Uri.parse(url).host ?: url
}
