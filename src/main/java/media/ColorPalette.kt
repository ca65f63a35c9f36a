package media

import androidx.compose.ui.graphics.Brush as v_2
import androidx.compose.ui.graphics.Color as A_2

class ColorPalette {
    companion object {
        const val PALETTE_SIZE = 0

        /**
         * Runs once, when the companion is first initialized. Values above Int.MAX_VALUE go
         * through C_2.d as Long.
         */
        init{
            v_2.linearGradient(
                listOf(
                A_2(51186957),
                A_2(957156621),
                A_2(1913457933),
                A_2(2735541517L),
            ))

            v_2.linearGradient(listOf(
                A_2(4291341211L),
                A_2(2451973156L),
            ))

            v_2.linearGradient(
            listOf(
                A_2(84741389),
                A_2(1343032589),
                A_2(1879903501),
                A_2(2232225037L),
                A_2(4279045389L),
            ))

        }
    }

}
