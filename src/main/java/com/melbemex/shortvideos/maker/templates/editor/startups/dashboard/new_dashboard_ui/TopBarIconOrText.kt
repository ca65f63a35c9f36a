/*
 * Draws the top-bar media inside one box node that it emits itself. It opens a reusable node,
 * passes the box policy, local map, key hash and modifier to the Q1_2 calls, then fills the node
 * with an image, a video player or nothing. When both imageRes and videoPath are set, the image
 * wins. Each branch has its own replace group with a distinct key, so changing the kind of media
 * rebuilds that part instead of reusing the other branch's slots.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import app.ads.nativead.CaptionSpacer
import topbar.TopBarMedia

class TopBarIconOrText(
    private val state: TopBarMedia
) : (B.r_2, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: B.r_2, composer: Composer, changed: Int) {
        val boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
        val boxKeyHash = composer.d().hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val baseModifier = w0.l_2.a_2.b
        val boxModifier = w0.i_2.c(composer, baseModifier)
        val nodeFactory = U0.g_2.a_2.b_4
        if (composer.applier == null) {
            androidx.compose.runtime.i_2.b()
        }
        // startReusableNode must be matched by the endNode at the bottom; an early return between
        // the two would leave the node open.
        composer.startReusableNode()
        // On the first composition at this spot, inserting is true and a node is built from the
        // factory; later recompositions reuse the existing node.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Q1_2.c(composer, boxPolicy, U0.g_2.a_2.g_4)
        Q1_2.c(composer, boxLocalMap, U0.g_2.a_2.f_4)
        Q1_2.a(composer, boxKeyHash, U0.g_2.a_2.j)
        Q1_2.b(composer, U0.g_2.a_2.k)
        Q1_2.c(composer, boxModifier, U0.g_2.a_2.d_4)
        val image = state.imageRes
        val video = state.videoPath
        if (image != null) {
            composer.startReplaceGroup(-2129276485)
            E.v0_2.a(
                Z0.b_2.a(image, composer, 0),
                null,
                CaptionSpacer.scaledHeight(200, composer, 6, baseModifier, 1.0f),
                null,
                androidx.compose.ui.layout.j_2.a_2.g,
                0.0f,
                null,
                composer,
                24632,
                104
            )
            composer.endReplaceGroup()
        } else if (video != null) {
            composer.startReplaceGroup(-2128368402)
            AssetVideoPlayer(video, CaptionSpacer.scaledHeight(200, composer, 6, baseModifier, 1.0f), 0, composer, 0)
            composer.endReplaceGroup()
        } else {
            // The empty case still opens and closes its own group, so every path emits exactly one
            // group inside the node.
            composer.startReplaceGroup(-2134891422)
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
}
