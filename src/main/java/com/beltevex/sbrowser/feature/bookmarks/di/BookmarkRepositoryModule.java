/*
 * Supplies BookmarkRepository to view models. The provider is unscoped, so each request gets a new
 * repository, but all of them wrap the single app-wide database.
 */
package com.beltevex.sbrowser.feature.bookmarks.di;

import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkDatabase;
import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkRepository;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public final class BookmarkRepositoryModule {
    private BookmarkRepositoryModule() {
    }

    @Provides
    static BookmarkRepository provideBookmarkRepository(BookmarkDatabase database) {
        return new BookmarkRepository(database);
    }
}
