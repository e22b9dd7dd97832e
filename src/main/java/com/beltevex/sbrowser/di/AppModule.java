package com.beltevex.sbrowser.di;

import android.app.Application;
import android.content.Context;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Modules are Java so that dagger-compiler, which runs in javac, writes their factories.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
    private AppModule() {
    }

    /**
     * MediaWebView, MediaWebViewPreferences and the bookmark database take the application as
     * their plain Context.
     */
    @Provides
    static Context provideContext(Application application) {
        return application;
    }
}
