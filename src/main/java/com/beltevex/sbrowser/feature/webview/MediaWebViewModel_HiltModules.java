/*
 * Dagger modules that let hiltViewModel() construct MediaWebViewModel.
 */
package com.beltevex.sbrowser.feature.webview;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

// Registers MediaWebViewModel with HiltViewModelFactory: KeyModule goes in ActivityRetainedC, BindsModule in ViewModelC.
public final class MediaWebViewModel_HiltModules {
    private MediaWebViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @ClassKey(MediaWebViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(MediaWebViewModel vm);
    }

    @Module
    public static final class KeyModule {
        /**
         * Only the key's presence counts; the value true carries no information.
         */
        @Provides
        @IntoMap
        @ClassKey(MediaWebViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
