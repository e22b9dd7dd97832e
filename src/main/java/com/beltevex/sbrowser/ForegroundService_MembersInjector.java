/*
 * Fills the three injected fields of a ForegroundService from providers. The constructor, or
 * create, stores one provider per field. injectMembers then asks each provider for a value and
 * passes it to the matching static setter, which writes the field directly. Each setter can also
 * be called on its own to set just one field.
 */
package com.beltevex.sbrowser;

import com.beltevex.sbrowser.feature.webview.media.MediaWebView;
import com.beltevex.sbrowser.util.BackgroundStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForegroundService_MembersInjector implements MembersInjector<ForegroundService> {
    private final Provider<BackgroundStatus> backgroundStatusProvider;
    private final Provider<MediaWebView> mediaWebViewProvider;
    private final Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider;

    public ForegroundService_MembersInjector(Provider<BackgroundStatus> backgroundStatusProvider, Provider<MediaWebView> mediaWebViewProvider, Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
        this.backgroundStatusProvider = backgroundStatusProvider;
        this.mediaWebViewProvider = mediaWebViewProvider;
        this.mediaWebViewPreferencesProvider = mediaWebViewPreferencesProvider;
    }

    public static MembersInjector<ForegroundService> create(Provider<BackgroundStatus> backgroundStatusProvider, Provider<MediaWebView> mediaWebViewProvider, Provider<MediaWebViewPreferences> mediaWebViewPreferencesProvider) {
        return new ForegroundService_MembersInjector(backgroundStatusProvider, mediaWebViewProvider, mediaWebViewPreferencesProvider);
    }

    /**
     * Fields are set in the order shown, each right after its provider's get(). If a later get()
     * throws, the earlier fields are already assigned and the rest stay unset. Each call asks the
     * providers again and keeps no instance itself.
     */
    @Override
    public void injectMembers(ForegroundService foregroundService) {
        injectBackgroundStatus(foregroundService, this.backgroundStatusProvider.get());
        injectMediaWebView(foregroundService, this.mediaWebViewProvider.get());
        injectMediaWebViewPreferences(foregroundService, this.mediaWebViewPreferencesProvider.get());
    }

    /**
     * These are plain field writes, so ForegroundService must keep the field non-private and
     * visible in this package. Renaming or hiding it breaks the matching setter.
     */
    public static void injectBackgroundStatus(ForegroundService foregroundService, BackgroundStatus backgroundStatus) {
        foregroundService.backgroundStatus = backgroundStatus;
    }

    public static void injectMediaWebView(ForegroundService foregroundService, MediaWebView mediaWebView) {
        foregroundService.mediaWebView = mediaWebView;
    }

    public static void injectMediaWebViewPreferences(ForegroundService foregroundService, MediaWebViewPreferences mediaWebViewPreferences) {
        foregroundService.mediaWebViewPreferences = mediaWebViewPreferences;
    }
}
