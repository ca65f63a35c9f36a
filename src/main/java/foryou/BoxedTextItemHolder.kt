/*
 * Holds one untracked composable lambda, created once, that wraps AiProjectTileAction.
 */
package foryou

import androidx.compose.runtime.internal.composableLambdaInstance

object BoxedTextItemHolder {
    @JvmField
    val Item = composableLambdaInstance(
        -396295980,
        false,
        AiProjectTileAction()
    )
}
