package app.clips.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Delegates to renderCategoryContent with 0 as flags. TemplateCategoryBodyWrapper passes RecomposeScopeImplKt.updateChangedFlags(1)
 * to the same method instead.
 */
public final class TemplateCategoryBody implements Function2 {

    public final /* synthetic */ TemplateCategoryActivity activity;

    public TemplateCategoryBody(TemplateCategoryActivity templateCategoryActivity) {
        this.activity = templateCategoryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Composes only when the group can't be skipped
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            this.activity.renderCategoryContent(composable, 0);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
