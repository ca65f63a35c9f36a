/*
 * Turns off video prewarming on this builder and returns it for chaining.
 */
package androidx.media3.transformer

fun CompositionPlayer.Builder.disableVideoPrewarming(): CompositionPlayer.Builder =
    setVideoPrewarmingEnabled(false)
