/*
 * Packs four unrelated callbacks into one two-argument function object. The kind fixed at
 * construction picks the body, and payload and both arguments are cast to the types that body
 * needs. Kind 0 shows the theme mode dialog, kind 1 hands off to w6_2.a, and kind 2 builds the
 * settings screen inside a composition. Every other kind records a cancelled or failed purchase on
 * the paywall activity. Callers must pass values of the matching types, or a cast throws
 * ClassCastException.
 */
package app.theme

import D0.e0_2
import E.v0_2
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.R0_2
import com.inmobi.media.w6_2
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.features.settings.LoadingViewFactory
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsActions
import com.melbemex.shortvideos.maker.templates.editor.features.settings.SettingsBackHandler
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import analytics.events.PurchaseAnalytics
import app.ui.ColorResources
import app.ui.CommonWidgets
import app.ui.ComposeNodes
import app.ui.sdp
import app.util.DebugLog

/**
 * payload is the captured value, and its type depends on kind: a dismiss callback, a w6_2, a
 * SettingsViewModel or an AppOpenFailsPaywallActivity.
 */
class MultiLambda(private val payload: Any, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is ignored and the function becomes the payload with kind 0, so it serves
     * as the dialog's dismiss callback.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int, function: Function0<Unit>) : this(function, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p2 is never read in this branch, so any value is accepted there.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = payload as Function0<Unit>
                val composer = p1 as Composer
                ThemeSettings.ThemeModeDialog(onDismiss, composer, R0_2.a(1))
                Unit
            }
            // Returns whatever w6_2.a returns. The Map cast checks only that p2 is a Map, because
            // its key and value types are erased at runtime.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                w6_2.a(payload as w6_2, p1 as String, p2 as Map<String, Any>)
            }
            2 -> {
                val viewModel = payload as SettingsViewModel
                val composer = p1 as Composer
                // p2 must be a boxed Int. For example, flags = 3 gives (3 and 3) != 2, which is
                // true, and flags = 2 gives false; that result goes to composer.A together with
                // the low bit.
                val flags = p2 as Int
                if (composer.A(flags and 1, (flags and 3) != 2)) {
                    val fillMaxSize = c1_2.c
                    val columnModifier = E.p_2.b(fillMaxSize, ColorResources.background, e0_2.a)
                    val columnPolicy = v_2.a(androidx.compose.foundation.layout.c_2.c, w0.d_2.a_2.m, composer, 0)
                    val columnKeyHash = composer.d().hashCode()
                    val columnLocals = composer.e()
                    val columnMaterialized = w0.i_2.c(composer, columnModifier)
                    val nodeFactory = U0.g_2.a_2.b_4
                    // Column node
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                    }
                    composer.j()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.f()
                    }
                    val setMeasurePolicy = U0.g_2.a_2.g_4
                    Q1_2.c(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = U0.g_2.a_2.f_4
                    Q1_2.c(composer, columnLocals, setCompositionLocals)
                    val setKeyHash = U0.g_2.a_2.j
                    Q1_2.a(composer, columnKeyHash, setKeyHash)
                    val onReuse = U0.g_2.a_2.k
                    Q1_2.b(composer, onReuse)
                    val setModifier = U0.g_2.a_2.d_4
                    Q1_2.c(composer, columnMaterialized, setModifier)

                    // Box node filling the column
                    val boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false)
                    val boxKeyHash = composer.d().hashCode()
                    val boxLocals = composer.e()
                    val boxMaterialized = w0.i_2.c(composer, fillMaxSize)
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                    }
                    composer.j()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.f()
                    }
                    Q1_2.c(composer, boxPolicy, setMeasurePolicy)
                    Q1_2.c(composer, boxLocals, setCompositionLocals)
                    ComposeNodes.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onReuse)
                    Q1_2.c(composer, boxMaterialized, setModifier)

                    // Remembered slots are matched by their position in this group, so this read
                    // must stay ahead of the factory read below. Swapping the two reads would give
                    // each one the other's stored value on recomposition.
                    var loadingSlot = composer.rememberedValue()
                    if (loadingSlot === Composer.Empty) {
                        // The loading flag starts as true and is created only once, so the
                        // indicator shows on first composition and the value survives
                        // recomposition.
                        loadingSlot = A1_2.h(true)
                        composer.updateRememberedValue(loadingSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val loadingState = loadingSlot as MutableState<Boolean>
                    // The factory is created once with the same state object, so any change it
                    // makes to loadingState is what the check below reads. It is not rebuilt, even
                    // when viewModel changes.
                    var factorySlot = composer.rememberedValue()
                    if (factorySlot === Composer.Empty) {
                        factorySlot = LoadingViewFactory(loadingState)
                        composer.updateRememberedValue(factorySlot)
                    }
                    w1.e_2.a(factorySlot as Function1<*, *>, fillMaxSize, null, composer, 54, 4)
                    // Loading indicator while the embedded view is still loading
                    if (loadingState.value) {
                        composer.p(1296888306)
                        CommonWidgets.LoadingIndicator(0.0F, 0L, composer, 0, 3)
                    } else {
                        composer.p(1545426908)
                    }
                    composer.m()

                    // The icon image comes from a fixed resource id and is sized to 32 sdp, then
                    // padded by 4 sdp.
                    val iconPainter = Z0.b_2.a(2131231495, composer, 0)
                    val iconSize = sdp(32, composer, 6)
                    val iconModifier = c1_2.n(w0.l_2.a_2.b, iconSize)
                    val topEnd = w0.d_2.a_2.c
                    val paddedIcon = I0_2.f(
                        androidx.compose.foundation.layout.p_2.a.i(iconModifier, topEnd),
                        sdp(4, composer, 6)
                    )
                    // The click callback is rebuilt when composer.I(viewModel) is true or when
                    // nothing is stored yet. Otherwise the stored SettingsActions instance is
                    // reused.
                    val iconChanged = composer.I(viewModel)
                    var onIconClick = composer.rememberedValue()
                    if (iconChanged || onIconClick === Composer.Empty) {
                        onIconClick = SettingsActions(viewModel, 0)
                        composer.updateRememberedValue(onIconClick)
                    }
                    v0_2.a(
                        iconPainter,
                        null,
                        CommonWidgets.noRippleClickable(paddedIcon, 0L, onIconClick as Function0<*>, composer, 0, 3),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        56,
                        120
                    )
                    // The same rule applies to the SettingsBackHandler passed to g.i_2.a. Its slot
                    // follows the click callback's slot, so these two blocks must keep their
                    // order.
                    val backChanged = composer.I(viewModel)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = SettingsBackHandler(viewModel)
                        composer.updateRememberedValue(onBack)
                    }
                    g.i_2.a(0, 1, composer, onBack as Function0<*>, false)
                    composer.g()
                    composer.g()
                } else {
                    // When composer.A returns false, none of the nodes or remembered values above
                    // are touched, and skipToGroupEnd keeps what was composed before.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every kind outside 0 to 2 lands here, so payload must be the paywall activity,
                // p1 a PurchasesError and p2 a Boolean.
                val activity = payload as AppOpenFailsPaywallActivity
                // p1 is cast before cancelled is checked, so it must be a PurchasesError even on
                // the cancelled path, where it is never read.
                val errorPayload = p1 as PurchasesError
                val cancelled = p2 as Boolean
                if (cancelled) {
                    PurchaseAnalytics.logPurchaseEvent(
                        activity.placement,
                        activity.paywallType,
                        "close_after_start",
                        "user_cancelled"
                    )
                } else {
                    DebugLog.logPlain("purchase error $errorPayload")
                    // errorMessages joins the message and the code into a string of the form
                    // message:<message>-code:<code>. The underlying error message is reported in
                    // its own field.
                    PurchaseAnalytics.logPurchaseFailed(
                        activity.placement,
                        activity.paywallType,
                        "error_purchasing",
                        "purchase_error",
                        errorMessages = "message:" + errorPayload.message + "-code:" + errorPayload.code,
                        purchaseErrorMessages = errorPayload.underlyingErrorMessage
                    )
                }
                Unit
            }
        }
    }
}
