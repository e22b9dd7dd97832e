package com.beltevex.sbrowser.feature.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the URL that the Screen.Video route carries. */
@HiltViewModel
class VideoViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    val url: String = checkNotNull(savedStateHandle["url"])
}
