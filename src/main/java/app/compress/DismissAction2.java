/*
 * Click action that closes the preview dialog, resets the view model state and then calls the back
 * callback.
 */
package app.compress;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final CompressVideoViewModel $vm;
    public final Function0<Unit> $onBack;
    public final MutableState<Boolean> $showPreviewDialog$delegate;

    public DismissAction2(CompressVideoViewModel compressVideoViewModel, Function0<Unit> function0, MutableState<Boolean> mutableState) {
        this.$vm = compressVideoViewModel;
        this.$onBack = function0;
        this.$showPreviewDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The order matters: the dialog flag is cleared and resetState runs before the back
        // callback, so the back handler sees an already reset view model.
        MutableState<Boolean> mutableState = this.$showPreviewDialog$delegate;
        mutableState.setValue(Boolean.FALSE);
        this.$vm.resetState();
        this.$onBack.invoke();
        return Unit.INSTANCE;
    }
}
