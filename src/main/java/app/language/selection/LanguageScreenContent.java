package app.language.selection;

import android.app.Activity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the language screen with the captured activity, back flag and callbacks.
 */
public final class LanguageScreenContent implements Function2 {
    public final Activity activity;
    public final int changedFlags;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final boolean showBack;

    public LanguageScreenContent(Activity activity, boolean showBack, Function1 onSelect, Function0 onBack, int changedFlags) {
        this.activity = activity;
        this.showBack = showBack;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the captured flags before updateChangedFlags. For example, 6 becomes 7 and 7
        // stays 7. The changed argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LanguageScreenKt.drawLanguageScreen(this.activity, this.showBack, this.onSelect, this.onBack, composable, flags);
        return Unit.INSTANCE;
    }
}
