/*
 * Function0 whose invoke returns If_2.g() for kind 0, GenerateContentRequest.c() for 1, and
 * Unit.INSTANCE for any other kind.
 */
package app.tasks;

import com.google.firebase.ai.common.GenerateContentRequest;
import com.inmobi.media.If_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestSupplier implements Function0 {
    public final int kind;

    public RequestSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return If_2.g();
            case 1:
                return GenerateContentRequest.c();
            default:
                return Unit.INSTANCE;
        }
    }
}
