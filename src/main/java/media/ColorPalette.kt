package media

import D0.A_2
import D0.C_2
import D0.v_2

class ColorPalette {
    companion object {
        const val PALETTE_SIZE = 0

        /**
         * Runs once, when the companion is first initialized. Values above Int.MAX_VALUE go
         * through C_2.d as Long.
         */
        init{
            v_2.a_2.c(
                listOf(
                A_2(C_2.b(51186957)),
                A_2(C_2.b(957156621)),
                A_2(C_2.b(1913457933)),
                A_2(C_2.d(2735541517L)),
            ))

            v_2.a_2.c(listOf(
                A_2(C_2.d(4291341211L)),
                A_2(C_2.d(2451973156L)),
            ))

            v_2.a_2.c(
            listOf(
                A_2(C_2.b(84741389)),
                A_2(C_2.b(1343032589)),
                A_2(C_2.b(1879903501)),
                A_2(C_2.d(2232225037L)),
                A_2(C_2.d(4279045389L)),
            ))

        }
    }

}
