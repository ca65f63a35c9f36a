/*
 * Declares a companion holding a compile-time size constant and an initializer that builds linear
 * gradient brushes from packed ARGB color values the first time the companion is loaded.
 */
package media

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class ColorPalette {
    companion object {
        /**
         * As a const, the value is inlined into callers at compile time, so changing it needs
         * those callers rebuilt.
         */
        const val PALETTE_SIZE = 0

        /**
         * Runs once, when the companion is first initialized. Values above Int.MAX_VALUE are
         * written as Long.
         */
        init{
            Brush.linearGradient(
                listOf(
                Color(51186957),
                Color(957156621),
                Color(1913457933),
                Color(2735541517L),
            ))

            Brush.linearGradient(listOf(
                Color(4291341211L),
                Color(2451973156L),
            ))

            Brush.linearGradient(
            listOf(
                Color(84741389),
                Color(1343032589),
                Color(1879903501),
                Color(2232225037L),
                Color(4279045389L),
            ))

        }
    }

}
