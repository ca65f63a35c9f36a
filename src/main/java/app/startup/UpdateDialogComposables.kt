/*
 * Wraps the restart, retry and not-now button contents once as untracked composable lambdas with
 * fixed keys, exposed as static fields.
 */
package app.startup

import androidx.compose.runtime.internal.composableLambdaInstance

object UpdateDialogComposables {
    @JvmField
    val restartButton = composableLambdaInstance(-1889862114, false, RestartButtonContent())

    @JvmField
    val retryButton = composableLambdaInstance(-747514529, false, RetryButtonContent())

    @JvmField
    val textButton = composableLambdaInstance(278289095, false, TextButtonContent())
}
