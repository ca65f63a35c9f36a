/*
 * Adapts the activity's renderCategoryContent to a two-argument Compose function. The Composer is
 * forwarded, and the changed mask is rebuilt rather than taken from the caller.
 */
package app.clips.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls renderCategoryContent with RecomposeScopeImplKt.updateChangedFlags(1) as flags. The constructor int and the incoming int
 * are never used.
 */
public final class TemplateCategoryBodyWrapper implements Function2 {

    public final /* synthetic */ TemplateCategoryActivity activity;

    public TemplateCategoryBodyWrapper(TemplateCategoryActivity templateCategoryActivity, int i) {
        this.activity = templateCategoryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = TemplateCategoryActivity.$stable;
        // updateChangedFlags(1) derives the mask from the constant 1, so renderCategoryContent
        // gets the same flags on every call, whatever int the caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.renderCategoryContent(composable, changed);
        return Unit.INSTANCE;
    }
}
