/*
 * Composable content that passes a remembered DismissAction2 to U_2.c together with the
 * closeButtonContent slot. The action captures the view model, the back callback and the
 * preview-dialog state. It is recreated on first composition, or when the view model instance or
 * the back callback changes, so clicks act on the current pair.
 */
package app.compress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import app.material.U_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWithCallbackContent implements Function2 {
    public final CompressVideoViewModel $vm;
    public final Function0<Unit> $onBack;
    public final MutableState<Boolean> $showPreviewDialog$delegate;

    public ButtonWithCallbackContent(CompressVideoViewModel compressVideoViewModel, Function0<Unit> function0, MutableState<Boolean> mutableState) {
        this.$vm = compressVideoViewModel;
        this.$onBack = function0;
        this.$showPreviewDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // The single | makes both checks run on every pass, which keeps the composer's
            // recorded inputs in step from one composition to the next. The dialog state is not
            // part of this key.
            boolean inputsChanged = composer.changedInstance(this.$vm) | composer.changed(this.$onBack);
            CompressVideoViewModel compressVideoViewModel = this.$vm;
            Function0<Unit> function0 = this.$onBack;
            MutableState<Boolean> mutableState = this.$showPreviewDialog$delegate;
            Object onClick = composer.rememberedValue();
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new DismissAction2(compressVideoViewModel, function0, mutableState);
                composer.updateRememberedValue(onClick);
            }
            U_2.c((Function0) onClick, null, false, null, null, null, ComposeSingletons.closeButtonContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
