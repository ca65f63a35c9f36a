/*
 * Holds three composable lambda instances, each wrapping a lambda from another object under a
 * fixed integer key and created untracked.
 */
package app.paywall4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.captions.ComposeBranchLambda
import app.captions.IndexedItemsLambda
import app.export.text.headerItemContent

object Themes {
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(
        233043542,
        false,
        headerItemContent
    )

    @JvmField
    val branchLambda: ComposableLambda = composableLambdaInstance(
        -634038195,
        false,
        ComposeBranchLambda.muteAudioItem
    )

    @JvmField
    val indexedItemsLambda: ComposableLambda = composableLambdaInstance(
        -105797746,
        false,
        IndexedItemsLambda.paywallItemsColumn
    )
}
