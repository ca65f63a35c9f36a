/*
 * Draws one pager page: a container node wraps an h_2.a grid call with columns from b_2.a_2(3),
 * grid state from g0_2.a and a StickerGridContent for the current page index. The content object
 * is kept in a composer slot, so only items, page and onItemClick trigger a new one; listState and
 * visibleState stay as first captured until then.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import M.b_2
import M.g0_2
import M.h_2
import N.N_2
import U0.g_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import w0.d_2
import w0.i_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class StickerPagerContent(
    @JvmField val items: List<Any?>,
    @JvmField val onItemClick: Function1<Any?, Unit>,
    @JvmField val listState: q0_2,
    @JvmField val visibleState: s0_2<Boolean>
) : Function4<N_2, Int, m_2, Int, Unit> {
    override fun invoke(
        pagerScope: N_2,
        page: Int,
        composer: m_2,
        flags: Int
    ) {
        val fillMaxSize = c1_2.c
        val measurePolicy = j_2.d(d_2.a_2.e, false)
        val compositeKeyHash = composer.d().hashCode()
        val localMap = composer.e()
        val chainedModifier = i_2.c(composer, fillMaxSize)
        val applier = g_2.a_2.b_4
        // If composer.x() returns null, i_2.b() runs and a NullPointerException follows, so no
        // node is emitted.
        if (composer.x() == null) {
            androidx.compose.runtime.i_2.b()
            throw NullPointerException()
        }
        // Emit the container layout node
        composer.j()
        if (composer.v()) {
            composer.K(applier)
        } else {
            composer.f()
        }
        Q1_2.c(composer, measurePolicy, g_2.a_2.g_4)
        Q1_2.c(composer, localMap, g_2.a_2.f_4)
        Q1_2.a(composer, compositeKeyHash, g_2.a_2.j)
        Q1_2.b(composer, g_2.a_2.k)
        Q1_2.c(composer, chainedModifier, g_2.a_2.d_4)
        val gridState = g0_2.a(composer)
        val columns = b_2.a_2(3)
        // Page counts as changed when (flags and 0x30) is 32, or when (flags and 0x70) xor 0x30
        // exceeds 32 and composer.s(page) says so: flags 0x20 gives true outright, flags 0 asks
        // composer.s, flags 0x10 gives false.
        val changed = composer.I(items) or
            ((((flags and 0x70) xor 0x30) > 32 && composer.s(page)) || (flags and 0x30) == 32)
        val changedWithClick = changed or composer.o(onItemClick)
        var content = composer.G()
        // Rebuilt when any of those changed or the slot still holds m_2.a_2.a.
        if (changedWithClick || content === m_2.a_2.a) {
            val newContent = StickerGridContent(items, page, listState, onItemClick, visibleState)
            composer.B(newContent)
            content = newContent
        }
        h_2.a(
            columns,
            fillMaxSize,
            gridState,
            null, null, null, null, false, null,
            content as Function1<M.N_2, Unit>,
            composer, 48, 1016
        )
        composer.g()
    }
}
