/*
 * Lets ForegroundService receive its @Inject fields. A ServiceComponentManager, made on first use,
 * yields the service component, and onCreate casts that component to the injector interface and
 * injects this service before the platform's onCreate runs.
 */
package com.beltevex.sbrowser;

import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ForegroundService: injects it through ServiceC in onCreate, once.
 */
public abstract class Hilt_ForegroundService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate call from injecting a second time.
        if (!injected) {
            injected = true;
            ((ForegroundService_GeneratedInjector) generatedComponent()).injectForegroundService(UnsafeCasts.<ForegroundService>unsafeCast(this));
        }
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The volatile field lets later calls skip the lock, and the inner check stops two threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
