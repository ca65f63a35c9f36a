package app.startup

import composition.ComposableBlock

/**
 * Each block is created once and shared by every caller.
 */
object UpdateDialogComposables {
    @JvmField
    val restartButton = ComposableBlock(-1889862114, RestartButtonContent(), false)

    @JvmField
    val retryButton = ComposableBlock(-747514529, RetryButtonContent(), false)

    @JvmField
    val textButton = ComposableBlock(278289095, TextButtonContent(), false)
}
