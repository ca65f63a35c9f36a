/*
 * Holds one untracked composable lambda, created once, that wraps EmptyItemContent.
 */
package foryou

import androidx.compose.runtime.internal.composableLambdaInstance

object EmptyItemHolder {
    @JvmField
    val Item = composableLambdaInstance(
        -525480708,
        false,
        EmptyItemContent()
    )
}
