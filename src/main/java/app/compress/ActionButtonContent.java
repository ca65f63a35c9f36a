/*
 * Composable content that passes a remembered click handler, with the shared actionButtonContent
 * slot, to U_2.c. The handler is an OnboardingActionFunction built from the compress view model
 * with argument 2. It is rebuilt only when the composer reports a different view model instance or
 * nothing is remembered yet. Otherwise the cached instance is reused across recompositions.
 */
package app.compress;

import androidx.compose.runtime.Composer;

import app.dispatch.OnboardingActionFunction;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import app.material.U_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final CompressVideoViewModel $vm;

    public ActionButtonContent(CompressVideoViewModel compressVideoViewModel) {
        this.$vm = compressVideoViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // When composer.A returns false for the low changed bit and the (changed & 3) != 2 test,
        // the whole group is skipped and nothing is emitted.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            CompressVideoViewModel compressVideoViewModel = this.$vm;
            boolean viewModelChanged = composer.changedInstance(compressVideoViewModel);
            Object onClick = composer.rememberedValue();
            if (viewModelChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new OnboardingActionFunction(compressVideoViewModel, 2);
                composer.updateRememberedValue(onClick);
            }
            U_2.c((Function0) onClick, null, false, null, null, null, ComposeSingletons.actionButtonContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
