package app.search.compose;

import androidx.compose.runtime.MutableState;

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
                ((MutableState) receiver).setValue(String.valueOf((String) value));
                return Unit.INSTANCE;
            default:
                // waits for Compose text internals (the text field's set-text action, shrunk): not in the build yet
                // app.evaluation.FloatEvaluator floatEvaluator = (app.evaluation.FloatEvaluator) receiver;
                // app.text.AnnotatedText annotatedText = (app.text.AnnotatedText) value;
                // app.evaluation.FloatEvaluator.applyText(floatEvaluator.state, annotatedText.text, floatEvaluator.listener);
                // This kind returns TRUE rather than Unit, so its callers receive a Boolean.
                throw new UnsupportedOperationException("waits for Compose text internals: not in the build");
        }
    }
}
