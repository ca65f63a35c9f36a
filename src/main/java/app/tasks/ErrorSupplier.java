/*
 * Function0 whose invoke returns a static factory result chosen by kind: 0 returns Ll.a(), any
 * other value GRpcErrorResponse.GRpcError.a().
 */
package app.tasks;

import com.google.firebase.ai.type.GRpcErrorResponse;
import com.inmobi.media.Ll;

import kotlin.jvm.functions.Function0;

public final class ErrorSupplier implements Function0 {
    public final int kind;

    public ErrorSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ll.a();
            default:
                return GRpcErrorResponse.GRpcError.a();
        }
    }
}
