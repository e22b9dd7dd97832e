/*
 * Builds MediaWebViewPreferences from a Context provider. get() asks the provider for a Context
 * and passes it to newInstance, which runs the constructor. Every get() therefore returns a new
 * object, and this class keeps none between calls.
 */
package com.beltevex.sbrowser;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaWebViewPreferences_Factory implements Factory<MediaWebViewPreferences> {
    private final Provider<Context> contextProvider;

    public MediaWebViewPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MediaWebViewPreferences get() {
        return newInstance(this.contextProvider.get());
    }

    public static MediaWebViewPreferences_Factory create(Provider<Context> contextProvider) {
        return new MediaWebViewPreferences_Factory(contextProvider);
    }

    public static MediaWebViewPreferences newInstance(Context context) {
        return new MediaWebViewPreferences(context);
    }
}
