/*
 * Turns each Float it receives into a ChromaKeyConfig built by original$.copy and passes that
 * config to onChange$.
 */
package app.editor.panel;

import app.talnedor.ui2.ChromaKeyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatCopyLambda implements Function1 {
    public final Function1 onChange$;
    public final ChromaKeyConfig original$;

    public FloatCopyLambda(Function1 function1, ChromaKeyConfig chromaKeyConfig) {
        this.onChange$ = function1;
        this.original$ = chromaKeyConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        // Only the second copy argument is replaced, the slot that the sibling lambdas fill from
        // getIntensity. Because original$ never changes, the values 0.2 and then 0.5 each start
        // from the same config, not from the previous result.
        this.onChange$.invoke(this.original$.copy(this.original$.getKeyColor(), floatValue, this.original$.getShadow(), this.original$.getFeatherEdge(), this.original$.getCleanupEdge()));
        return Unit.INSTANCE;
    }
}
