package app.clips.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes CategoryContent with the captured title, subtitle and modifier. The constructor int
 * and the incoming int are discarded, and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
 */
public final class TitledContentWrapper implements Function2 {

    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ androidx.compose.ui.Modifier content;

    public TitledContentWrapper(String str, String str2, androidx.compose.ui.Modifier modifier, int i) {
        this.title = str;
        this.subtitle = str2;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CategoryContentKt.CategoryContent(this.title, this.subtitle, this.content, composable, changed);
        return Unit.INSTANCE;
    }
}
