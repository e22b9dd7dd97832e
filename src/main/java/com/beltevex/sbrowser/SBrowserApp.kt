/*
 * Application class; its base creates the app-wide component at startup.
 */
package com.beltevex.sbrowser

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SBrowserApp : Hilt_SBrowserApp()
