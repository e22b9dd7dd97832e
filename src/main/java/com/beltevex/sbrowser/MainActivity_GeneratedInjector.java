/*
 * Declares the one method through which a component fills in a MainActivity.
 */
package com.beltevex.sbrowser;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
