package app.animation

/** Where a text animation plays: as the text comes in, as it goes out, or looping between. */
enum class AnimationCategory { IN, OUT, LOOP }
