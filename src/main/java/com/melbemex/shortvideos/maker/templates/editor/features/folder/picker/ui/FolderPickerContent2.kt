/*
 * Builds the folder picker screen as a function that takes a composer and an Int flags value, and
 * reads the view models and state objects given to the constructor. It first starts box, top bar
 * and row layout nodes. It then emits, in order: the folder selector bar, an optional tab row, a
 * media load effect, an optional native ad card, optional AI media chips and the media grid. After
 * that comes a bottom native ad, and a message dialog while errorMessageState holds a string. A
 * callback is built anew only when a composer.I or composer.o check on what it captures is true or
 * composer.G() returns emptySlot; the new instance is then passed to composer.B().
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import ads.AdModifiers
import ads.NativeAdBanner
import ads.NativeAdHolder
import android.content.Context
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.u1_2
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.y1_2
import callbacks.ForwardingCallbacks
import callbacks.ViewModelActions
import callbacks.ViewModelCallbacks
import clicks.ClickCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import composeutils.NodeUpdates
import composeutils.Spacers
import config.AppConfig
import dialogs.DialogCallbacks
import dimens.ResponsiveDimens
import files.PickedFile
import folders.FolderActions
import media.AiMediaType
import selection.SelectionCallbacks
import tabs.PickerTab
import app.ui.theme.AppColors

/**
 * Holds every input the screen reads. The three MediaPickerViewModel parameters are read for
 * different things: the loading flag comes from gridViewModel, the multi-select flag from
 * mediaViewModel, and folders, tabs, AI media type and media files from pickerViewModel. The s0_2
 * parameters are read through .value and cast to Boolean, String? or List, so a value of any other
 * type throws at the cast.
 */
