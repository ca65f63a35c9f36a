package app.clips.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured Function0 to PaidEventHandler.Content with RecomposeScopeImplKt.updateChangedFlags(1). The constructor int
 * and the caller's int are ignored.
 */
public final class ContentWrapper implements Function2 {
    public final /* synthetic */ Function0 content;

    public ContentWrapper(int i, Function0 function0) {
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        category.PaidEventHandlerKt.PaidEventHandler(this.content, composable, changed);
        return Unit.INSTANCE;
    }
}
