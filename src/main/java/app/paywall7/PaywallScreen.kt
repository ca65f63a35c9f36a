package app.paywall7

import L.e_2
import actions.OptionLabelClick
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s1_2
import androidx.compose.ui.platform.N_2
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import components.BlockingOverlay
import components.CancelHandler
import dimens.scaledDpInt
import menus.PaywallIntroTopMenu
import models.PaywallOption
import models.PaywallParams
import styles.paywallBackground

object PaywallScreen {
    @JvmStatic
    fun PaywallContent(
        paywallParams: PaywallParams?,
        hasToClosePaywall: Boolean,
        onCancel: Function1<Boolean, Unit>,
        onRestore: Function0<Unit>,
        onSelectionOrContinue: Function3<Boolean, Int, Boolean, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val group = composer.w(-966896435)
        // Worked example: if none of the four checks is true, dirty gains 2|16|128|8192 = 8338
        // (0x2092). If changed adds nothing under mask 0x2093 and bit 0 is clear, the test below
        // fails and k runs instead of the body.
        val dirty = changed or (if (group.I(paywallParams)) 4 else 2) or (if (group.q(hasToClosePaywall)) 32 else 16) or
                (if (group.I(onCancel)) 256 else 128) or (if (group.I(onSelectionOrContinue)) 16384 else 8192)
        if (group.A(dirty and 1, (dirty and 0x2093) != 8338)) {
            val context = group.O(N_2.b_4) as Context
            group.p(-924953623)
            // Without a ViewModelStoreOwner this throws IllegalStateException before any slot is
            // read.
            val owner = r2.a_2.a(group)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = wg.a_2.a(owner)
            val scope = fg.d_2.a(group)
            val resolved = wg.b_2.a(OthersUIStateControlsViewModel::class, owner.viewModelStore, extras, scope)
            group.X(false)
            val viewModel = resolved as OthersUIStateControlsViewModel

            val empty = Composer.Empty
            var introHasSoundSlot = group.G()
            if (introHasSoundSlot == empty) {
                // The state is seeded from !hasToClosePaywall only while the slot is empty, so a
                // later change of hasToClosePaywall does not reset it.
                introHasSoundSlot = mutableStateOf(!hasToClosePaywall)
                group.B(introHasSoundSlot)
            }
            val introHasSound = introHasSoundSlot as MutableState<Boolean>
            var loopedSlot = group.G()
            if (loopedSlot == empty) {
                // The counter starts at 0, and the same state is handed to PaywallListContent.
                loopedSlot = s1_2.a(0)
                group.B(loopedSlot)
            }
            val loopedState = loopedSlot as MutableIntState
            var paywallSlot = group.G()
            if (paywallSlot == empty) {
                paywallSlot = mutableStateOf(false)
                group.B(paywallSlot)
            }
            val paywallState = paywallSlot as MutableState<Boolean>
            var restoreSlot = group.G()
            if (restoreSlot == empty) {
                restoreSlot = mutableStateOf(true)
                group.B(restoreSlot)
            }
            val restoreBottomTextVisibilityState = restoreSlot as MutableState<Boolean>

            // Outer box filling the screen
            val fillMaxSize = c1_2.c
            val topStart = w0.d_2.a_2.a
            val boxPolicy = j_2.d(topStart, false)
            val boxHash = group.T.hashCode()
            val boxLocals = group.R()
            val boxModifier = w0.i_2.c(group, fillMaxSize)
            val constructor = U0.g_2.a_2.b_4
            group.j()
            if (group.S) {
                group.K(constructor)
            } else {
                group.f()
            }
            val setMeasurePolicy = U0.g_2.a_2.g_4
            Q1_2.c(group, boxPolicy, setMeasurePolicy)
            val setLocals = U0.g_2.a_2.f_4
            Q1_2.c(group, boxLocals, setLocals)
            val setHash = U0.g_2.a_2.j
            Q1_2.a(group, boxHash, setHash)
            val setSlot = U0.g_2.a_2.k
            Q1_2.b(group, setSlot)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(group, boxModifier, setModifier)
            // The player is added before the inner background box, so the box follows the video in
            // child order.
            IntrosVideoPlayer(Uri.parse("asset:///paywall_cut.mp4"), 0, introHasSound, group, 384, 2)

            // Inner box with the paywall background over the video
            val background = paywallBackground
            val modifierCompanion = Modifier.a_2.b
            val overlayModifier = E.p_2.a(modifierCompanion, background, null, 6).then(fillMaxSize)
            val overlayPolicy = j_2.d(topStart, false)
            val overlayHash = group.T.hashCode()
            val overlayLocals = group.R()
            val overlayNodeModifier = w0.i_2.c(group, overlayModifier)
            group.j()
            if (group.S) {
                group.K(constructor)
            } else {
                group.f()
            }
            Q1_2.c(group, overlayPolicy, setMeasurePolicy)
            Q1_2.c(group, overlayLocals, setLocals)
            F.p_2.a(overlayHash, group, setHash, group, setSlot)
            Q1_2.c(group, overlayNodeModifier, setModifier)

            // Column holding the top menu
            val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.c_2.c,
                w0.d_2.a_2.m,
                group,
                0
            )
            val columnHash = group.T.hashCode()
            val columnLocals = group.R()
            val columnModifier = w0.i_2.c(group, modifierCompanion)
            group.j()
            if (group.S) {
                group.K(constructor)
            } else {
                group.f()
            }
            Q1_2.c(group, columnPolicy, setMeasurePolicy)
            Q1_2.c(group, columnLocals, setLocals)
            F.p_2.a(columnHash, group, setHash, group, setSlot)
            Q1_2.c(group, columnModifier, setModifier)
            // With null paywallParams the menu gets false, 100L and "r" as defaults.
            val showCurvedCloseBtn = paywallParams?.showCurvedCloseBtn ?: false
            val txtWallpaperSize = paywallParams?.txtWallpaperSize ?: 100L
            val showPostcard = paywallParams?.showPostcard ?: "r"
            // Mask 0x380 covers the onCancel bits, and 256 is the value its check sets above. A
            // changed viewModel also rebuilds the CancelHandler.
            val cancelChanged = ((dirty and 0x380) == 256) or group.I(viewModel)
            var onCancelSlot = group.G()
            if (cancelChanged || onCancelSlot == empty) {
                onCancelSlot = CancelHandler(viewModel, onCancel)
                group.B(onCancelSlot)
            }
            PaywallIntroTopMenu(
                showCurvedCloseBtn,
                txtWallpaperSize,
                showPostcard,
                onCancelSlot as Function1<Boolean, Unit>,
                group,
                0
            )
            // The overlay appears only while isNotificationsEnabled is false. Both branches call p
            // with distinct keys before the shared X(false).
            if (!viewModel.isNotificationsEnabled.value) {
                group.p(1599929184)
                BlockingOverlay(group, 0)
            } else {
                group.p(1596991159)
            }
            group.X(false)
            group.X(true)

            // Options list anchored to the bottom
            val listModifier = E.p_2.a(
                I0_2.h(c1_2.u(modifierCompanion, null, 3), 0.0f, scaledDpInt(5, group, 6), 1),
                background,
                null,
                6
            )
            val bottomCenter = w0.d_2.a_2.h
            val paddedListModifier = I0_2.g(
                androidx.compose.foundation.layout.p_2.a.i(listModifier, bottomCenter),
                scaledDpInt(12, group, 6),
                scaledDpInt(12, group, 6)
            )
            // The list content is rebuilt when paywallParams or viewModel differ, or when the
            // 0xe000 bits equal 16384, the value the onSelectionOrContinue check sets.
            val contentChanged = group.I(paywallParams) or group.I(viewModel) or ((dirty and 0xe000) == 16384)
            var contentSlot = group.G()
            if (contentChanged || contentSlot == empty) {
                val content = PaywallListContent(paywallParams, loopedState, paywallState, viewModel, onSelectionOrContinue)
                group.B(content)
                contentSlot = content
            }
            val listContent = contentSlot as Function1<Any?, Unit>
            L.d_2.a(paddedListModifier, null, null, null, w0.d_2.a_2.n, null, false, null, listContent, group, 196608, 478)
            group.X(true)
            group.X(true)
        } else {
            group.k()
        }
        val restartScope = group.Z()
        if (restartScope != null) {
            // The restart lambda keeps the caller's changed, not dirty, so dirty is recomputed on
            // the next call.
            restartScope.d = PaywallContentRestart(
                paywallParams,
                hasToClosePaywall,
                onCancel,
                onRestore,
                onSelectionOrContinue,
                changed
            )
        }
    }

    class SelectIndexAction(index: Int, selectedIndex: MutableIntState) : () -> Unit {
        @JvmField
        val selectedIndex: MutableIntState = selectedIndex

        @JvmField
        val index: Int = index

        override fun invoke() {
            selectedIndex.a(index)
        }
    }

    class ItemKeyLookup(@JvmField val list: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // Indexing makes an out-of-range index throw; the returned key is always null.
            list[index]
            return null
        }
    }

    class IndexedItemContent(@JvmField val list: List<*>) : (e_2, Int, Composer, Int) -> Unit {
        override fun invoke(itemScope: e_2, index: Int, composer: Composer, changed: Int) {
            // When changed has no bits under 6, the itemScope check supplies 4 or 2. Bits 0x30 are
            // handled the same way for index, giving 32 or 16.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.o(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.s(index)) 32 else 16)
            }
            // The body is skipped only when bit 0 is clear and the 0x93 bits equal 0x92 (146).
            if (((dirty and 0x93) != 146 || !composer.skipping)) {
                // Each element must be a Number; its Int value is passed to BulletRow.
                val bullet = (list[index] as Number).toInt()
                composer.p(1931237643)
                BulletRow(bullet, composer, 0)
                composer.m()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    class ArrayItemKeyLookup(list: ArrayList<*>) : (Int) -> Any? {
        @JvmField
        val list: List<*> = list

        override fun invoke(index: Int): Any? {
            // Indexing makes an out-of-range index throw; the returned key is always null.
            list[index]
            return null
        }
    }

    class SelectableItemContent(list: ArrayList<*>, selectedIndex: MutableIntState) : (e_2, Int, Composer, Int) -> Unit {
        @JvmField
        val list: List<*> = list

        @JvmField
        val selectedIndex: MutableIntState = selectedIndex

        override fun invoke(itemScope: e_2, index: Int, composer: Composer, changed: Int) {
            var dirty = if ((changed and 6) == 0) {
                (if (composer.o(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.s(index)) 32 else 16)
            }
            if (((dirty and 0x93) != 146 || !composer.skipping)) {
                // Elements must be PaywallOption, or this cast throws ClassCastException.
                val option = list[index] as PaywallOption
                composer.p(-193166929)
                val selectedIndex = this.selectedIndex
                // Only the card whose index equals selectedIndex.intValue is marked selected.
                val isSelected = selectedIndex.intValue == index
                // Worked values: index bits 0x20 rebuild through the second clause. Bits 0x10 xor
                // 0x30 give 32, which is not above 32, so there is no recheck. Bits 0x00 give 48
                // and fall back to composer.s(index).
                val indexChanged = ((dirty and 0x70 xor 0x30) > 32 && composer.s(index)) || (dirty and 0x30) == 32
                var onClick = composer.rememberedValue()
                if (indexChanged || onClick == Composer.Empty) {
                    onClick = SelectIndexAction(index, selectedIndex)
                    composer.updateRememberedValue(onClick)
                }
                OptionCard(option, isSelected, onClick as () -> Unit, composer, 0)
                composer.m()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
