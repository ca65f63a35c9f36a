package app.effects2

import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import app.ads.nativead.NativeAdContainer
import callbacks.ActionLambda
import app.remotes.Remotes
import app.talnedor.processors.ScreenDimensionsKt
import app.ui.theme.AppTheme

// Composable content lambda shared by two call sites.
// Kind 0: lazy list item showing the first group's name followed by the group count.
// Other kinds: card content hosting the native ad banner.
class ContentLambda(val kind: Int, val capturedValue: Any?, val extra: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The suppression covers the casts of Any? to ArrayList<EffectInstance> and to
     * Function0<Unit>. Type arguments are erased at runtime, so only the raw ArrayList and
     * Function0 types are checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        // Only kind 0 takes the list-item branch, and every other value takes the ad branch. The
        // first argument a1 is never read by either branch.
        if (kind == 0) {
            val groups = capturedValue as ArrayList<EffectInstance>
            // extra must be a non-null String here, or the cast throws before anything is emitted.
            val baseName = extra as String
            val composer = a2 as m_2
            val changed = a3 as Int
            // Worked example: changed = 0x13 gives 1 and (0x13 and 0x11) = 17, so the second
            // argument is true. changed = 0x10 gives 0 and 16, so the second argument is false.
            if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                val modifierCompanion = w0.l_2.a_2.b
                val modifier = c1_2.e(modifierCompanion, 1.0f)
                val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                val keyHash = composer.d().hashCode()
                val localMap = composer.e()
                val materialized = w0.i_2.c(composer, modifier)
                val factory = U0.g_2.a_2.b_4
                // When x() returns null, i_2.b() is called first. The NullPointerException is
                // thrown only if that call returns normally.
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(factory)
                } else {
                    composer.f()
                }
                // Both branches make these five calls in the same order with the same keys, so a
                // change here should be mirrored in the ad branch.
                Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
                Q1_2.a(composer, keyHash, U0.g_2.a_2.j)
                Q1_2.b(composer, U0.g_2.a_2.k)
                Q1_2.c(composer, materialized, U0.g_2.a_2.d_4)
                val current = groups.firstOrNull()
                // The label prefers the first group's own baseName and falls back to extra when
                // the list is empty or that name is null. For example, three groups whose first is
                // named "Blur" give "Blur (3x)", and an empty list with extra "Echo" gives "Echo
                // (0x)".
                val label = if (current != null) current.baseName ?: baseName else baseName
                val count = groups.size
                val compositeStr = "${label} (${count}x)"
                val fontSize = ScreenDimensionsKt.scaledSp(11, composer, 6)
                val fontWeight = i1.D_2.k
                val color = AppTheme.getThemeStyle().color
                // Only the first and fourth padding values are non-zero, and each is computed
                // separately from scaledDp(4, composer, 6).
                val padded = I0_2.j(
                    modifierCompanion,
                    ScreenDimensionsKt.scaledDp(4, composer, 6),
                    0.0f,
                    0.0f,
                    ScreenDimensionsKt.scaledDp(4, composer, 6),
                    6
                )
                val center = w0.d_2.a_2.d
                h0.g5_2.b(
                    compositeStr, androidx.compose.foundation.layout.p_2.a.i(padded, center), color, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262056
                )
                composer.g()
            } else {
                // k() is reached only when A(...) returned false, so no text is built on this
                // path.
                composer.k()
            }
            // Unit is returned whichever path ran, so callers get no signal about whether content
            // was emitted.
            return Unit
        } else {
            // Native ad banner rendering
            val adState = capturedValue as androidx.compose.runtime.s0_2
            val context = extra as Context
            val composerRoot = a2 as m_2
            val changedRoot = a3 as Int
            if (composerRoot.A(changedRoot and 1, (changedRoot and 0x11) != 16)) {
                // The flag is true only when Remotes.endTabIndex equals 2. It is re-read on every
                // pass through this branch rather than remembered.
                val shouldShowAd = Remotes.endTabIndex == 2
                val fillModifier = c1_2.c
                val measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                val keyHash = composerRoot.d().hashCode()
                val localMap = composerRoot.e()
                val materialized = w0.i_2.c(composerRoot, fillModifier)
                val factory = U0.g_2.a_2.b_4
                if (composerRoot.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composerRoot.j()
                if (composerRoot.v()) {
                    composerRoot.K(factory)
                } else {
                    composerRoot.f()
                }
                Q1_2.c(composerRoot, measurePolicy, U0.g_2.a_2.g_4)
                Q1_2.c(composerRoot, localMap, U0.g_2.a_2.f_4)
                Q1_2.a(composerRoot, keyHash, U0.g_2.a_2.j)
                Q1_2.b(composerRoot, U0.g_2.a_2.k)
                Q1_2.c(composerRoot, materialized, U0.g_2.a_2.d_4)
                // Remembered once per composition slot
                var dismiss = composerRoot.G()
                // A new ActionLambda(3) is created only when G() returns the m_2.a_2.a sentinel.
                // It is then stored with B, so later passes reuse the stored instance.
                if (dismiss === m_2.a_2.a) {
                    dismiss = ActionLambda(3)
                    composerRoot.B(dismiss)
                }
                // The remembered object must be a Function0, or the cast fails at this call.
                NativeAdContainer.NativeAdBanner(
                    adState,
                    shouldShowAd,
                    context,
                    fillModifier,
                    dismiss as Function0<Unit>,
                    composerRoot,
                    27654
                )
                composerRoot.g()
            } else {
                composerRoot.k()
            }
            return Unit
        }
    }
}
