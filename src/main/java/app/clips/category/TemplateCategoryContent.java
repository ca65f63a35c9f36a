/*
 * Composes the category screen inside AppTheme.ThemedContent for the captured activity. Its
 * content is a composable lambda around TemplateCategoryBody, which then calls
 * renderCategoryContent. When the composer may skip, the whole group is skipped instead.
 */
package app.clips.category;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateCategoryContent implements Function2 {

    public final /* synthetic */ TemplateCategoryActivity activity;

    public TemplateCategoryContent(TemplateCategoryActivity templateCategoryActivity) {
        this.activity = templateCategoryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, nothing changed. For
        // example, 2 or 6 may skip, while 0 or 1 always composes.
        int intValue = ((Integer) obj2).intValue();
        // Composes only when the group can't be skipped
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            // Each non-skipped pass creates a new TemplateCategoryBody. The -1251627769 constant
            // is passed to composableLambda unchanged.
            AppTheme.ThemedContent(this.activity, false, (Function2) ComposableLambdaKt.composableLambda(composable, -1251627769, true, new TemplateCategoryBody(this.activity)), composable, 384, 1);
        } else {
            // Skipping keeps the previously composed theme and body in place without calling
            // ThemedContent.
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
