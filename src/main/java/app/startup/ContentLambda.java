package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The incoming int is dropped but must be a Number, or the cast fails. Handshakes always gets
 * updateChangedFlags(1).
 */
public final class ContentLambda implements Function2 {
    public final /* synthetic */ Function1 appWrapper$inlined;

    public ContentLambda(int i, Function1 function1) {
        this.appWrapper$inlined = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        HandshakesKt.Handshakes(this.appWrapper$inlined, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
