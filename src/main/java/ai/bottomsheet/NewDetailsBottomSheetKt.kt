package ai.bottomsheet

import E.v0_2
import Re.I_2
import actions.StateAction
import actions.StatePairAction
import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.W0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.N_2
import callbacks.StatePairCallback
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.FilePickerSheet
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.TemplateDetails
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import dialogs.SelectionDialog
import dimens.Dimens
import app.material.g5_2
import i1.D_2
import app.remote.templates.MiniTemplate
import theme.AppColors
import theme.AppFonts
import theme.ThemeColors
import ui.ComposeExtensions
import utils.Logger
import utils.StringUtils

fun newBottomSheetLayout(
    index: Int,
    miniTemplate: MiniTemplate,
    showFavorite: Boolean,
    isPlaying: MutableState<Boolean>,
    moveNext: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.w(-963928659)
    // Bit flags recording which parameters changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.s(index)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.I(miniTemplate)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.q(showFavorite)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.o(isPlaying)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.I(moveNext)) 16384 else 8192)
    }
    // Each parameter owns a 3-bit group, and the low value of each group is 2, 16, 128, 1024 and
    // 8192, which sum to 9362. The body below runs unless every group holds its low value and bit
    // 0 is clear. Otherwise the else branch is taken.
    if (composerImpl.A(dirty and 1, (dirty and 0x2493) != 9362)) {
        Logger.debug("PICKER_LOG", "open file picker for, new-bottom-sheet-opens")
        val context = composerImpl.O(N_2.b_4) as Context

        composerImpl.p(-924953623)
        // All three view model lookups fail with this exception when no owner is in scope.
        // Resolving against the same owner yields the same instance on each pass.
        val dashboardOwner = r2.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val dashboardExtras = wg.a_2.a(dashboardOwner)
        val dashboardScope = fg.d_2.a(composerImpl)
        val dashboardModel = wg.b_2.a(DashboardViewModel::class, dashboardOwner.viewModelStore, dashboardExtras, dashboardScope)
        composerImpl.X(false)
        val dashboardViewModel = dashboardModel as DashboardViewModel

        composerImpl.p(-924953623)
        val pelroLioOwner = r2.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val pelroLioExtras = wg.a_2.a(pelroLioOwner)
        val pelroLioScope = fg.d_2.a(composerImpl)
        val pelroLioModel = wg.b_2.a(PelroLioSelectionViewModel::class, pelroLioOwner.viewModelStore, pelroLioExtras, pelroLioScope)
        composerImpl.X(false)
        val pelroLioViewModel = pelroLioModel as PelroLioSelectionViewModel

        // Remembered slots are matched by position, so these reads against empty must happen in
        // the same order on every pass. Each state is created only the first time its slot is
        // empty and is reused after that.
        val empty = Composer.Empty
        var showSelectionDialogValue = composerImpl.G()
        if (showSelectionDialogValue === empty) {
            showSelectionDialogValue = mutableStateOf(false)
            composerImpl.B(showSelectionDialogValue)
        }
        val showSelectionDialog = showSelectionDialogValue as MutableState<Boolean>
        var showFilePickerValue = composerImpl.G()
        if (showFilePickerValue === empty) {
            showFilePickerValue = mutableStateOf(false)
            composerImpl.B(showFilePickerValue)
        }
        val showFilePicker = showFilePickerValue as MutableState<Boolean>

        composerImpl.p(-924953623)
        val favoritesOwner = r2.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val favoritesExtras = wg.a_2.a(favoritesOwner)
        val favoritesScope = fg.d_2.a(composerImpl)
        val favoritesModel = wg.b_2.a(FavoritesViewModel::class, favoritesOwner.viewModelStore, favoritesExtras, favoritesScope)
        composerImpl.X(false)
        val favoritesViewModel = favoritesModel as FavoritesViewModel

        var isFavoriteValue = composerImpl.G()
        if (isFavoriteValue === empty) {
            // A null isFavorite counts as false. This seed is used only when the slot is first
            // filled, so later changes to miniTemplate.isFavorite do not reset the state.
            isFavoriteValue = mutableStateOf(miniTemplate.isFavorite == true)
            composerImpl.B(isFavoriteValue)
        }
        val isFavorite = isFavoriteValue as MutableState<Boolean>
        // Collected as a nullable String. A non-null value drives the sync effect keyed on it
        // further down.
        val favoritesSync = A1_2.b(favoritesViewModel.favoritesSync, composerImpl, 0).value as String?
        var selectedItemValue = composerImpl.G()
        if (selectedItemValue === empty) {
            selectedItemValue = mutableStateOf(null)
            composerImpl.B(selectedItemValue)
        }
        val selectedItem = selectedItemValue as MutableState<Any?>
        var isLoadingValue = composerImpl.G()
        if (isLoadingValue === empty) {
            isLoadingValue = mutableStateOf(false)
            composerImpl.B(isLoadingValue)
        }
        val isLoading = isLoadingValue as MutableState<Boolean>
        var showInfoDialogValue = composerImpl.G()
        if (showInfoDialogValue === empty) {
            showInfoDialogValue = mutableStateOf(false)
            composerImpl.B(showInfoDialogValue)
        }
        val showInfoDialog = showInfoDialogValue as MutableState<Boolean>

        if (showInfoDialog.value) {
            // Both branches pass distinct keys, and the single closing call after the if/else
            // pairs with whichever one ran. This keeps the dialog and no-dialog shapes apart. The
            // same pattern is used for the other optional blocks below.
            composerImpl.p(-246253188)
            var dismissInfoDialog = composerImpl.G()
            if (dismissInfoDialog === empty) {
                // This is built once because it captures only showInfoDialog, which is itself a
                // remembered state that is never replaced.
                dismissInfoDialog = StateAction(showInfoDialog, 4)
                composerImpl.B(dismissInfoDialog)
            }
            ComposeExtensions.dismissibleDialog(context, dismissInfoDialog as () -> Unit, composerImpl, 48)
        } else {
            composerImpl.p(-249246827)
        }
        composerImpl.X(false)

        val loading: Boolean = isLoading.value
        // Masked parameter bits: 2048 means isPlaying changed, 4 means index changed
        val isPlayingBits = dirty and 0x1c00
        val indexBits = dirty and 0xe
        // The action is rebuilt only when isPlaying, index, context, either view model or
        // miniTemplate change. The remembered states it captures keep the same identity, so they
        // need no check.
        val changedAction = (isPlayingBits == 2048) or composerImpl.I(context) or composerImpl.I(dashboardViewModel) or
            (indexBits == 4) or composerImpl.I(miniTemplate) or composerImpl.I(pelroLioViewModel)
        var templateAction = composerImpl.G()
        if (changedAction || templateAction === empty) {
            templateAction = OnTemplateAction(isPlaying, isLoading, context, selectedItem, dashboardViewModel, index, miniTemplate, pelroLioViewModel, showSelectionDialog)
            composerImpl.B(templateAction)
        }
        val onTemplateAction = templateAction as (Any?) -> Unit
        // The cancel action captures only context, isPlaying and isLoading, so only the first two
        // can force a rebuild.
        val changedCancel = (isPlayingBits == 2048) or composerImpl.I(context)
        var templateCancel = composerImpl.G()
        if (changedCancel || templateCancel === empty) {
            templateCancel = OnTemplateCancel(context, isPlaying, isLoading)
            composerImpl.B(templateCancel)
        }
        // Shifting right by 3 moves miniTemplate's group (bits 4-6) down to bits 1-3, the
        // first-parameter slot of content. For example, 32 shr 3 gives 4.
        TemplateDetails.content(miniTemplate, loading, onTemplateAction, templateCancel as () -> Unit, composerImpl, (dirty shr 3) and 0xe)

        if (showSelectionDialog.value) {
            composerImpl.p(-244796281)
            var selectionCallback = composerImpl.G()
            if (selectionCallback === empty) {
                // This is created once, since it captures only remembered states.
                selectionCallback = StatePairCallback(1, showFilePicker, showSelectionDialog)
                composerImpl.B(selectionCallback)
            }
            SelectionDialog.show(selectionCallback as (Any?) -> Unit, composerImpl, 6)
        } else {
            composerImpl.p(-249246827)
        }
        composerImpl.X(false)

        if (showFilePicker.value) {
            composerImpl.p(-243818851)
            Logger.log("open file picker for, bottom-sheet-use-templates---->>>>>")
            // The dismiss action depends only on isPlaying and showFilePicker, and only isPlaying
            // can change identity.
            val changedDismiss = isPlayingBits == 2048
            var dismissPicker = composerImpl.G()
            if (changedDismiss || dismissPicker === empty) {
                dismissPicker = StatePairAction(1, isPlaying, showFilePicker)
                composerImpl.B(dismissPicker)
            }
            val onDismissPicker = dismissPicker as () -> Unit
            val changedFilesPicked = composerImpl.I(context) or composerImpl.I(miniTemplate) or
                // 0xe000 masks the moveNext group, and 16384 is its high value.
                composerImpl.I(pelroLioViewModel) or ((dirty and 0xe000) == 16384)
            var filesPicked = composerImpl.G()
            if (changedFilesPicked || filesPicked === empty) {
                filesPicked = OnFilesPicked(context, miniTemplate, selectedItem, pelroLioViewModel, showFilePicker, showSelectionDialog, moveNext)
                composerImpl.B(filesPicked)
            }
            FilePickerSheet.show(false, null, -1, false, "Template", onDismissPicker, filesPicked as (Any?) -> Unit, composerImpl, 200064, 1619)
        } else {
            composerImpl.p(-249246827)
        }
        composerImpl.X(false)

        // The effect block is rebuilt when the sync value, the template or the favorites view
        // model changes. favoritesSync is also passed as its key.
        val changedSync = composerImpl.o(favoritesSync) or composerImpl.I(miniTemplate) or composerImpl.I(favoritesViewModel)
        var syncEffect = composerImpl.G()
        if (changedSync || syncEffect === empty) {
            syncEffect = FavoriteSyncEffect(favoritesSync, miniTemplate, favoritesViewModel, isFavorite, null)
            composerImpl.B(syncEffect)
        }
        V_2.d(composerImpl, favoritesSync, syncEffect as suspend I_2.() -> Unit)

        val modifierCompanion = Modifier.a_2.b
        val columnModifierSpec = I0_2.g(
            c1_2.t(c1_2.e(modifierCompanion, 1.0f), 3),
            Dimens.scaledDp(8, composerImpl, 6),
            Dimens.scaledDp(0, composerImpl, 6)
        )
        val columnPolicy = v_2.a(c_2.c, w0.d_2.a_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.d().hashCode()
        val columnLocals = composerImpl.R()
        val columnModifier = w0.i_2.c(composerImpl, columnModifierSpec)
        val nodeFactory = U0.g_2.a_2.b_4
        // Every layout node below follows the same order: measure policy, locals, key hash, then
        // modifier. Each node is closed by a matching call later on. The info row wraps the usage
        // and duration rows. The column stays open until after the action row closes at the end.
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        val setMeasurePolicy = U0.g_2.a_2.g_4
        Q1_2.c(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = U0.g_2.a_2.f_4
        Q1_2.c(composerImpl, columnLocals, setLocals)
        val setKeyHash = U0.g_2.a_2.j
        Q1_2.a(composerImpl, columnKeyHash, setKeyHash)
        val reuseKeyHash = U0.g_2.a_2.k
        Q1_2.b(composerImpl, reuseKeyHash)
        val setModifier = U0.g_2.a_2.d_4
        Q1_2.c(composerImpl, columnModifier, setModifier)

        ComposeExtensions.verticalSpace(Dimens.scaledDp(6, composerImpl, 6), composerImpl, 0)
        val infoRowModifierSpec = c1_2.e(modifierCompanion, 1.0f)
        val rowArrangement = c_2.a
        val rowAlignment = w0.d_2.a_2.k
        val infoRowPolicy = W0_2.a(rowArrangement, rowAlignment, composerImpl, 54)
        val infoRowKeyHash = composerImpl.d().hashCode()
        val infoRowLocals = composerImpl.R()
        val infoRowModifier = w0.i_2.c(composerImpl, infoRowModifierSpec)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, infoRowPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, infoRowLocals, setLocals)
        // This performs the same key-hash and reuse-hash steps as the two separate calls used for
        // the column.
        F.p_2.a(infoRowKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, infoRowModifier, setModifier)

        val usageRowPolicy = W0_2.a(rowArrangement, rowAlignment, composerImpl, 48)
        val usageRowKeyHash = composerImpl.d().hashCode()
        val usageRowLocals = composerImpl.R()
        val usageRowModifier = w0.i_2.c(composerImpl, modifierCompanion)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, usageRowPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, usageRowLocals, setLocals)
        F.p_2.a(usageRowKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, usageRowModifier, setModifier)
        val usageIconModifier = c1_2.n(modifierCompanion, Dimens.scaledDp(10, composerImpl, 6))
        v0_2.a(Z0.b_2.a(2131231279, composerImpl, 0), null, usageIconModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        e1_2.a(composerImpl, c1_2.r(modifierCompanion, Dimens.scaledDp(2, composerImpl, 6)))
        val usageText = miniTemplate.usageCount.toString()
        val usageTextSize = Dimens.scaledSp(9, composerImpl, 6)
        val textColor = AppColors.primaryText
        val fontWeight = D_2.k
        g5_2.b(usageText, null, textColor, usageTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058)
        composerImpl.X(true)

        ComposeExtensions.horizontalSpace(Dimens.scaledDp(6, composerImpl, 6), composerImpl, 0)
        val separatorTextSize = Dimens.scaledSp(8, composerImpl, 6)
        g5_2.b("|", null, ThemeColors.current().divider, separatorTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262058)
        ComposeExtensions.horizontalSpace(Dimens.scaledDp(6, composerImpl, 6), composerImpl, 0)

        val durationRowPolicy = W0_2.a(rowArrangement, rowAlignment, composerImpl, 48)
        val durationRowKeyHash = composerImpl.d().hashCode()
        val durationRowLocals = composerImpl.R()
        val durationRowModifier = w0.i_2.c(composerImpl, modifierCompanion)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, durationRowPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, durationRowLocals, setLocals)
        F.p_2.a(durationRowKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, durationRowModifier, setModifier)
        val durationIconModifier = c1_2.n(modifierCompanion, Dimens.scaledDp(10, composerImpl, 6))
        v0_2.a(Z0.b_2.a(2131231353, composerImpl, 0), null, durationIconModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        e1_2.a(composerImpl, c1_2.r(modifierCompanion, Dimens.scaledDp(2, composerImpl, 6)))
        // The duration is shown with an "s" suffix, so 15 becomes "15s".
        g5_2.b("${miniTemplate.duration}s", null, textColor, Dimens.scaledSp(9, composerImpl, 6), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1573248, 0, 262058)
        composerImpl.X(true)
        composerImpl.X(true)

        ComposeExtensions.verticalSpace(Dimens.scaledDp(5, composerImpl, 6), composerImpl, 0)
        val categoryRowModifierSpec = c1_2.e(modifierCompanion, 1.0f)
        val categoryRowPolicy = W0_2.a(rowArrangement, rowAlignment, composerImpl, 48)
        val categoryRowKeyHash = composerImpl.d().hashCode()
        val categoryRowLocals = composerImpl.R()
        val categoryRowModifier = w0.i_2.c(composerImpl, categoryRowModifierSpec)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, categoryRowPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, categoryRowLocals, setLocals)
        F.p_2.a(categoryRowKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, categoryRowModifier, setModifier)
        val categoryText = StringUtils.format(miniTemplate.category.toString())
        val categoryTextSize = Dimens.scaledSp(10, composerImpl, 6)
        val categoryLineHeight = Dimens.scaledSp(12, composerImpl, 6)
        g5_2.b(categoryText, null, textColor, categoryTextSize, null, fontWeight, null, 0L, null, q1.h_2(5), categoryLineHeight, 0, false, 0, 0, null, composerImpl, 1573248, 0, 258986)
        ComposeExtensions.horizontalSpace(Dimens.scaledDp(4, composerImpl, 6), composerImpl, 0)
        val firstBadgeModifier = c1_2.n(modifierCompanion, Dimens.scaledDp(11, composerImpl, 6))
        v0_2.a(Z0.b_2.a(2131231538, composerImpl, 0), null, firstBadgeModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        ComposeExtensions.horizontalSpace(Dimens.scaledDp(1, composerImpl, 6), composerImpl, 0)
        val secondBadgeModifier = c1_2.n(modifierCompanion, Dimens.scaledDp(11, composerImpl, 6))
        v0_2.a(Z0.b_2.a(2131231545, composerImpl, 0), null, secondBadgeModifier, null, null, 0.0f, null, composerImpl, 56, 120)
        composerImpl.X(true)

        ComposeExtensions.verticalSpace(Dimens.scaledDp(2, composerImpl, 6), composerImpl, 0)
        val actionRowModifierSpec = I0_2.g(
            c1_2.e(modifierCompanion, 1.0f),
            Dimens.scaledDp(0, composerImpl, 6),
            Dimens.scaledDp(6, composerImpl, 6)
        )
        val actionRowPolicy = W0_2.a(c_2.e, rowAlignment, composerImpl, 54)
        val actionRowKeyHash = composerImpl.d().hashCode()
        val actionRowLocals = composerImpl.R()
        val actionRowModifier = w0.i_2.c(composerImpl, actionRowModifierSpec)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, actionRowPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, actionRowLocals, setLocals)
        F.p_2.a(actionRowKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, actionRowModifier, setModifier)
        if (!(1.0f > 0.0)) {
            K.a_2.a("invalid weight; must be greater than zero")
        }
        // The button takes weight 1 with fill enabled, so it gets all the row width left after the
        // spacer and the optional favorite icon.
        val buttonModifierSpec = c1_2.e(
            E.p_2.b(
                androidx.compose.foundation.layout.MutableState(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                ThemeColors.current().buttonBackground,
                Q.f_2.b(Dimens.scaledDp(20, composerImpl, 6))
            ),
            1.0f
        )
        // The click handler is rebuilt under the same conditions as the template action, minus the
        // grid view model, which it does not capture.
        val changedUseTemplate = composerImpl.I(miniTemplate) or composerImpl.I(dashboardViewModel) or
            (isPlayingBits == 2048) or (indexBits == 4) or composerImpl.I(context)
        var useTemplateClick = composerImpl.G()
        if (changedUseTemplate || useTemplateClick === empty) {
            useTemplateClick = OnUseTemplateClick(index, miniTemplate, context, isPlaying, isLoading, showInfoDialog, dashboardViewModel)
            composerImpl.B(useTemplateClick)
        }
        val buttonModifier = c1_2.g(
            ComposeExtensions.clickable(buttonModifierSpec, 0L, useTemplateClick as () -> Unit, composerImpl, 0, 3),
            Dimens.scaledDp(40, composerImpl, 6)
        )
        val buttonBoxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
        val buttonBoxKeyHash = composerImpl.d().hashCode()
        val buttonBoxLocals = composerImpl.R()
        val buttonBoxModifier = w0.i_2.c(composerImpl, buttonModifier)
        composerImpl.j()
        if (composerImpl.S) {
            composerImpl.K(nodeFactory)
        } else {
            composerImpl.f()
        }
        Q1_2.c(composerImpl, buttonBoxPolicy, setMeasurePolicy)
        Q1_2.c(composerImpl, buttonBoxLocals, setLocals)
        F.p_2.a(buttonBoxKeyHash, composerImpl, setKeyHash, composerImpl, reuseKeyHash)
        Q1_2.c(composerImpl, buttonBoxModifier, setModifier)
        val buttonText = Z0.d_2.b(composerImpl, 2131953372)
        val buttonTextSize = Dimens.scaledSp(11, composerImpl, 6)
        val buttonFont = AppFonts.medium
        g5_2.b(buttonText, null, ThemeColors.current().buttonText, buttonTextSize, null, fontWeight, buttonFont, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 14155776, 0, 261930)
        composerImpl.X(true)

        ComposeExtensions.horizontalSpace(Dimens.scaledDp(8, composerImpl, 6), composerImpl, 0)
        if (showFavorite) {
            composerImpl.p(-245906804)
            // The icon is picked from miniTemplate.isFavorite. The sync effect writes the toggled
            // value back there so this choice stays in step with the remembered state.
            val favoritePainter = Z0.b_2.a(if (miniTemplate.isFavorite == true) 2131231492 else 2131231493, composerImpl, 0)
            val favoriteModifierSpec = c1_2.n(modifierCompanion, Dimens.scaledDp(36, composerImpl, 6))
            // 0x380 masks the showFavorite group, and 256 is its high value.
            val changedFavorite = ((dirty and 0x380) == 256) or composerImpl.I(miniTemplate) or
                composerImpl.I(favoritesViewModel) or composerImpl.I(context)
            var favoriteClick = composerImpl.G()
            if (changedFavorite || favoriteClick === empty) {
                favoriteClick = OnFavoriteClick(showFavorite, context, miniTemplate, favoritesViewModel, isFavorite)
                composerImpl.B(favoriteClick)
            }
            v0_2.a(favoritePainter, null, ComposeExtensions.clickable(favoriteModifierSpec, 0L, favoriteClick as () -> Unit, composerImpl, 0, 3), null, null, 0.0f, null, composerImpl, 56, 120)
        } else {
            composerImpl.p(953512487)
        }
        // This closes the favorite group. The next two calls close the action row and then the
        // column.
        composerImpl.X(false)
        composerImpl.X(true)
        composerImpl.X(true)
    } else {
        composerImpl.k()
    }
    // On restart, the function is re-run with the same arguments and the original changed flags,
    // not the computed dirty bits.
    val recomposeScope = composerImpl.Z()
    if (recomposeScope != null) {
        recomposeScope.d = NewBottomSheetLayoutRestart(index, miniTemplate, showFavorite, isPlaying, moveNext, changed)
    }
}
