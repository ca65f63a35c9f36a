/*
 * Lays out the saved-video preview as a column of a title row, the video card with a tap-to-toggle
 * sound overlay, and export options, sized by weights. Sound state is held twice: in a local
 * remembered flag that drives the overlay, and in the view model's isSoundOn that the player
 * reads. Every toggle writes both. When the view model's settings action is visible it is drawn
 * over the column, and system back calls the same callback as the title's back action.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDpInt
import modifiers.noRippleClickable
import org.koin.androidx.compose.koinViewModel

@Composable
fun showPreviewScreen(
    context: Context,
    uri: Uri?,
    modifier: Modifier,
    title: String?,
    onBackClicked: () -> Unit
) {
    // Koin supplies the view model, and this same instance goes to PreviewCardContent, so the
    // player and this screen share its isSoundOn.
    val viewModel: SettingsViewModel = koinViewModel()
    // Starts true on each entry into composition, whatever the view model holds. It reaches the
    // view model only on a tap or through the settings action.
    var isSoundOn by remember { mutableStateOf(true) }

    // Icon for the current sound state
    val iconRes = if (isSoundOn) 2131231661 else 2131231662

    Box(modifier = modifier.fillMaxSize()) {
        // Main Column
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights are relative: 0.08, 0.71 and 0.27 sum to 1.06, so the title gets about 7.5%,
            // the preview about 67% and the export options about 25% of the column's height.
            Box(modifier = Modifier.weight(0.08f)) {
                showTitleText(uri) { onBackClicked() }
            }

            // Video Preview section
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.71f)
                    .padding(horizontal = scaledDpInt(4), vertical = scaledDpInt(6)),
                contentAlignment = Alignment.Center
            ) {
                Card(
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    shape = RoundedCornerShape(scaledDpInt(8)),
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent)
                ) {
                    with(PreviewCardContent(viewModel, uri, onBackClicked)) { invoke() }
                }

                // Tapping the preview toggles the sound state
                Box(modifier = Modifier.fillMaxSize().noRippleClickable {
                    isSoundOn = !isSoundOn
                    viewModel.isSoundOn.value = isSoundOn
                }) {
                    // The icon is drawn only while muted. Tapping it unmutes, while a tap
                    // elsewhere on the overlay toggles either way.
                    if (!isSoundOn) {
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(scaledDpInt(48))
                                .noRippleClickable {
                                    isSoundOn = true
                                    viewModel.isSoundOn.value = true
                                }
                                .align(Alignment.Center)
                        )
                    }
                }
            }

            // Export Options section
            Box(modifier = Modifier
                .fillMaxWidth(1f)
                .weight(0.27f)) {

                showExportOptions(uri, title)
            }
        }
        if (viewModel.isSettingsActionVisible.value) {
            // Copies the local flag back into the view model.
            SettingsEnableAction { viewModel.isSoundOn.value = isSoundOn }
        }
    }
    BackHandler { onBackClicked() }
}
