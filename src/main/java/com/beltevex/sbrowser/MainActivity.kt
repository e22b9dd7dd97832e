/*
 * Hosts the whole UI as one Compose navigation graph that starts at the web view screen. Each
 * screen gets a navRoute callback to move between routes. Each destination obtains its view model
 * with hiltViewModel(), which scopes it to that back stack entry. A view model therefore lives as
 * long as its entry and sees that entry's route arguments. The injected MediaWebView goes to the
 * web view screen and is resumed and paused with the activity's visibility.
 */
package com.beltevex.sbrowser

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarkViewModel
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarksScreen
import com.beltevex.sbrowser.feature.settings.SettingsScreen
import com.beltevex.sbrowser.feature.video.VideoScreen
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel
import com.beltevex.sbrowser.feature.webview.components.WebViewScreen
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.navigation.Screen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var mediaWebView: MediaWebView

    @Inject
    lateinit var mediaWebViewPreferences: MediaWebViewPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                // One navigation lambda is shared by every screen, so screens pass route strings
                // and never touch the controller.
                val navRoute: (String) -> Unit = { navController.navigate(it) }
                NavHost(navController, startDestination = Screen.WebView.route) {
                    // The url argument is optional. When the route has none it is null, and
                    // MediaWebViewModel hands that null on as the view's start URL.
                    composable(Screen.WebView.route, listOf(navArgument("url") { nullable = true })) {
                        val viewModel: MediaWebViewModel = hiltViewModel()
                        // collectAsStateWithLifecycle stops collecting while the activity is below
                        // STARTED, so this screen recomposes from state only while it is visible.
                        val state by viewModel.state.collectAsStateWithLifecycle()
                        WebViewScreen(mediaWebView, state, viewModel::handleEvent, viewModel.action, navRoute)
                    }
                    composable(Screen.Bookmarks.route) {
                        val viewModel: BookmarkViewModel = hiltViewModel()
                        val state by viewModel.state.collectAsStateWithLifecycle()
                        BookmarksScreen(state, viewModel::handleEvent, navRoute)
                    }
                    composable(Screen.Settings.route) { SettingsScreen(hiltViewModel()) }
                    composable(Screen.Video.route) { VideoScreen(hiltViewModel()) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mediaWebView.resume()
    }

    override fun onStop() {
        super.onStop()
        mediaWebView.pause()
    }
}
