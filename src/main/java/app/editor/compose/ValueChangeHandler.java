/*
 * Handles a (Float, Boolean) pair: a non-null float updates the text property named by fontName,
 * and a true flag writes a reset pair to the controls view model's slider sheet state.
 */
package app.editor.compose;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueChangeHandler implements Function2 {
    public final UIStateControlsViewModel controlsViewModel;
    public final TextViewModel textViewModel;
    public final String fontName;

    public ValueChangeHandler(UIStateControlsViewModel controlsViewModel, TextViewModel textViewModel, String fontName) {
        this.controlsViewModel = controlsViewModel;
        this.textViewModel = textViewModel;
        this.fontName = fontName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Float value = (Float) obj;
        boolean isActive = ((Boolean) obj2).booleanValue();
        // A null float skips the property update, but the flag is still checked below.
        if (value != null) {
            textViewModel.updateProperty(fontName, value.floatValue());
        }
        if (isActive) {
            // The pair written has a null first element and false as its second; it is written
            // even when no property was updated.
            controlsViewModel.isSliderSheetEnabled().setValue(new Pair(null, Boolean.FALSE));
        }

        return Unit.INSTANCE;
    }
}
