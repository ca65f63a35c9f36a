/*
 * Passes onChange a config from original.copy whose fifth and last argument, the slot the sibling
 * lambdas fill from getCleanupEdge, is replaced by the Float received. The other four arguments
 * come from original.
 */
package app.editor.panel;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThirdFloatCopyLambda implements Function1 {
    public final Function1 onChange;
    public final ChromaKeyConfig original;

    public ThirdFloatCopyLambda(Function1 function1, ChromaKeyConfig chromaKeyConfig) {
        this.onChange = function1;
        this.original = chromaKeyConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        onChange.invoke(original.copy(original.getKeyColor(), original.getIntensity(), original.getShadow(), original.getFeatherEdge(), floatValue));
        return Unit.INSTANCE;
    }
}
