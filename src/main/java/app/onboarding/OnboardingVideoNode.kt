package app.onboarding

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Q1_2
import analytics.events.OnboardingEvents
import app.talnedor.processors.ScreenDimensionsKt
import app.inapp.models.InitialScreens
import app.paywall8.ControlButtonsKt
import app.prefs.PreferenceUtils
import app.remotes.Remotes
import app.ui.ComposeButton
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.util.UiUtils
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayerKt

class OnboardingVideoNode(nodeContext: NodeContext, val context: Context, val onNextClick: Transition) :
    LeafNode(nodeContext) {

    /**
     * The "changed" bits from the caller say whether each parameter changed; dirty adds this
     * call's own checks so the body below can decide whether to skip.
     */
    override fun Content(modifier: w0.l_2, composer: androidx.compose.runtime.m_2, changed: Int) {
        val composer = composer.w(-1536249940)
        var dirty = changed
        // Bits 4/2 record whether modifier differs from the last composition; they are checked
        // only when the caller left both bits clear.
        if ((changed and 6) == 0) {
            dirty = (if (composer.o(modifier)) 4 else 2) or changed
        }
        // Bits 32/16 do the same for this node. Later cache checks test (dirty and 112) == 32.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.o(this)) 32 else 16)
        }
        // A value of 18 means both parameters reported unchanged, so the body may be skipped and
        // composer.k() runs instead.
        if (composer.A(dirty and 1, (dirty and 19) != 18)) {
            val empty = androidx.compose.runtime.m_2.a_2.a
            // The page index lives in a remembered slot starting at 0, so it survives
            // recomposition and is only created once.
            var rememberedPage: Any? = composer.G()
            if (rememberedPage === empty) {
                rememberedPage = androidx.compose.runtime.s1_2.a(0)
                composer.B(rememberedPage)
            }
            val videoUrl = rememberedPage as androidx.compose.runtime.q0_2

            // The application context is used when there is one, so the review manager does not
            // hold on to the passed context.
            val reviewManager: ReviewManager = ReviewManagerFactory.create(if (context.getApplicationContext() == null) context else context.getApplicationContext())
            val screens = ArrayList<InitialScreens>()

            // Each if/else opens exactly one group, and the X(false) after it closes that group.
            // Both branches must keep opening one, or the groups fall out of step.
            if (PreferenceUtils.getBoolean(context, "screen_one", true)) {
                composer.p(749818329)
                val title: String = Z0.d_2.b(composer, 2131953368)
                screens.add(
                    InitialScreens(title, "asset:///onboarding1.mp4"))
            }
            else composer.p(747938582)
            composer.X(false)

            if (PreferenceUtils.getBoolean(context, "screen_two", true)) {
                composer.p(750104242)
                val title: String = Z0.d_2.b(composer, 2131951930)
                screens.add(
                    InitialScreens(title, "asset:///onboarding2.mp4"))
            }
            else composer.p(747938582)
            composer.X(false)

            if (PreferenceUtils.getBoolean(context, "screen_three", true)) {
                composer.p(750398866)
                val title: String = Z0.d_2.b(composer, 2131952451)
                screens.add(
                    InitialScreens(title, "asset:///onboarding3.mp4"))
            }
            else composer.p(747938582)
            composer.X(false)

            // On the last intro page, ask for an in-app review after a short delay
            if (videoUrl.getIntValue() == screens.size - 1) {
                composer.p(750677959)
                if (Remotes.showReviewOnOnboarding) {
                    composer.p(750723777)
                    val changedReview: Boolean = ((dirty and 112) == 32) or composer.I(reviewManager)
                    var rememberedValue: Any? = composer.G()
                    if (changedReview || rememberedValue === empty) {
                        rememberedValue = RequestReviewAction(this, reviewManager)
                        composer.B(rememberedValue)
                    }
                    UiUtils.runDelayed(200L, rememberedValue as () -> Unit)
                }
                else composer.p(747938582)
                composer.X(false)
            }
            else composer.p(747938582)
            composer.X(false)

            // page must stay below screens.size because screens[page] is indexed directly. At
            // least one of the three screen preferences must therefore be true.
            val page = videoUrl.getIntValue()
            // Events name the position in the filtered list, not the video. With screen_one off,
            // onboarding2.mp4 is logged as intro_1.
            when (page) {
                0 -> OnboardingEvents.logOnboardingScreen("intro_1")
                1 -> OnboardingEvents.logOnboardingScreen("intro_2")
                2 -> OnboardingEvents.logOnboardingScreen("intro_3")
            }

            // Full-size box holding the video player and the bottom column
            val modifier2: w0.l_2 = modifier.then(androidx.compose.foundation.layout.c1_2.c)
            val measurePolicy: androidx.compose.ui.layout.Z_2 =
                androidx.compose.foundation.layout.j_2.d(
                    w0.d_2.a_2.a,
                    false
                )
            // This opens the outer box node. The second X(true) at 188 closes it, after the inner
            // column has been closed at 187.
            val currentCompositeKeyHash: Int = java.lang.Long.hashCode(composer.T)
            val currentCompositionLocalMap: androidx.compose.runtime.G0_2 = composer.R()
            val materializeModifier: w0.l_2 = w0.i_2.c(composer, modifier2)
            val nodeConstructor = U0.g_2.a_2.b_4
            composer.j()
            // A new node is constructed only while inserting. Otherwise the existing node is
            // reused and its properties are set again below.
            if (composer.S) {
                composer.K(nodeConstructor)
            } else {
                composer.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            Q1_2.c(composer, measurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = U0.g_2.a_2.f_4
            Q1_2.c(composer, currentCompositionLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, currentCompositeKeyHash, setCompositeKeyHash)
            val nodeUpdate = U0.g_2.a_2.k
            Q1_2.b(composer, nodeUpdate)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, materializeModifier, setModifier)
            IntrosVideoPlayerKt.IntrosVideoPlayer(
                Uri.parse(screens[page].videoUrl), 0, null,
                composer, 0, 6
            )

            val companion = w0.l_2.a_2.b
            val modifier3: w0.l_2 =
                androidx.compose.foundation.layout.I0_2.h(
                    androidx.compose.foundation.layout.c1_2.u(
                        companion,
                        null,
                        3
                    ), 0.0f, ScreenDimensionsKt.scaledDpInt(5, composer, 6), 1
                )
            val modifier4: w0.l_2 = androidx.compose.foundation.layout.I0_2.g(
                androidx.compose.foundation.layout.c1_2.u(
                    androidx.compose.foundation.layout.p_2.a.i(modifier3, w0.d_2.a_2.h),
                    null,
                    3
                ), ScreenDimensionsKt.scaledDpInt(12, composer, 6), ScreenDimensionsKt.scaledDpInt(5, composer, 6)
            )
            // This column holds the title and the next button and is closed by the first X(true).
            // handleAction runs outside both nodes.
            val measurePolicy2: androidx.compose.foundation.layout.x_2 = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.c,
                w0.d_2.a_2.n,
                composer,
                48
            )
            val currentCompositeKeyHash2: Int = java.lang.Long.hashCode(composer.T)
            val currentCompositionLocalMap2: androidx.compose.runtime.G0_2 = composer.R()
            val modifier5: w0.l_2 = w0.i_2.c(composer, modifier4)
            composer.j()
            if (composer.S) {
                composer.K(nodeConstructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, measurePolicy2, setMeasurePolicy)
            Q1_2.c(composer, currentCompositionLocalMap2, setCompositionLocalMap)
            Q1_2.a(composer, currentCompositeKeyHash2, setCompositeKeyHash)
            Q1_2.b(composer, nodeUpdate)
            Q1_2.c(composer, modifier5, setModifier)
            val modifier6: w0.l_2 = androidx.compose.foundation.layout.c1_2.e(
                companion,
                1.0f
            )
            val fontSize2: Long = ScreenDimensionsKt.scaledSp(22, composer, 6)
            val color2: Long = ColorPalette.titleColor
            val lineHeight2: Long = ScreenDimensionsKt.scaledSp(25, composer, 6)
            val letterSpacing2: Long = 0L
            h0.g5_2.b(screens[page].title, modifier6, color2, fontSize2, null, i1.D_2.m, TextStyles.fontFamily, letterSpacing2, null, null, lineHeight2, 0, false, 0, 0, null, composer, 14156208, 0, 259880)

            // The next-page action is rebuilt when screens or this node changes. Otherwise the
            // remembered one is reused.
            val screensChanged = composer.I(screens)
            val thisChanged = dirty and 112
            val changed3 = screensChanged or (thisChanged == 32)
            var next2: Any? = composer.G()
            if (changed3 || next2 === empty) {
                next2 = NextPageAction(videoUrl, screens, this)
                composer.B(next2)
            }
            ControlButtonsKt.nextButton(0.0f, null, next2 as () -> Unit, composer, 0, 3)
            composer.X(true)
            composer.X(true)
            val changed4 = (thisChanged == 32) or composer.I(screens)
            var next3: Any? = composer.G()
            if (changed4 || next3 === empty) {
                next3 = NextStepAction(videoUrl, screens, this)
                composer.B(next3)
            }
            ComposeButton.handleAction(0, 1, composer, next3 as () -> Unit, false)

        }
        else composer.k()
        // When non-null, the restart scope re-runs Content alone with the same modifier and the
        // original changed flags.
        val endRestartGroup: androidx.compose.runtime.Q0_2? = composer.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = ImageEditorState(this, modifier, changed)
        }
    }


}
