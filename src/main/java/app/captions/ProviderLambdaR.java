package app.captions;

import com.ironsource.Mb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambdaR implements Function0 {
    public final int kind;

    public ProviderLambdaR(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 wraps the segment serializer, kind 1 returns Mb_2.T0 and any other kind returns
        // Unit.
        switch (this.kind) {
            case 0:
                return new nf.f_2<>(OpenAISegmentInfo.SegmentInfoSerializer.INSTANCE);
            case 1:
                return Mb_2.T0();
            default:
                return Unit.INSTANCE;
        }
    }
}
