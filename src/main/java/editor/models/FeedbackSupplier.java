package editor.models;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 2 and 3 both yield Unit. Any other kind yields null.
 */
public final class FeedbackSupplier implements Function0 {
public final int kind;

public FeedbackSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 were the JSON library's and an AI SDK's lambdas merged into this class;
            // no caller builds them.
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
