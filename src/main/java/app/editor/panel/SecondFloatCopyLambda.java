/*
 * Passes onChange a config from original.copy whose third argument, the slot the sibling lambdas
 * fill from getShadow, is replaced by the Float received. Every call starts from the same
 * original.
 */
package app.editor.panel;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondFloatCopyLambda implements Function1 {
    public final Function1 onChange;
    public final ChromaKeyConfig original;

    public SecondFloatCopyLambda(Function1 function1, ChromaKeyConfig chromaKeyConfig) {
        this.onChange = function1;
        this.original = chromaKeyConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        onChange.invoke(original.copy(original.getKeyColor(), original.getIntensity(), floatValue, original.getFeatherEdge(), original.getCleanupEdge()));
        return Unit.INSTANCE;
    }
}
