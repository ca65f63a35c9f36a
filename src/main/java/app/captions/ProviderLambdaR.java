package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambdaR implements Function0 {
    public final int kind;

    public ProviderLambdaR(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 wraps the segment serializer, kind 1 waits for the ad SDK and any other kind returns
        // Unit.
        switch (this.kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(OpenAISegmentInfo.Companion.serializer());
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
