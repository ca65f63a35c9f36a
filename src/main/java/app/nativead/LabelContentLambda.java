package app.nativead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final String label;
    public final Modifier content;

    public LabelContentLambda(int flags, String label, Modifier content) {
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The argument order differs from the constructor: the changed value and composer come
        // first, then label and content. It must keep matching NativeAdSection.Content.
        NativeAdSection.Content(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.label, this.content);
        return Unit.INSTANCE;
    }
}
