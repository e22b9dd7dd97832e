/*
 * Provides one BookmarkDatabase for the whole app, built on the Context from AppModule, so every
 * repository shares the same helper and its open connection.
 */
package com.beltevex.sbrowser.feature.bookmarks.di;

import android.content.Context;
import com.beltevex.sbrowser.feature.bookmarks.data.BookmarkDatabase;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public final class BookmarkFeatureModule {
    private BookmarkFeatureModule() {
    }

    @Provides
    @Singleton
    static BookmarkDatabase provideBookmarkDatabase(Context context) {
        return new BookmarkDatabase(context);
    }
}
