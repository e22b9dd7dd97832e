/*
 * Fills MainActivity's two injected fields from stored providers. injectMembers gets one value
 * from each provider and hands it to the static setter, which assigns the activity's field
 * directly. This means those fields must stay non-private and reachable from this package.
 */
package com.beltevex.sbrowser;

import com.beltevex.sbrowser.feature.webview.media.MediaWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MediaWebView> mediaWebViewProvider;
    private final Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider;

    public MainActivity_MembersInjector(Provider<MediaWebView> mediaWebViewProvider, Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
        this.mediaWebViewProvider = mediaWebViewProvider;
        this.mediaWebViewPreferencesProvider = mediaWebViewPreferencesProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MediaWebView> mediaWebViewProvider, Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
        return new MainActivity_MembersInjector(mediaWebViewProvider, mediaWebViewPreferencesProvider);
    }

    /**
     * The web view is set before the preferences. If the second get() throws, mediaWebView is
     * already set and mediaWebViewPreferences is not. The providers are asked again on every call.
     */
    @Override
    public void injectMembers(MainActivity mainActivity) {
        injectMediaWebView(mainActivity, this.mediaWebViewProvider.get());
        injectMediaWebViewPreferences(mainActivity, this.mediaWebViewPreferencesProvider.get());
    }

    public static void injectMediaWebView(MainActivity mainActivity, MediaWebView mediaWebView) {
        mainActivity.mediaWebView = mediaWebView;
    }

    public static void injectMediaWebViewPreferences(MainActivity mainActivity, MediaWebViewPreferences mediaWebViewPreferences) {
        mainActivity.mediaWebViewPreferences = mediaWebViewPreferences;
    }
}
