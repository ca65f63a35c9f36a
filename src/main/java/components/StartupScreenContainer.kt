package components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Full-screen frame of a start-up screen (the language picker). With backEnabled, system back
 * calls onBack; unless edgeToEdge, the content stays clear of the system bars.
 */
@Composable
fun StartupScreenContainer(
    backEnabled: Boolean,
    edgeToEdge: Boolean,
    onBack: () -> Unit,
    content: @Composable () -> Unit
) {
    BackHandler(enabled = backEnabled, onBack = onBack)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (edgeToEdge) Modifier else Modifier.systemBarsPadding())
    ) {
        content()
    }
}
