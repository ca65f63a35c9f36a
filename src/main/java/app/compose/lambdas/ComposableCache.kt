/*
 * Holds one composable lambda instance, created once with a fixed key, not tracked, and running an
 * AiProjectTileAction block.
 */
package app.compose.lambdas

import androidx.compose.runtime.internal.composableLambdaInstance
import foryou.AiProjectTileAction

object ComposableCache {
    val PreviewContent =
        composableLambdaInstance (
            key = 461506870,
            tracked = false,
            block = AiProjectTileAction()
        )
}
