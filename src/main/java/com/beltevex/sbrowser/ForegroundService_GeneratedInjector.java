/*
 * Declares the one method through which a component fills in a ForegroundService.
 */
package com.beltevex.sbrowser;

public interface ForegroundService_GeneratedInjector {
    void injectForegroundService(ForegroundService foregroundService);
}
