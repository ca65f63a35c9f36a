/*
 * Holds every argument of one MediaGrid call and repeats that call when Compose invokes it with a
 * Composer and an int, so the grid can be drawn again later with the same inputs. The constructor
 * stores the values unchanged. invoke forwards them to MediaGrid in the same order and adds the
 * Composer and two recomputed change masks. Nothing here reads or alters the list, the view model
 * or the callbacks.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import android.content.Context;

import app.media.MediaSourceType;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilePickerScreenContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Context context;
    public final boolean isGridView;
    public final int columns;
    public final int spacing;
    public final String title;
    public final int titleRes;
    public final String path;
    public final List items;
    public final boolean isLoading;
    public final boolean showHidden;
    public final MediaSourceType colors;
    public final PelroLioSelectionViewModel viewModel;
    public final List selected;
    public final boolean isSelectionMode;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function1 onFolderClick;
    /**
     * Change mask for the first group of MediaGrid parameters. invoke sets its lowest bit before
     * passing it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Change mask for the later MediaGrid parameters. It goes through updateChangedFlags without
     * the extra bit.
     */
    public final int changedFlags2;
    /**
     * Default-argument mask, handed to MediaGrid unchanged.
     */
    public final int defaultFlags;

    public FilePickerScreenContent(androidx.compose.ui.Modifier modifier, Context context, boolean isGridView, int columns, int spacing, String title, int titleRes, String path, List items, boolean isLoading, boolean showHidden, MediaSourceType colors, PelroLioSelectionViewModel viewModel, List selected, boolean isSelectionMode, Function0 onBack, Function0 onConfirm, Function0 onRefresh, Function1 onItemClick, Function1 onFolderClick, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.context = context;
        this.isGridView = isGridView;
        this.columns = columns;
        this.spacing = spacing;
        this.title = title;
        this.titleRes = titleRes;
        this.path = path;
        this.items = items;
        this.isLoading = isLoading;
        this.showHidden = showHidden;
        this.colors = colors;
        this.viewModel = viewModel;
        this.selected = selected;
        this.isSelectionMode = isSelectionMode;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onFolderClick = onFolderClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed to invoke is unboxed and dropped, and the masks come from the captured
        // fields instead. ORing in 1 sets the lowest bit, which Compose reads as a forced call, so
        // MediaGrid does not skip.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match MediaGrid's parameter order. Neighbours share types: the
        // three Function0 callbacks, the two Function1 callbacks, the four booleans and the three
        // ints. A swap would still compile but would pass the wrong value.
        MediaGridKt.MediaGrid(this.modifier, this.context, this.isGridView, this.columns, this.spacing, this.title, this.titleRes, this.path, this.items, this.isLoading, this.showHidden, this.colors, this.viewModel, this.selected, this.isSelectionMode, this.onBack, this.onConfirm, this.onRefresh, this.onItemClick, this.onFolderClick, composer, changed, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
