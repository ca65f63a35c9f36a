/*
 * Captures a caption language row's values so Compose can call radioOption again later; invoke
 * forwards all five captured values together with the composer it receives.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptionsActionLambda implements Function2 {
    public final boolean $enabled;
    public final CaptionLanguage $language;
    public final Function0 $onClick;
    public final Function0 $onSelect;
    public final boolean $selected;

    /**
     * The trailing int argument is accepted but never stored.
     */
    public CaptionsActionLambda(CaptionLanguage language, boolean selected, boolean enabled, Function0 onSelect, Function0 onClick, int i) {
        this.$language = language;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The flags come from the fixed constant 197041 passed through updateChangedFlags, not
        // from the incoming flags argument, so each call hands radioOption the same value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(197041);
        CaptionsPanelKtKt.radioOption(this.$language, this.$selected, this.$enabled, this.$onSelect, this.$onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
