/*
 * Function0 whose invoke returns a static factory result chosen by kind: 0 returns If_2.h(), any
 * other value GenerateContentRequest.a().
 */
package app.tasks;

import com.google.firebase.ai.common.GenerateContentRequest;
import com.inmobi.media.If_2;

import kotlin.jvm.functions.Function0;

public final class ContentRequestSupplier implements Function0 {
    public final int kind;

    public ContentRequestSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return If_2.h();
            default:
                return GenerateContentRequest.a();
        }
    }
}
