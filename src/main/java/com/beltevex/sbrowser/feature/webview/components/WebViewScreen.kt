/*
 * Builds the browser screen around one MediaWebView, which the buttons, the action handlers and
 * the hosted view all share, so they all act on the same page and URL. Actions arriving on the
 * flow are turned into a snackbar, a download, an external view or an in-app route. Back walks the
 * web history before leaving the screen. Controls sit in a bottom bar in portrait and in a side
 * column in landscape. User input goes up through handleEvent and routes go out through navRoute.
 */
package com.beltevex.sbrowser.feature.webview.components

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.beltevex.sbrowser.feature.webview.media.MediaWebView
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewAction
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewEvent
import com.beltevex.sbrowser.feature.webview.mvi.MediaWebViewState
import com.beltevex.sbrowser.navigation.Screen
import com.beltevex.sbrowser.util.components.ObserveAsEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun WebViewScreen(mediaWebView: MediaWebView, state: MediaWebViewState, handleEvent: (MediaWebViewEvent) -> Unit, action: Flow<MediaWebViewAction>, navRoute: (String) -> Unit) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current

    // Each action from the flow is matched by type here; the snackbar branch works asynchronously,
    // while the download and external-view branches start activities at once.
    ObserveAsEvents(action) {
        when (it) {
            is MediaWebViewAction.Toast -> {
                // showSnackbar suspends until the snackbar is dismissed, times out or its action
                // is tapped, so it runs in its own coroutine in the remembered scope and does not
                // hold up this handler.
                scope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = it.message,
                        actionLabel = "Go",
                        withDismissAction = true,
                        duration = SnackbarDuration.Long
                    )
                    when (result) {
                        // Tapping "Go" opens the system details page for this app's own package,
                        // built from context.packageName.
                        SnackbarResult.ActionPerformed -> {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", context.packageName, null)
                            intent.data = uri
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // NO_HISTORY and EXCLUDE_FROM_RECENTS stop the settings page from
                            // staying in the back stack or the recents list once the user leaves
                            // it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            context.startActivity(intent)
                        }
                        // Dismissed covers a swipe, the dismiss button and the end of the Long
                        // duration; none of them does anything.
                        SnackbarResult.Dismissed -> { }
                    }
                }
            }
            is MediaWebViewAction.DownloadService -> {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The download takes the web view's current URL, not a URL carried by the action,
                // so it fetches whatever page is showing when the action is handled.
                val request = DownloadManager.Request(Uri.parse(mediaWebView.url))
                downloadManager.enqueue(request)
                val intent = Intent()
                intent.action = DownloadManager.ACTION_VIEW_DOWNLOADS
                // After enqueuing, the system downloads list is opened so the user can follow
                // progress.
                context.startActivity(intent)
            }
            is MediaWebViewAction.ActionView -> {
                // The current page URL is handed to whichever app handles ACTION_VIEW, which lets
                // the user open the page outside this browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mediaWebView.url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            is MediaWebViewAction.VideoPlayer -> {
                // Only this branch uses a URL from the action itself, and it stays inside the app
                // by navigating to the video route.
                navRoute(Screen.Video.createRoute(it.url))
            }
        }
    }

    // Back steps through the web history first and leaves the screen only when there is none.
    // To leave, the handler turns itself off and hands Back on once that took effect: handed on
    // while on, Back would only come back to this handler.
    var leaving by remember { mutableStateOf(false) }
    BackHandler(enabled = !leaving) {
        if (mediaWebView.canGoBack()) {
            mediaWebView.goBack()
        } else {
            leaving = true
        }
    }
    LaunchedEffect(leaving) {
        if (leaving) {
            onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
            // Resetting the flag turns the handler back on, so if the screen is still composed
            // after Back is handed on, later presses walk the history again first.
            leaving = false
        }
    }

    Scaffold(
        bottomBar = {
            if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both children are aligned top-start in the Box, so the indicator is drawn
                    // over the top edge of the button row.
                    WebViewProgressIndicator(state)
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top)
                    {
                        // An empty string is passed while the web view has no URL yet.
                        AddressButton(mediaWebView.url?:"", handleEvent)
                        GoBackButton(mediaWebView)
                        GoForwardButton(mediaWebView)
                        HomeButton(state.homeUrl, handleEvent)
                        RefreshStopButton(mediaWebView, state)
                        BackgroundButton(state, handleEvent)
                        // The weighted spacer takes all leftover width and pushes MenuButton to
                        // the far end of the row; in the landscape column it pushes the button to
                        // the bottom.
                        Spacer(modifier = Modifier.weight(1f))
                        MenuButton(navRoute)
                    }
                }
            }

        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { innerPadding ->
            Row(
                modifier = Modifier.padding(innerPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                if(configuration.orientation == ORIENTATION_LANDSCAPE){
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AddressButton(mediaWebView.url?:"", handleEvent)
                        GoBackButton(mediaWebView)
                        GoForwardButton(mediaWebView)
                        HomeButton(state.homeUrl, handleEvent)
                        RefreshStopButton(mediaWebView, state)
                        BackgroundButton(state, handleEvent)
                        Spacer(modifier = Modifier.weight(1f))
                        MenuButton(navRoute)
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if(configuration.orientation == ORIENTATION_LANDSCAPE){
                        // in landscape mode the progress indicator sits above the web view
                        WebViewProgressIndicator(state)
                    }
                    // The factory runs whenever this AndroidView enters composition, which a
                    // change of orientation can cause. It calls detachView before returning
                    // attachView, so the same shared instance is reused. The update block runs
                    // after creation and calls iniLoad each time it runs.
                    AndroidView(
                        factory = { _ ->
                            mediaWebView.detachView()
                            mediaWebView.attachView

                        },
                        modifier = Modifier.fillMaxSize(),
                        update = { _ ->
                            mediaWebView.iniLoad()
                        }
                    )
                }

            }
        }
    )
}
