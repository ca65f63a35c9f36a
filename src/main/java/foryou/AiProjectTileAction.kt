package foryou

import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import dimens.Dimens
import app.material.c3_2
import app.material.p0_2
import app.material.q0_2

/**
 * Item content for one list slot. The item is ignored; it draws a 24dp element inside a full-width
 * box padded by 16dp.
 */
class AiProjectTileAction : Function3<L.e_2, androidx.compose.runtime.m_2, Int, Unit> {

    override operator fun invoke(
        item: L.e_2,
        composer: androidx.compose.runtime.m_2,
        index: Int
    ) {
        val composerLocal = composer
        val mask = index

        // The body runs only when A returns true for the low bit and the 0x11 check; otherwise
        // only k() is called.
        if (composerLocal.A(mask and 1, (mask and 0x11) != 16)) {

            val baseMod = w0.l_2.a_2.b

            val fillMod = c1_2.e(baseMod, 1.0f)

            val paddedMod = I0_2.f(
                fillMod,
                Dimens.dp(16, composerLocal, 6)
            )

            val policy = androidx.compose.foundation.layout.j_2.d(
                w0.d_2.a_2.e,
                false
            )

            val keyHash = composerLocal.d().hashCode()

            val localMap = composerLocal.e()

            val lambdaModifier = w0.i_2.c(composerLocal, paddedMod)

            val applierFun = U0.g_2.a_2.b_4

            if (composerLocal.x() == null) {
                androidx.compose.runtime.i_2.b()
            }

            composerLocal.j()

            // When v() is true the applier factory is handed to K; otherwise f() is called
            // instead. Both paths precede the setters below.
            if (composerLocal.v()) {
                composerLocal.K(applierFun)
            } else {
                composerLocal.f()
            }

            // Policy, local map, key hash and modifier are written in this order, after the K/f
            // branch and before the child call.
            Q1_2.c(composerLocal, policy, U0.g_2.a_2.g_4)
            Q1_2.c(composerLocal, localMap, U0.g_2.a_2.f_4)
            Q1_2.a(composerLocal, keyHash, U0.g_2.a_2.j)
            Q1_2.b(composerLocal, U0.g_2.a_2.k)
            Q1_2.c(composerLocal, lambdaModifier, U0.g_2.a_2.d_4)

            // The child is sized 24dp from the plain base modifier, not the padded one. Its color
            // comes from the p0_2 read at q0_2.a.
            c3_2.a(
                c1_2.n(
                    baseMod,
                    Dimens.dp(24, composerLocal, 6)
                ),
                (composerLocal.O(q0_2.a) as p0_2).a,
                0.0f,
                0L,
                0,
                0.0f,
                composerLocal,
                0,
                60
            )

            composerLocal.g()

        } else {
            composerLocal.k()
        }
    }
}