class FolderPickerContent2(
    @JvmField val insetsState: L1_2,
    @JvmField val theme: AppColors,
    @JvmField val pickerViewModel: MediaPickerViewModel,
    @JvmField val context: Context,
    @JvmField val uiStateViewModel: OthersUIStateControlsViewModel,
    filesState: androidx.compose.runtime.s0_2,
    @JvmField val selectionViewModel: PelroLioSelectionViewModel,
    @JvmField val folderSelections: Map<*, *>,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val folderKey: String,
    @JvmField val bannerVisibleState: androidx.compose.runtime.s0_2,
    @JvmField val maxItems: Int,
    @JvmField val title: String,
    @JvmField val spacing: Int,
    @JvmField val subtitle: String,
    @JvmField val onItemSelected: Function1<*, *>,
    @JvmField val selectedState: androidx.compose.runtime.s0_2,
    @JvmField val adsEnabledState: androidx.compose.runtime.s0_2,
    @JvmField val gridViewModel: MediaPickerViewModel,
    @JvmField val mediaViewModel: MediaPickerViewModel,
    @JvmField val errorMessageState: androidx.compose.runtime.s0_2,
    @JvmField val refreshState: androidx.compose.runtime.s0_2
) : Function2<Any?, Any?, Any?> {

    /**
     * Kept under the L1_2 type. The grid section casts its value to a List of PickedFile, and
     * ConfirmFolderSelection receives the same object.
     */
    @JvmField
    val filesState: L1_2 = filesState

    /**
     * Always returns Unit. The composable output is produced as side effects on the composer
     * passed as composerArg, which must be an m_2, and flagsArg must be an Int.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.m_2
        val flags = flagsArg as Int
        // When this check fails, the whole body is skipped and only composer.k() runs in the else
        // branch.
        if (composer.A(flags and 1, (flags and 3) != 2)) {
            // The top inset is read on each call from insetsState, whose value must be a t1.h_2,
            // and is used as the top padding of the outer box.
            val topPadding = (insetsState.value as t1.h_2).b
            val modifier = w0.l_2.a_2.b
            val paddedModifier = androidx.compose.foundation.layout.x0_2.c(modifier, 0.0f, topPadding, 1)
            val fillMaxSize = androidx.compose.foundation.layout.c1_2.c
            val contentModifier = paddedModifier.then(fillMaxSize)
            val boxModifier = u1_2.d(contentModifier, s1_2.a_2.c(composer).g)
            val topStart = w0.d_2.a_2.a
            val boxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
            val boxKeyHash = composer.d().hashCode()
            val boxLocals = composer.e()
            val boxMaterialized = w0.i_2.c(composer, boxModifier)
            val nodeConstructor = U0.g_2.a_2.b_4
            // With no composer.x() value, androidx.compose.runtime.i_2.b() is called and a
            // NullPointerException is thrown before any node is started; every node below repeats
            // this guard.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeConstructor)
            } else {
                composer.f()
            }
            // These five setter references, together with nodeConstructor, are reused for the top
            // bar, row and AI chip row nodes below. Only the bottom ad box reads them again
            // directly.
            val setMeasurePolicy = U0.g_2.a_2.g_4
            Q1_2.c(composer, boxMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = U0.g_2.a_2.f_4
            Q1_2.c(composer, boxLocals, setCompositionLocals)
            val setKeyHash = U0.g_2.a_2.j
            Q1_2.a(composer, boxKeyHash, setKeyHash)
            val nodeInitializer = U0.g_2.a_2.k
            Q1_2.b(composer, nodeInitializer)
            val setModifier = U0.g_2.a_2.d_4
            Q1_2.c(composer, boxMaterialized, setModifier)

            // All sizes go through ResponsiveDimens.dp. For example, the 2 and 8 values here set
            // two of the padding edges, while the other two are passed as 0.
            val topBarPadding = androidx.compose.foundation.layout.I0_2.j(
                modifier, 0.0f, ResponsiveDimens.dp(2, composer, 6), 0.0f,
                ResponsiveDimens.dp(8, composer, 6), 5
            )
            val topBarModifier = androidx.compose.foundation.layout.I0_2.f(
                E.p_2.b(
                    topBarPadding, theme.background,
                    Q.f_2.c(ResponsiveDimens.dp(12, composer, 6), ResponsiveDimens.dp(12, composer, 6), 0.0f, 0.0f, 12)
                ).then(fillMaxSize),
                ResponsiveDimens.dp(2, composer, 6)
            )
            val columnArrangement = androidx.compose.foundation.layout.c_2.c
            val columnAlignment = w0.d_2.a_2.m
            val topBarMeasurePolicy = androidx.compose.foundation.layout.v_2.a(columnArrangement, columnAlignment, composer, 0)
            val topBarKeyHash = composer.d().hashCode()
            val topBarLocals = composer.e()
            val topBarMaterialized = w0.i_2.c(composer, topBarModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeConstructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, topBarMeasurePolicy, setMeasurePolicy)
            Q1_2.c(composer, topBarLocals, setCompositionLocals)
            NodeUpdates.applyKeyHash(topBarKeyHash, composer, setKeyHash, composer, nodeInitializer)
            Q1_2.c(composer, topBarMaterialized, setModifier)

            val rowModifier = androidx.compose.foundation.layout.y_2.b(fillMaxSize, 1.0f)
            val rowMeasurePolicy = androidx.compose.foundation.layout.v_2.a(columnArrangement, columnAlignment, composer, 0)
            val rowKeyHash = composer.d().hashCode()
            val rowLocals = composer.e()
            val rowMaterialized = w0.i_2.c(composer, rowModifier)
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b()
                throw NullPointerException()
            }
            composer.j()
            if (composer.v()) {
                composer.K(nodeConstructor)
            } else {
                composer.f()
            }
            Q1_2.c(composer, rowMeasurePolicy, setMeasurePolicy)
            Q1_2.c(composer, rowLocals, setCompositionLocals)
            NodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeInitializer)
            Q1_2.c(composer, rowMaterialized, setModifier)

            // The folder list, the current folder and the current tab are read from
            // pickerViewModel on each call and handed straight to FolderSelectorBar.
            val availableItems = pickerViewModel.folders
            val selectedFolder = pickerViewModel.selectedFolder
            val pickerTab = pickerViewModel.selectedTab
            val viewModelChanged = composer.I(pickerViewModel)
            var onFolderSelected = composer.G()
            val emptySlot = androidx.compose.runtime.m_2.a_2.a
            // FolderActions is built only when pickerViewModel is reported changed or the value
            // from composer.G() is emptySlot. Otherwise the earlier callback is passed on.
            if (viewModelChanged || onFolderSelected === emptySlot) {
                onFolderSelected = FolderActions(pickerViewModel, 1)
                composer.B(onFolderSelected)
            }
            // The change check is the OR of all five inputs, so a change to any one of filesState,
            // context, selectionViewModel, folderSelections or onDismiss builds a new
            // ConfirmFolderSelection.
            val onConfirmChanged = composer.o(filesState) or composer.I(context) or
                composer.I(selectionViewModel) or composer.I(folderSelections) or composer.o(onDismiss)
            var onConfirm = composer.G()
            if (onConfirmChanged || onConfirm === emptySlot) {
                onConfirm = ConfirmFolderSelection(
                    selectedState,
                    filesState,
                    context,
                    selectionViewModel,
                    folderSelections,
                    onDismiss
                )
                composer.B(onConfirm)
            }
            // The two callbacks are cast from the untyped composer values to function types. A
            // wrong stored type would fail here at the cast.
            FolderSelectorBar.Content(
                context,
                availableItems,
                selectedFolder,
                pickerTab,
                onFolderSelected as Function1<*, *>,
                onConfirm as Function0<*>,
                composer, 0
            )
            // The tab row needs both conditions. With folderKey "recents", or with only one
            // available tab, the else branch runs instead and no row is shown.
            if (folderKey != "recents" && pickerViewModel.availableTabs.size > 1) {
                composer.p(832372331)
                val selectedTab = pickerViewModel.selectedTab
                val tabs = pickerViewModel.availableTabs
                val tabsChanged = composer.I(pickerViewModel)
                var onTabSelected = composer.G()
                if (tabsChanged || onTabSelected === emptySlot) {
                    onTabSelected = SelectPickerTab(pickerViewModel, 0)
                    composer.B(onTabSelected)
                }
                PickerTabs.TabRow(selectedTab, tabs, onTabSelected as Function1<*, *>, composer, 0)
            } else {
                composer.p(821752258)
            }
            // Both branches above call composer.p with different numbers, and this single
            // composer.m() follows in either case. Any new branch must keep that one-p-per-path
            // pairing.
            composer.m()
            val selectedTabForGrid = pickerViewModel.selectedTab
            // LoadFolderMediaEffect is rebuilt when pickerViewModel or folderKey changes. The
            // effect is then handed to V_2.d together with the tab read on the line above.
            val effectChanged = composer.I(pickerViewModel) or composer.o(folderKey)
            var loadEffect = composer.G()
            if (effectChanged || loadEffect === emptySlot) {
                loadEffect = LoadFolderMediaEffect(pickerViewModel, folderKey, null)
                composer.B(loadEffect)
            }
            androidx.compose.runtime.V_2.d(composer, selectedTabForGrid, loadEffect as Function2<*, *, *>)
            Spacers.VerticalSpace(ResponsiveDimens.dp(4, composer, 6), composer, 0)

            // Native ad card above the grid, unless configured for the bottom
            val topNativeAd = (NativeAdHolder.nativeAd as y1_2<*>).value
            // This card needs a non-null native ad, showNativeAdAtBottom set to false, and
            // adsEnabledState, adsVisibleState and bannerVisibleState all true. With
            // showNativeAdAtBottom true, this card is skipped and only the bottom placement can
            // appear. The bottom placement does not check bannerVisibleState.
            if (topNativeAd != null &&
                !AppConfig.showNativeAdAtBottom &&
                adsEnabledState.value as Boolean &&
                (uiStateViewModel.adsVisibleState as y1_2<*>).value as Boolean &&
                bannerVisibleState.value as Boolean
            ) {
                composer.p(833207316)
                Spacers.VerticalSpace(ResponsiveDimens.dp(2, composer, 6), composer, 0)
                // The card height is 95 passed through ResponsiveDimens.dp, and its colour comes
                // from theme.surface.
                val adCardModifier = androidx.compose.foundation.layout.c1_2.g(modifier, ResponsiveDimens.dp(95, composer, 6))
                val adCardElevation = app.material.W_2.b(ResponsiveDimens.dp(4, composer, 6), 62)
                h0.e0_2.b(
                    adCardModifier,
                    null,
                    app.material.W_2.a(theme.surface, 0L, 0L, 0L, composer, 0, 14),
                    adCardElevation,
                    r0.w_2.c(
                        -252503100, composer, NativeAdCardContent(
                            context,
                            bannerVisibleState,
                            adsEnabledState
                        )
                    ),
                    composer, 196608, 18
                )
            } else {
                composer.p(821752258)
            }
            composer.m()
            // The AI chips show only on the AIFiles tab and only when folderKey is not
            // "images_ai". Every path through this block calls composer.m() once per composer.p().
            if (pickerViewModel.selectedTab == PickerTab.AIFiles) {
                composer.p(834794175)
                if (folderKey != "images_ai") {
                    // In this branch the chip row node is closed by composer.g() before the inner
                    // composer.m(). The else branch calls only composer.m().
                    composer.p(834852114)
                    Spacers.VerticalSpace(ResponsiveDimens.dp(4, composer, 6), composer, 0)
                    val aiTabRowMeasurePolicy = androidx.compose.foundation.layout.W0_2.a(
                        androidx.compose.foundation.layout.c_2.i(ResponsiveDimens.dp(4, composer, 6)),
                        w0.d_2.a_2.j,
                        composer, 0
                    )
                    val aiTabRowKeyHash = composer.d().hashCode()
                    val aiTabRowLocals = composer.e()
                    val aiTabRowMaterialized = w0.i_2.c(composer, modifier)
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                        throw NullPointerException()
                    }
                    composer.j()
                    if (composer.v()) {
                        composer.K(nodeConstructor)
                    } else {
                        composer.f()
                    }
                    Q1_2.c(composer, aiTabRowMeasurePolicy, setMeasurePolicy)
                    Q1_2.c(composer, aiTabRowLocals, setCompositionLocals)
                    NodeUpdates.applyKeyHash(aiTabRowKeyHash, composer, setKeyHash, composer, nodeInitializer)
                    Q1_2.c(composer, aiTabRowMaterialized, setModifier)
                    val imagesTitle = Z0.d_2.b(composer, 2131952488)
                    // Each chip's selected flag compares aiMediaType with its own value. When
                    // aiMediaType is neither AiImages nor AiVideos, both chips show as unselected.
                    val imagesSelected = pickerViewModel.aiMediaType == AiMediaType.AiImages
                    val imagesChanged = composer.I(pickerViewModel)
                    var onImagesClick = composer.G()
                    if (imagesChanged || onImagesClick === emptySlot) {
                        // The images chip uses SelectionCallbacks and the videos chip uses
                        // ViewModelCallbacks. Both capture pickerViewModel and are rebuilt only
                        // when it changes.
                        onImagesClick = SelectionCallbacks(pickerViewModel, 5)
                        composer.B(onImagesClick)
                    }
                    PickerTabs.TabChip(
                        imagesTitle,
                        imagesSelected,
                        onImagesClick as Function0<*>,
                        composer, 0
                    )
                    val videosTitle = Z0.d_2.b(composer, 2131953386)
                    val videosSelected = pickerViewModel.aiMediaType == AiMediaType.AiVideos
                    val videosChanged = composer.I(pickerViewModel)
                    var onVideosClick = composer.G()
                    if (videosChanged || onVideosClick === emptySlot) {
                        onVideosClick = ViewModelCallbacks(pickerViewModel, 5)
                        composer.B(onVideosClick)
                    }
                    PickerTabs.TabChip(
                        videosTitle,
                        videosSelected,
                        onVideosClick as Function0<*>,
                        composer, 0
                    )
                    composer.g()
                    composer.m()
                } else {
                    composer.p(821752258)
                    composer.m()
                }
            } else {
                composer.p(821752258)
            }
            composer.m()
            Spacers.VerticalSpace(ResponsiveDimens.dp(4, composer, 6), composer, 0)
            val gridModifier = androidx.compose.foundation.layout.y_2.b(modifier, 1.0f)
            // Files that have both a name and a path
            val readyFileCount = (filesState.value as List<*>).count {
                val file = it as PickedFile
                file.name.isNotEmpty() && file.path.isNotEmpty()
            }
            val mediaFiles: SnapshotStateList<PickedFile> = pickerViewModel.mediaFiles
            // The loading flag comes from gridViewModel's loadingState, not from pickerViewModel.
            // gridViewModel.loadingState must be a y1_2 holding a Boolean.
            val isLoading = (gridViewModel.loadingState as y1_2<*>).value as Boolean
            val isMultiSelect = mediaViewModel.isMultiSelect
            val gridTab = pickerViewModel.selectedTab
            // The same filesState list is read twice: once for the count above and once here,
            // where it is passed to the grid unfiltered.
            val files = filesState.value as List<*>
            val loadMoreChanged = composer.I(pickerViewModel)
            var onLoadMore = composer.G()
            if (loadMoreChanged || onLoadMore === emptySlot) {
                // The load-more action, ViewModelActions, is tied to pickerViewModel and rebuilt
                // when it changes.
                onLoadMore = ViewModelActions(pickerViewModel, 3)
                composer.B(onLoadMore)
            }
            // The only input checked is the constant null. So GridPrimaryAction, like
            // GridSecondaryAction below, is rebuilt only when composer.G() yields emptySlot.
            val primaryChanged = composer.o(null)
            var onPrimaryAction = composer.G()
            if (primaryChanged || onPrimaryAction === emptySlot) {
                onPrimaryAction = GridPrimaryAction()
                composer.B(onPrimaryAction)
            }
            val secondaryChanged = composer.o(null)
            var onSecondaryAction = composer.G()
            if (secondaryChanged || onSecondaryAction === emptySlot) {
                onSecondaryAction = GridSecondaryAction()
                composer.B(onSecondaryAction)
            }
            val itemSelectedChanged = composer.o(onItemSelected)
            var onItemClick = composer.G()
            if (itemSelectedChanged || onItemClick === emptySlot) {
                // ForwardingCallbacks wraps onItemSelected and is rebuilt when onItemSelected
                // changes. Grid item clicks therefore reach the caller's handler.
                onItemClick = ForwardingCallbacks(onItemSelected, 2)
                composer.B(onItemClick)
            }
            val messageChanged = composer.I(pickerViewModel)
            var onMessage = composer.G()
            if (messageChanged || onMessage === emptySlot) {
                // GridMessageHandler captures errorMessageState and refreshState, the same states
                // that drive the message dialog at the end. Its change check covers only
                // pickerViewModel.
                onMessage = GridMessageHandler(pickerViewModel, errorMessageState, refreshState)
                composer.B(onMessage)
            }
            // MediaGrid gets the media list from pickerViewModel and the selected files from
            // filesState. selectionViewModel is passed along so selections can be checked against
            // it.
            MediaGrid.Content(
                gridModifier,
                context,
                true,
                maxItems,
                readyFileCount,
                title,
                spacing,
                subtitle,
                mediaFiles,
                isLoading,
                isMultiSelect,
                gridTab,
                selectionViewModel,
                files,
                false,
                onLoadMore as Function0<*>,
                onPrimaryAction as Function0<*>,
                onSecondaryAction as Function0<*>,
                onItemClick as Function1<*, *>,
                onMessage as Function1<*, *>,
                composer, 0, 0, 16384
            )
            // This call matches the composer.j() that began the row node, so the grid is the last
            // content emitted before it.
            composer.g()
            Spacers.VerticalSpace(ResponsiveDimens.dp(2, composer, 6), composer, 0)

            // Native ad at the bottom of the picker
            @Suppress("UNCHECKED_CAST")
            val nativeAdState = NativeAdHolder.nativeAd as y1_2<NativeAd>
            // The bottom ad needs a non-null native ad, adsEnabledState and adsVisibleState true,
            // and showNativeAdAtBottom true. Because the top card needs that flag false, at most
            // one of the two placements shows in a call.
            if (nativeAdState.value != null &&
                adsEnabledState.value as Boolean &&
                (uiStateViewModel.adsVisibleState as y1_2<*>).value as Boolean &&
                AppConfig.showNativeAdAtBottom
            ) {
                composer.p(2074088860)
                Spacers.VerticalSpace(ResponsiveDimens.dp(2, composer, 6), composer, 0)
                // The ad frame starts from AdModifiers.adFrame and gets theme.surface as its
                // colour. Its height is 88 passed through ResponsiveDimens.dp, and the result is
                // passed on with a 1.0f fraction.
                val adModifier = androidx.compose.foundation.layout.c1_2.e(
                    A0.A_2.a(
                        androidx.compose.foundation.layout.c1_2.g(
                            E.p_2.b(
                                AdModifiers.adFrame(modifier),
                                theme.surface,
                                Q.f_2.b(ResponsiveDimens.dp(6, composer, 6))
                            ),
                            ResponsiveDimens.dp(88, composer, 6)
                        ),
                        1,
                        Q.f_2.b(ResponsiveDimens.dp(4, composer, 6)),
                        false,
                        24
                    ),
                    1.0f
                )
                var onNativeAdClick = composer.G()
                // No input is compared here. ClickCallbacks is created only when composer.G()
                // returns emptySlot, and that instance is passed on afterwards.
                if (onNativeAdClick === emptySlot) {
                    onNativeAdClick = ClickCallbacks(1)
                    composer.B(onNativeAdClick)
                }
                val clickableAdModifier = E.N_2.c(adModifier, false, null, null, onNativeAdClick as Function0<*>, 15)
                val adBoxMeasurePolicy = androidx.compose.foundation.layout.j_2.d(topStart, false)
                val adBoxKeyHash = composer.d().hashCode()
                val adBoxLocals = composer.e()
                val adBoxMaterialized = w0.i_2.c(composer, modifier)
                val adBoxConstructor = U0.g_2.a_2.b_4
                if (composer.x() == null) {
                    androidx.compose.runtime.i_2.b()
                    throw NullPointerException()
                }
                composer.j()
                if (composer.v()) {
                    composer.K(adBoxConstructor)
                } else {
                    composer.f()
                }
                Q1_2.c(composer, adBoxMeasurePolicy, U0.g_2.a_2.g_4)
                Q1_2.c(composer, adBoxLocals, U0.g_2.a_2.f_4)
                Q1_2.a(composer, adBoxKeyHash, U0.g_2.a_2.j)
                Q1_2.b(composer, U0.g_2.a_2.k)
                Q1_2.c(composer, adBoxMaterialized, U0.g_2.a_2.d_4)
                // The current NativeAd is passed to composer.J. It is closed by composer.M() after
                // NativeAdBanner, which brackets only the banner.
                composer.J(-1167619461, nativeAdState.value)
                var onAdHidden = composer.G()
                if (onAdHidden === emptySlot) {
                    // AdVisibilityActions captures adsEnabledState and, like the click callback,
                    // is created only on the emptySlot path. It is given to the banner as its hide
                    // callback.
                    onAdHidden = AdVisibilityActions(adsEnabledState, 0)
                    composer.B(onAdHidden)
                }
                NativeAdBanner.Content(
                    clickableAdModifier, "media_picker_bottom", onAdHidden as Function0<*>, composer, 432
                )
                composer.M()
                composer.g()
            } else {
                composer.p(2058142584)
            }
            composer.m()
            // This call matches the composer.j() of the top bar node. The message dialog that
            // follows comes after it, before the outer box is closed.
            composer.g()
            // The dialog shows whenever errorMessageState holds a non-null string, and its visible
            // flag is read from refreshState. A null message takes the else branch, and no dialog
            // is shown.
            val errorMessage = errorMessageState.value as String?
            if (errorMessage != null) {
                composer.p(-2027525341)
                val errorVisible = refreshState.value as Boolean
                var onDismissError = composer.G()
                if (onDismissError === emptySlot) {
                    // DialogCallbacks captures errorMessageState and is built only on the
                    // emptySlot path. No change check is made for it.
                    onDismissError = DialogCallbacks(errorMessageState, 1)
                    composer.B(onDismissError)
                }
                // ConfirmMessageAction captures the message text, pickerViewModel, context and
                // errorMessageState. A new message string therefore yields a new confirm callback.
                val confirmChanged = composer.o(errorMessage) or composer.I(pickerViewModel) or composer.I(context)
                var onConfirmError = composer.G()
                if (confirmChanged || onConfirmError === emptySlot) {
                    onConfirmError = ConfirmMessageAction(errorMessage, pickerViewModel, context, errorMessageState)
                    composer.B(onConfirmError)
                }
                MessageDialog.Content(
                    errorMessage,
                    errorVisible,
                    false,
                    onDismissError as Function0<*>,
                    onConfirmError as Function0<*>,
                    composer, 3072, 4
                )
            } else {
                composer.p(-2044593042)
            }
            composer.m()
            composer.g()
        } else {
            // Runs only when the composer.A check fails, and no node or callback of this screen is
            // touched.
            composer.k()
        }
        return Unit
    }
}
