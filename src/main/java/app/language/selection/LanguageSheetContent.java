package app.language.selection;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageSheetContent implements Function2 {
    public final Function0 onBack;
    public final Function0 onSelect;
    public final boolean showBack;
    public final boolean showSearch;

    /**
     * The changed argument is accepted but not kept.
     */
    public LanguageSheetContent(boolean showBack, boolean showSearch, Function0 onSelect, Function0 onBack, int changed) {
        this.showBack = showBack;
        this.showSearch = showSearch;
        this.onSelect = onSelect;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is ignored, and 1 is always sent through updateChangedFlags whatever the
        // caller's flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageScreenKt.drawNextButton(this.showBack, this.showSearch, this.onSelect, this.onBack, composable, flags);
        return Unit.INSTANCE;
    }
}
