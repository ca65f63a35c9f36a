/*
 * Holds one shared composable lambda that wraps GifImageContent.
 */
package app.prefs

import r0.ComposableLambdaInstance

object GifImageComposables {
    @JvmField
    val gifImageComposable = ComposableLambdaInstance(
        -1354365877,
        GifImageContent(),
        false
    )
}
