/*
 * Edits the home URL locally and writes it only when Save is pressed.
 */
package com.beltevex.sbrowser.feature.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    // Seeded once from the preferences, so a change saved elsewhere while this screen stays
    // composed does not refresh the field.
    var homeUrl by remember { mutableStateOf(viewModel.homeUrl) }
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Home URL")
        OutlinedTextField(value = homeUrl, onValueChange = { homeUrl = it }, singleLine = true)
        // The text is saved as typed, even when empty, and homeUrlFlow then carries it to the web
        // view screen's state.
        Button(onClick = { viewModel.saveHomeUrl(homeUrl) }) { Text("Save") }
    }
}
