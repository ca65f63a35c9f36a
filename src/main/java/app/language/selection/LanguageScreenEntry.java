package app.language.selection;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageScreenEntry implements Function2 {
    public final Context context;
    public final Function0 onBack;

    public LanguageScreenEntry(Context context, Function0 onBack, int changed) {
        this.context = context;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composable = (Composer) composer;
        ((Integer) changed).intValue();
        // A fixed 49 goes through updateChangedFlags regardless of the incoming changed value. The
        // constructor's changed argument is not stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        LanguageScreenKt.drawBanner(this.context, this.onBack, composable, flags);
        return Unit.INSTANCE;
    }
}
