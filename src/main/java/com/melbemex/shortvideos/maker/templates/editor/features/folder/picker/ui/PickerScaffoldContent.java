/*
 * Composable body of the media picker screen, run with a Composer and the changed flags. It reads
 * showLoadingState and passes that Boolean, two transition objects and a FolderPickerContent
 * lambda built from nearly all captured fields to B.q_2.c. Then, while pathState holds a path, it
 * adds FilePreviewContent with a dismiss action and a DeleteFileAction for that path. The delete
 * action clears pathState after a successful delete, so the next composition leaves the preview
 * out.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import U0.H_2$a;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q1_2;
import androidx.compose.runtime.State;

import common.MutableStateAction;
import app.dispatch.IntensityMapFunction;
import app.ui.theme.AppColors;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerScaffoldContent implements Function2 {
    public final MediaPickerViewModel viewModel;
    public final Context context;
    public final MutableState showLoadingState;
    public final AppColors colors;
    public final OthersUIStateControlsViewModel uiStateViewModel;
    public final State filesList;
    public final boolean allowSelection;
    public final PelroLioSelectionViewModel gridSelectionViewModel;
    public final Map thumbnails;
    public final Function0 onBack;
    public final String title;
    public final MutableState pendingDeleteState;
    public final boolean showHeader;
    public final int contentPadding;
    public final String label;
    public final int columnCount;
    public final String subtitle;
    public final Function1 onItemSelected;
    public final MutableState selectedPathState;
    public final MutableState errorState;
    public final MediaPickerViewModel secondaryViewModel;
    public final MediaPickerViewModel thirdViewModel;
    /**
     * Holds the previewed path or null; a non-null value opens the preview block, and
     * DeleteFileAction sets it back to null after deleting.
     */
    public final MutableState pathState;
    /**
     * Its Boolean is passed as the second argument of FilePreviewContent.
     */
    public final MutableState flagState;

    public PickerScaffoldContent(MediaPickerViewModel viewModel, Context context, MutableState showLoadingState,
            AppColors colors, OthersUIStateControlsViewModel uiStateViewModel, MutableState filesList,
            boolean allowSelection, PelroLioSelectionViewModel gridSelectionViewModel, Map thumbnails,
            Function0 onBack, String title, MutableState pendingDeleteState, boolean showHeader, int contentPadding,
            String label, int columnCount, String subtitle, Function1 onItemSelected, MutableState selectedPathState,
            MutableState errorState, MediaPickerViewModel secondaryViewModel, MediaPickerViewModel thirdViewModel,
            MutableState pathState, MutableState flagState) {
        this.viewModel = viewModel;
        this.context = context;
        this.showLoadingState = showLoadingState;
        this.colors = colors;
        this.uiStateViewModel = uiStateViewModel;
        this.filesList = filesList;
        this.allowSelection = allowSelection;
        this.gridSelectionViewModel = gridSelectionViewModel;
        this.thumbnails = thumbnails;
        this.onBack = onBack;
        this.title = title;
        this.pendingDeleteState = pendingDeleteState;
        this.showHeader = showHeader;
        this.contentPadding = contentPadding;
        this.label = label;
        this.columnCount = columnCount;
        this.subtitle = subtitle;
        this.onItemSelected = onItemSelected;
        this.selectedPathState = selectedPathState;
        this.errorState = errorState;
        this.secondaryViewModel = secondaryViewModel;
        this.thirdViewModel = thirdViewModel;
        this.pathState = pathState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The second argument is true unless the low two bits of changed equal 2; for example,
        // changed 3 gives true and changed 2 gives false. When A returns false, only composer.k()
        // runs.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.G_2 fillMaxSize = androidx.compose.foundation.layout.c1_2.c;
            WeakHashMap<View, s1_2> insetsHolders = s1_2.w;
            w0.l_2 paddedModifier = u1_2.d(fillMaxSize, s1_2.a_2.c(composer).g);
            androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.a, false);
            int compositeKeyHash = Long.hashCode(composer.d());
            CompositionLocalMap localMap = composer.e();
            w0.l_2 modifier = w0.i_2.c(composer, paddedModifier);
            U0.g_2.W8.getClass();
            H_2$a factory = U0.g_2.a_2.b_4;
            // A null result from composer.x() leads to androidx.compose.runtime.i_2.b() and then a
            // throw, so nothing after it runs.
            if (composer.x() == null) {
                androidx.compose.runtime.i_2.b();
                throw null;
            }
            composer.j();
            if (composer.v()) {
                composer.K(factory);
            } else {
                composer.f();
            }
            Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4);
            Q1_2.c(composer, localMap, U0.g_2.a_2.f_4);
            Q1_2.a(composer, compositeKeyHash, U0.g_2.a_2.j);
            Q1_2.b(composer, U0.g_2.a_2.k);
            Q1_2.c(composer, modifier, U0.g_2.a_2.d_4);
            // The Boolean read here is the first argument of B.q_2.c. The enter spec below is
            // built with 1000 and the exit spec with 300, with the other arguments the same.
            boolean isLoading = (Boolean) this.showLoadingState.getValue();
            C.T0_2 enterSpec = C.n_2.c(1000, 6, null);
            Object enterOffset = composer.G();
            Object empty = Composer.a_2.a;
            // The IntensityMapFunction(2) is created only when composer.G() returns the empty
            // sentinel, and is then handed to composer.B; otherwise whatever G returns is used.
            // The exit side repeats this with its own value.
            if (enterOffset == empty) {
                enterOffset = new IntensityMapFunction(2);
                composer.B(enterOffset);
            }
            B.j0_2 enterTransition = B.L_2.i(enterSpec, (Function1) enterOffset);
            C.T0_2 exitSpec = C.n_2.c(300, 6, null);
            Object exitOffset = composer.G();
            if (exitOffset == empty) {
                exitOffset = new IntensityMapFunction(2);
                composer.B(exitOffset);
            }
            // These locals get their values inside the FolderPickerContent argument list below,
            // and the preview block reads them afterwards, so that call must stay before the block
            // for the locals to be definitely assigned.
            Context context;
            MutableState flagState;
            MediaPickerViewModel viewModel;
            MutableState pathState;
            // The FolderPickerContent lambda is wrapped by r0.w_2.c with a fixed key and the
            // composer before it goes to B.q_2.c.
            B.q_2.c(isLoading, null, enterTransition, B.L_2.k(exitSpec, (Function1) exitOffset), null,
                    r0.w_2.c(341625993, composer,
                    new FolderPickerContent(colors, uiStateViewModel, context = this.context, viewModel = this.viewModel,
                    filesList, allowSelection, gridSelectionViewModel, thumbnails, onBack, title, pendingDeleteState,
                    showHeader, this.contentPadding, label, columnCount, subtitle, onItemSelected, selectedPathState,
                    errorState, secondaryViewModel, this.thirdViewModel, pathState = this.pathState,
                    flagState = this.flagState)), composer, 196608, 18);
            // While a path is set, the file preview with its delete action is shown
            String path = (String) pathState.getValue();
            if (path != null) {
                // Both branches call composer.p with different keys, and composer.m() below runs
                // after either branch.
                composer.p(-1331174266);
                boolean isPortrait = (Boolean) flagState.getValue();
                Object dismissAction = composer.G();
                if (dismissAction == empty) {
                    // Built once, from pathState rather than from the path, so it does not need to
                    // change when the previewed path changes.
                    dismissAction = new MutableStateAction(pathState, 1);
                    composer.B(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                // The non-short-circuit | makes all three calls run on every composition, even
                // after an earlier one has returned true.
                boolean inputsChanged = composer.o(path) | composer.I(viewModel) | composer.I(context);
                Object deleteAction = composer.G();
                // DeleteFileAction copies path, viewModel and context at construction, so it is
                // rebuilt when any of them changes. Keeping an old instance would delete the
                // previous path: a preview switched from a.mp4 to b.mp4 would still remove a.mp4.
                if (inputsChanged || deleteAction == empty) {
                    deleteAction = new DeleteFileAction(path, viewModel, context, pathState);
                    composer.B(deleteAction);
                }
                FilePreviewScreen.FilePreviewContent(path, isPortrait, false, onDismiss, (Function0) deleteAction, composer, 3072, 4);
            } else {
                composer.p(-1353904303);
            }
            composer.m();
            composer.g();
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
