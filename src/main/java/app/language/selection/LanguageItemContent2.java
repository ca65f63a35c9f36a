package app.language.selection;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt;
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Redraws one language row with the captured language, flags and onSelect callback.
 */
public final class LanguageItemContent2 implements Function2 {
    public final LanguageUtils.Language language;
    public final Function0 onSelect;
    public final boolean selected;
    public final boolean showBack;

    public LanguageItemContent2(LanguageUtils.Language language, boolean selected, boolean showBack, Function0 onSelect, int changed) {
        this.language = language;
        this.selected = selected;
        this.showBack = showBack;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is ignored, and a fixed 1 always goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageScreenKt.drawLanguageItem(this.language, this.selected, this.showBack, this.onSelect, composable, flags);
        return Unit.INSTANCE;
    }
}
