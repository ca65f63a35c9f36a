/*
 * Wraps the export screen's inputs in a two-argument function object. The constructor stores
 * eighteen values and callbacks in final fields. Each call to invoke casts its first argument to a
 * Composer and passes every stored value, that Composer, updateChangedFlags(1) and a final 0 to
 * ExportScreenKtKt.EditorExportScreen. No field changes between calls, so repeated invocations
 * forward the same arguments apart from the Composer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposingContentLambda implements Function2 {
    public final Context context;

    public final PelroLioSelectionViewModel filesViewModel;

    public final String projectName;

    public final String subtitle;

    public final boolean enabled;

    public final float spacing;

    public final Pair range;

    public final boolean selected;

    public final String label;

    public final String hint;

    public final CutoutBitmapCache style;

    /**
     * The seven Function0 and Function1 fields from here down are only forwarded; invoke never
     * calls any of them itself.
     */
    public final Function0 onConfirm;

    public final Function1 onSelect;

    public final Function0 onCancel;

    public final Function0 onDismiss;

    public final Function1 onChange;

    public final Function0 onRetry;

    public final Function0 onDone;

    /**
     * Stores the arguments in the final fields that invoke reads; because every field is final,
     * different inputs need a new instance.
     */
    public ComposingContentLambda(Context context, PelroLioSelectionViewModel filesViewModel, String projectName,
                                            String subtitle, boolean selected, float spacing,
                                            Pair range, boolean enabled, String label, String hint,
                                            CutoutBitmapCache style, Function0 onConfirm, Function1 onSelect, Function0 onCancel,
                                            Function0 onDismiss, Function1 onChange, Function0 onRetry, Function0 onDone, int changedMask) {
        this.context = context;
        this.filesViewModel = filesViewModel;
        this.projectName = projectName;
        this.subtitle = subtitle;
        this.enabled = selected;
        this.spacing = spacing;
        this.range = range;
        this.selected = enabled;
        this.label = label;
        this.hint = hint;
        this.style = style;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.onDone = onDone;
    }

    /**
     * The casts throw ClassCastException if the caller passes anything but a Composer and a
     * Number. The Number's value is read but not forwarded, because the screen call always
     * receives updateChangedFlags(1) and 0 instead.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        ExportScreenKtKt.EditorExportScreen(this.context, this.filesViewModel, this.projectName, this.subtitle, this.enabled,
                this.spacing, this.range, this.selected, this.label, this.hint, this.style,
                this.onConfirm, this.onSelect, this.onCancel, this.onDismiss, this.onChange, this.onRetry,
                this.onDone, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        // Function2 must return a value, so Unit.INSTANCE is returned once the screen call completes.
        return Unit.INSTANCE;
    }
}
