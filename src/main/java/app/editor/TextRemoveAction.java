/*
 * Removes the text layer at a captured index, then calls onEmpty only when the read-only text
 * layer list is empty after the removal.
 */
package app.editor;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextRemoveAction implements Function0 {
    public final TextViewModel textViewModel;
    public final int index;
    public final Function0 onEmpty;

    public TextRemoveAction(TextViewModel textViewModel, int index, Function0 onEmpty) {
        this.textViewModel = textViewModel;
        this.index = index;
        this.onEmpty = onEmpty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextViewModel textViewModel = this.textViewModel;
        textViewModel.removeTextLayer(this.index);
        // The check runs after removal, so deleting the only text layer triggers onEmpty, while
        // deleting one of two does not.
        if (((List) textViewModel.readonlyTextLayers.getValue()).isEmpty()) {
            this.onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}
