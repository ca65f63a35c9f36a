package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import ads3.AdPlacements
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.q0_2
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAdComposable
import common.IntStateAction
import common.StateAction
import app.compose.lambdas.GifComposablesKt
import app.compose.lambdas.MediaDecoderSupport
import app.remotes.Remotes
import app.talnedor.processors.ScreenDimensionsKt
import app.ads.nativead.CaptionSpacer
import app.ui.theme.AppTheme

class DashboardScreenContent2(
    private val activity: MainActivity,
    private val showBanner: MutableState<Boolean>,
    private val bannerSlot: q0_2
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MainActivity.Companion.initialIndex
        // When the parameters are unchanged and skipping is allowed, the whole tree is skipped
        // through skipToGroupEnd below.
        if (composer.A(changed and 1, (changed and 3) != 2)) {
            // This is the outer container. The weighted content box goes first and the optional
            // banner follows it.
            val columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.d().hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val baseModifier = w0.l_2.a_2.b
            val columnModifier = w0.i_2.c(composer, baseModifier)
            val nodeFactory = U0.g_2.a_2.b_4
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
            }
            // A node is created on first composition and reused on recomposition. Either way it
            // must be closed by a matching endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These setters write policy, locals, key hash and modifier into the current node.
            // They must run after the node is started.
            Q1_2.c(composer, columnPolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, columnLocalMap, U0.g_2.a_2.f_4)
            Q1_2.a(composer, columnKeyHash, U0.g_2.a_2.j)
            Q1_2.b(composer, U0.g_2.a_2.k)
            Q1_2.c(composer, columnModifier, U0.g_2.a_2.d_4)
            val fillModifier = androidx.compose.foundation.layout.c1_2.c
            // The weight must be greater than zero. The literal 1.0 always passes this check.
            if (!(1.0f > 0.0)) {
                K.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set makes the content box take all space the banner leaves
            // free.
            val weightModifier = fillModifier.then(androidx.compose.foundation.layout.s0_2(1.0f, true))
            val topStart = w0.d_2.a_2.a
            val contentPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
            val contentKeyHash = composer.d().hashCode()
            val contentLocalMap = composer.currentCompositionLocalMap
            val contentModifier = w0.i_2.c(composer, weightModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.i_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, contentPolicy, U0.g_2.a_2.g_4)
            Q1_2.c(composer, contentLocalMap, U0.g_2.a_2.f_4)
            MediaDecoderSupport.setupItemLayout(contentKeyHash, composer, U0.g_2.a_2.j, composer, U0.g_2.a_2.k)
            Q1_2.c(composer, contentModifier, U0.g_2.a_2.d_4)
            // The view model is held as a Lazy, so reading value here creates it on first use.
            RootScreenNode((activity.dashboardViewModel as Lazy<*>).value as DashboardViewModel, composer, 0)
            composer.endNode()
            // While showBanner is true this branch emits nothing. The banner path runs only while
            // it is false.
            if (showBanner.value) {
                composer.startReplaceGroup(1272713297)
            } else {
                composer.startReplaceGroup(1565471306)
                // A null unit id for this remote placement means no banner is shown, and the inner
                // group stays empty.
                val bannerUnitId = AdPlacements.bannerUnitId(activity, Remotes.dashboardBanner)
                if (bannerUnitId == null) {
                    composer.startReplaceGroup(1284970231)
                } else {
                    composer.startReplaceGroup(1284970232)
                    GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(2, composer, 6), composer, 0)
                    // The banner container is 56 scaled units tall, with 2 scaled units of padding
                    // on each axis, over the theme background.
                    val containerModifier = E.p_2.b(
                        androidx.compose.foundation.layout.I0_2.g(
                            androidx.compose.foundation.layout.c1_2.u(CaptionSpacer.scaledHeight(56, composer, 6, baseModifier, 1.0f), null, 3),
                            ScreenDimensionsKt.scaledDpInt(2, composer, 6),
                            ScreenDimensionsKt.scaledDpInt(2, composer, 6)
                        ),
                        AppTheme.colors().backgroundColor,
                        D0.e0_2.a
                    )
                    val containerPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
                    val containerKeyHash = composer.d().hashCode()
                    val containerLocalMap = composer.currentCompositionLocalMap
                    val containerMaterialized = w0.i_2.c(composer, containerModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.i_2.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Q1_2.c(composer, containerPolicy, U0.g_2.a_2.g_4)
                    Q1_2.c(composer, containerLocalMap, U0.g_2.a_2.f_4)
                    MediaDecoderSupport.setupItemLayout(containerKeyHash, composer, U0.g_2.a_2.j, composer, U0.g_2.a_2.k)
                    Q1_2.c(composer, containerMaterialized, U0.g_2.a_2.d_4)
                    // The click action is created once and kept across recompositions through the
                    // remembered slot.
                    var clickAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (clickAction == empty) {
                        clickAction = com.google.firebase.ai.type.C_2(1)
                        composer.updateRememberedValue(clickAction)
                    }
                    val clickableModifier = E.N_2.c(fillModifier, false, null, null, clickAction as () -> Unit, 15)
                    val adPolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
                    val adKeyHash = composer.d().hashCode()
                    val adLocalMap = composer.currentCompositionLocalMap
                    val adModifier = w0.i_2.c(composer, baseModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.i_2.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Q1_2.c(composer, adPolicy, U0.g_2.a_2.g_4)
                    Q1_2.c(composer, adLocalMap, U0.g_2.a_2.f_4)
                    MediaDecoderSupport.setupItemLayout(adKeyHash, composer, U0.g_2.a_2.j, composer, U0.g_2.a_2.k)
                    Q1_2.c(composer, adModifier, U0.g_2.a_2.d_4)
                    val slotIndex = bannerSlot.intValue
                    var slotAction: Any? = composer.rememberedValue()
                    if (slotAction == empty) {
                        slotAction = IntStateAction(bannerSlot, 4)
                        composer.updateRememberedValue(slotAction)
                    }
                    // The close action is rebuilt when showBanner changes, so it always writes to
                    // the current state object.
                    val stateChanged = composer.changed(showBanner)
                    var closeAction: Any? = composer.rememberedValue()
                    if (stateChanged || closeAction == empty) {
                        closeAction = StateAction(showBanner, 3)
                        composer.updateRememberedValue(closeAction)
                    }
                    // Banner clicks are consumed by the remembered action. Slot and close
                    // callbacks update bannerSlot and showBanner.
                    BannerAdComposable.BannerAd(clickableModifier, slotIndex, 2131558430, "dashboard", bannerUnitId, activity, slotAction as () -> Unit, closeAction as () -> Unit, composer, 12585984, 64)
                    // The first endNode closes the ad box and the second closes the banner
                    // container.
                    composer.endNode()
                    composer.endNode()
                    GifComposablesKt.VerticalSpacer(ScreenDimensionsKt.scaledDpInt(1, composer, 6), composer, 0)
                }
                composer.endReplaceGroup()
            }
            // This closes whichever outer replace group was started. Both branches start exactly
            // one.
            composer.endReplaceGroup()
            // This closes the outer container node opened at the top.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
