/*
 * A Function0 keyed only by an index, with no target. Any variant except 0 returns a list
 * serializer for AiPrompt.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import app.models2.AiPrompt;

// import yads.j54; (SDK internal, not in the build)

public final class DefaultSupplier3
        implements Function0 {
    public final int variant;

    public DefaultSupplier3(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Builds a new ListSerializer around AiPrompt's serializer on every invoke;
                // nothing is cached between calls.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(AiPrompt.Companion.serializer());
            }
            case 0:
        }
        // return j54.a();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
