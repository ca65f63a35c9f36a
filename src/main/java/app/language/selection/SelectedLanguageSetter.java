package app.language.selection;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectedLanguageSetter implements Function0 {
    public final LanguageUtils.Language language;
    public final MutableState state;

    public SelectedLanguageSetter(LanguageUtils.Language language, MutableState state) {
        this.language = language;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the code is stored. Calling again with the same language leaves the state value
        // unchanged.
        this.state.setValue(this.language.getCode());
        return Unit.INSTANCE;
    }
}
