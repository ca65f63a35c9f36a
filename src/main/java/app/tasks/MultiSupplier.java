/*
 * Function0 whose invoke returns If_2.f() for kind 0, CountTokensRequest.a() for 1, and
 * Unit.INSTANCE otherwise.
 */
package app.tasks;

import com.google.firebase.ai.common.CountTokensRequest;
import com.inmobi.media.If_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiSupplier implements Function0 {
    public final int kind;

    public MultiSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return If_2.f();
            case 1:
                return CountTokensRequest.a();
            // Kind 2 and above makes no call and returns Kotlin's Unit singleton.
            default:
                return Unit.INSTANCE;
        }
    }
}
