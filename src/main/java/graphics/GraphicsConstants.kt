package graphics

import D0.A_2
import F0.e_2

interface GraphicsConstants {

    companion object {
        /**
         * Evaluated once when the companion is first loaded, so loading it also initializes
         * Defaults.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            // Reading the field makes sure Defaults is initialized.
            Defaults.zero
            return true
        }
    }

    object Defaults {
        val zero = 0

        // Default draw block: a rectangle in the A_2.m color with all other arguments left at their defaults.
        val ResetLayer: (e_2) -> Unit = { scope ->
            e_2.W(scope, A_2.m, 0L, 0L, 0.0f, 0, 126)
        }
    }
}
