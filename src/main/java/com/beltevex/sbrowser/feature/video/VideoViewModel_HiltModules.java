/*
 * Dagger modules that let hiltViewModel() construct VideoViewModel.
 */
package com.beltevex.sbrowser.feature.video;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

// Registers VideoViewModel with HiltViewModelFactory: KeyModule goes in ActivityRetainedC, BindsModule in ViewModelC.
public final class VideoViewModel_HiltModules {
    private VideoViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @ClassKey(VideoViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(VideoViewModel vm);
    }

    @Module
    public static final class KeyModule {
        /**
         * Only the key's presence counts; the value true carries no information.
         */
        @Provides
        @IntoMap
        @ClassKey(VideoViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
