package app.search.compose;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two callbacks, chosen by kind. Kind 0 writes a string into a state holder; any
 * other kind forwards text to the evaluator.
 */
public final class IndexedStringSetter implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedStringSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                ((s0_2) receiver).setValue(String.valueOf((String) value));
                return Unit.INSTANCE;
            default:
                app.evaluation.FloatEvaluator floatEvaluator = (app.evaluation.FloatEvaluator) receiver;
                app.text.AnnotatedText annotatedText = (app.text.AnnotatedText) value;
                app.evaluation.FloatEvaluator.applyText(floatEvaluator.state, annotatedText.text, floatEvaluator.listener);
                // This kind returns TRUE rather than Unit, so its callers receive a Boolean.
                return Boolean.TRUE;
        }
    }
}
