/*
 * Holds three composable lambdas, created once with the object, each showing a single string
 * resource as Text for the sticker, filter and effects tab content.
 */
package app.imageeditor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletons {
    val stickerTabContent: @Composable () -> Unit = {
        Text(stringResource(2131953014))
    }

    val filterTabContent: @Composable () -> Unit = {
        Text(stringResource(2131953136))
    }

    val effectsTabContent: @Composable () -> Unit = {
        Text(stringResource(2131951753))
    }
}
