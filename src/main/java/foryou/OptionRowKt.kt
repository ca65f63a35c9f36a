package foryou

import E.v0_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.runtime.Q1_2
import dimens.Dimens
import app.material.g5_2
import modifiers.ClickAction
import modifiers.ClickableModifiers
import app.ui.theme.AppTheme

/**
 * Full-width 44dp row holding an icon, an 8dp gap and the title text. Tapping the row runs
 * onClickItem.
 */
fun OptionRow(
    title: String,
    icon: Int,
    onClickItem: Function0<Unit>,
    composer: androidx.compose.runtime.m_2,
    index: Int,
) {
    val composerObj = composer

    val composerState = composerObj.w(1203292723)

    // The title's check sets 0x4 when o returns true, else 0x2. The icon's check sets 0x20 or 0x10
    // the same way.
    var mask = 0
    mask = if (composerState.o(title)) {
        mask or 0x4      // 0b100
    } else {
        mask or 0x2      // 0b010
    }

    mask = if (composerState.s(icon)) {
        mask or 0x20     // 0b100000
    } else {
        mask or 0x10     // 0b10000
    }

    // The caller's index bits are merged with the two checks; the gate, painter and text calls all
    // read this combined value.
    val combinedMask = mask or index

    // 0x93 covers the low bit and both parameter fields, and 146 is 0x92. The body runs only when
    // A returns true; otherwise only k() is called.
    if (composerState.A(combinedMask and 1, (combinedMask and 0x93) != 146)) {

        val baseModifier = c1_2.e(
            w0.l_2.a_2.b,
            1.0f
        )

        val heightModifier = c1_2.g(
            baseModifier,
            Dimens.dp(44, composerState, 6)
        )

        val paddedModifier = I0_2.g(
            heightModifier,
            Dimens.dp(2, composerState, 6),
            Dimens.dp(8, composerState, 6)
        )

        // Uses the cardBackground color with a shape built from 12dp.
        val backgroundModifier = E.p_2.b(
            paddedModifier,
            AppTheme.colors().cardBackground,
            Q.f_2.b(Dimens.dp(12, composerState, 6))
        )

        // The ClickAction is created and stored with B only when G returns the empty marker
        // m_2.a_2.a; later runs reuse the stored instance.
        var clickCallback = composerState.G()

        if (clickCallback == androidx.compose.runtime.m_2.a_2.a) {
            clickCallback = ClickAction(
                1,
                onClickItem
            )
            composerState.B(clickCallback)
        }

        val clickableModifier = ClickableModifiers.clickable(
            backgroundModifier,
            0L,
            clickCallback as Function0<Unit>,
            composerState,
            0,
            3
        )

        val rowPolicy = W0_2.a(
            androidx.compose.foundation.layout.c_2.a_2.b,
            w0.d_2.a_2.k,
            composerState,
            54
        )

        val keyHash = composerState.T.hashCode()

        val localMap = composerState.R()

        val lambdaModifier = w0.i_2.c(
            composerState,
            clickableModifier
        )

        val applierFactory = U0.g_2.a_2.b_4

        composerState.j()

        if (composerState.S) {
            composerState.K(applierFactory)
        } else {
            composerState.f()
        }

        Q1_2.c(
            composerState,
            rowPolicy,
            U0.g_2.a_2.g_4
        )

        Q1_2.c(
            composerState,
            localMap,
            U0.g_2.a_2.f_4
        )

        Q1_2.a(
            composerState,
            keyHash,
            U0.g_2.a_2.j
        )

        Q1_2.b(
            composerState,
            U0.g_2.a_2.k
        )

        Q1_2.c(
            composerState,
            lambdaModifier,
            U0.g_2.a_2.d_4
        )

        // Shifting right by 3 and masking 0x0E moves the icon's bits into the low field. Example:
        // 0x20 becomes 0x04, 0x10 becomes 0x02.
        val painter = Z0.b_2.a(
            icon,
            composerState,
            (combinedMask shr 3) and 0x0E
        )

        val tintColor = D0.s_2(
            AppTheme.colors().iconTint,
            5
        )

        v0_2.a(
            painter,
            null,
            null,
            null,
            null,
            0.0f,
            tintColor,
            composerState,
            56,
            60
        )

        e1_2.a(
            composerState,
            c1_2.r(
                w0.l_2.a_2.b,
                Dimens.dp(8, composerState, 6)
            )
        )

        val textSize = Dimens.sp(12, composerState, 6)

        val textColor = AppTheme.colors().textColor

        // combinedMask and 0x0E passes the title's bits through, with 0x30 added.
        g5_2.b(
            title,
            c1_2.v(
                w0.l_2.a_2.b,
                null,
                3
            ),
            textColor,
            textSize,
            null,
            null,
            null,
            0L,
            null,
            q1.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            composerState,
            combinedMask and 0x0E or 0x30,
            0,
            261096
        )

        composerState.X(true)

    } else {
        composerState.k()
    }

    // Stores an OptionRowLambda built from the same four arguments on Z()'s result. Nothing is
    // stored when Z() returns null.
    composerState.Z()?.d =
        OptionRowLambda(onClickItem, title, icon, index)
}
