/*
 * Dagger modules that let hiltViewModel() construct BookmarkViewModel.
 */
package com.beltevex.sbrowser.feature.bookmarks.presentation;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

// Registers BookmarkViewModel with HiltViewModelFactory: KeyModule goes in ActivityRetainedC, BindsModule in ViewModelC.
public final class BookmarkViewModel_HiltModules {
    private BookmarkViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @ClassKey(BookmarkViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(BookmarkViewModel vm);
    }

    @Module
    public static final class KeyModule {
        /**
         * Only the key's presence matters; the value true carries no information.
         */
        @Provides
        @IntoMap
        @ClassKey(BookmarkViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
