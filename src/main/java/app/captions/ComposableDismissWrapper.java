/*
 * Shows the caption language dialog by passing a stored dismiss callback and a four-argument
 * content function to LanguageDialogKt.CaptionLanguageDialog whenever it is invoked with a
 * Composer.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableDismissWrapper implements Function2 {
        public final Function4 content;

        public final Function0 onDismiss;

        /**
         * The int parameter is not stored, so callers cannot change the flags the dialog receives;
         * onDismiss and content are passed on as given.
         */
        public ComposableDismissWrapper(Function0 function0, Function4 function4, int i) {
        this.onDismiss = function0;
        this.content = function4;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The dialog always receives RecomposeScopeImplKt.updateChangedFlags(7), whatever int was passed to the constructor.
            LanguageDialogKt.CaptionLanguageDialog(this.onDismiss, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;
        }
}
