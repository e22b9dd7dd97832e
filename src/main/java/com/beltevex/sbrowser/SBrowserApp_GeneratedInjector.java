/*
 * Declares the one method through which a component fills in the SBrowserApp.
 */
package com.beltevex.sbrowser;

public interface SBrowserApp_GeneratedInjector {
    void injectSBrowserApp(SBrowserApp sBrowserApp);
}
