/*
 * Composes each segment of a text as its own layout node. The changed flags and the composer's
 * equality checks decide whether the body can be skipped. Each node gets the shared
 * ChildLayoutMeasurePolicy, the current composition locals, the composite hash and a modifier.
 * Then the segment's content lambda receives the slice of text between its start and end. A
 * RenderSegmentsRestart is stored in the scope, so a restart reruns this with the same arguments.
 */
package R

object SegmentRenderer {
    /**
     * A ready pair of empty lists, typed like the two segment list kinds.
     */
    val emptySegments: Pair<List<e1.b_2.c_2<e1.u_2>>, List<e1.b_2.c_2<(String, androidx.compose.runtime.m_2, Int) -> Unit>>> =
        emptyList<e1.b_2.c_2<e1.u_2>>() to emptyList()

    // Emits one layout node per segment and fills it with the segment's content.
    fun renderSegments(
        text: e1.b_2,
        segments: List<e1.b_2.c_2<(String, androidx.compose.runtime.m_2, Int) -> Unit>>,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        val restartComposer = composer.w(-1794596951)
        var dirty: Int
        // When bits 0x6 of changed are zero, the composer decides for text, giving 4 if it differs
        // and 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.o(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 0x30 play the same role for segments, giving 32 for changed and 16 for same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.I(segments)) 32 else 16)
        }
        // The body is skipped only when both inputs are the same and bit 0 is clear. For example,
        // dirty 18 (2|16) skips, while 20 (4|16) masks to 16 and renders.
        if (restartComposer.A(dirty and 1, (dirty and 0x13) != 18)) {
            val size = segments.size
            for (n in 0 until size) {
                val s = segments[n]
                val content = s.a
                val start = s.b
                val end = s.c
                // The stateless policy is stored once per slot, and later passes read the stored
                // object back.
                var remembered = restartComposer.G()
                if (remembered === androidx.compose.runtime.m_2.a_2.a) {
                    remembered = ChildLayoutMeasurePolicy
                    restartComposer.B(remembered)
                }
                val measurePolicy = remembered as androidx.compose.ui.layout.Z_2
                val hash = restartComposer.T.hashCode()
                val locals = restartComposer.R()
                val modifier = w0.i_2.c(restartComposer, w0.l_2.a_2.b)
                val factory = U0.g_2.a_2.b_4
                restartComposer.j()
                // While inserting, a new node comes from factory; otherwise the existing node is
                // reused.
                if (restartComposer.S) {
                    restartComposer.K(factory)
                } else {
                    restartComposer.f()
                }
                androidx.compose.runtime.Q1_2.c(restartComposer, measurePolicy, U0.g_2.a_2.g_4)
                androidx.compose.runtime.Q1_2.c(restartComposer, locals, U0.g_2.a_2.f_4)
                androidx.compose.runtime.Q1_2.a(restartComposer, hash, U0.g_2.a_2.j)
                androidx.compose.runtime.Q1_2.b(restartComposer, U0.g_2.a_2.k)
                androidx.compose.runtime.Q1_2.c(restartComposer, modifier, U0.g_2.a_2.d_4)
                // The content lambda receives the c of text.subSequence(start, end) and changed
                // flags of 0.
                content(text.subSequence(start, end).c, restartComposer, 0)
                restartComposer.X(true)
            }
        } else {
            restartComposer.k()
        }
        // The scope is null when nothing can restart this group, and then no restart lambda is
        // kept.
        val scope = restartComposer.Z()
        if (scope != null) {
            scope.d = RenderSegmentsRestart(text, segments, changed)
        }
    }
}
