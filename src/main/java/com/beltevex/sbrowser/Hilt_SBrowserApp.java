/*
 * Owns the application-wide component. The manager holds a builder lambda and creates the
 * component the first time generatedComponent() is called, which onCreate does before the
 * platform's onCreate. The application itself becomes the module's context, which AppModule then
 * offers as the plain Context.
 */
package com.beltevex.sbrowser;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SBrowserApp: builds the SingletonC component and injects the application object in
 * onCreate, once.
 */
public abstract class Hilt_SBrowserApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerSBrowserApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_SBrowserApp.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting the application twice.
        if (!injected) {
            injected = true;
            ((SBrowserApp_GeneratedInjector) generatedComponent()).injectSBrowserApp(UnsafeCasts.<SBrowserApp>unsafeCast(this));
        }
        super.onCreate();
    }
}
