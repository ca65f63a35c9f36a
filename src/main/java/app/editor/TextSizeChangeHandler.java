package app.editor;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSizeChangeHandler implements Function1 {
    public final TextViewModel textViewModel;

    public TextSizeChangeHandler(TextViewModel textViewModel) {
        this.textViewModel = textViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        float size = ((Float) value).floatValue();
        // Each slider value goes to updateProperty unchanged under the key "Size". A value that is
        // not a Float throws ClassCastException.
        this.textViewModel.updateProperty("Size", size);
        return Unit.INSTANCE;
    }
}
