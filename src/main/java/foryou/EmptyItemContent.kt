package foryou

import M.v_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import dimens.Dimens
import app.material.c3_2

/**
 * Same box layout as AiProjectTileAction. The child call gets a null modifier and a zero color
 * instead of a 24dp size and theme color.
 */
class EmptyItemContent :
    Function3<v_2, androidx.compose.runtime.m_2, Int, Unit> {

    override operator fun invoke(
        item: v_2,
        composer: androidx.compose.runtime.m_2,
        index: Int
    ) {
        val composerObj = composer

        val mask = index

        // Same gate as AiProjectTileAction: the body runs only when A returns true; otherwise only
        // k() is called.
        if (composerObj.A(mask and 1, (mask and 0x11) != 16)) {

            val baseModifier = w0.l_2.a_2.b

            val sizedModifier = c1_2.e(
                baseModifier,
                1.0f
            )

            val paddedModifier = I0_2.f(
                sizedModifier,
                Dimens.dp(16, composerObj, 6)
            )

            val layoutPolicy = androidx.compose.foundation.layout.j_2.d(
                w0.d_2.a_2.e,
                false
            )

            val keyHash = composerObj.d().hashCode()

            val localMap = composerObj.e()

            val finalModifier = w0.i_2.c(
                composerObj,
                paddedModifier
            )

            val applierFactory = U0.g_2.a_2.b_4

            if (composerObj.x() == null) {
                androidx.compose.runtime.i_2.b()
            }

            composerObj.j()

            // K receives the factory only when v() is true; otherwise f() is called. The setters
            // below must follow either path.
            if (composerObj.v()) {
                composerObj.K(applierFactory)
            } else {
                composerObj.f()
            }

            Q1_2.c(composerObj, layoutPolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composerObj, localMap, U0.g_2.a_2.f_4)
            Q1_2.a(composerObj, keyHash, U0.g_2.a_2.j)
            Q1_2.b(composerObj, U0.g_2.a_2.k)
            Q1_2.c(composerObj, finalModifier, U0.g_2.a_2.d_4)

            // Null modifier and 0L color here, with 63 as the last argument, where
            // AiProjectTileAction passes 60.
            c3_2.a(
                null,
                0L,
                0.0f,
                0L,
                0,
                0.0f,
                composerObj,
                0,
                63
            )

            composerObj.g()

        } else {
            composerObj.k()
        }
    }
}
