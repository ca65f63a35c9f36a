package app.dispatch;

import com.google.firebase.ai.type.LiveClientSetupMessage;

import kotlin.jvm.functions.Function0;

import yads.am2;

/** Zero-argument factory; {@code kind} selects what it creates. */
public final class FactoryFunction implements Function0 {
    public final int kind;

    public FactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
// Any kind outside 0 to 2, negatives included, builds the default. Case 1 allocates a new instance
// on every call.
switch (switchingField) {
    case 0:
        return am2.a();
    case 1:
        return new nf.f_2<>(nf.T0_2.a);
    case 2:
        return com.inmobi.media.P6_2.e();
    default:
        return LiveClientSetupMessage.Internal.LiveClientSetup.b();
}
    }
}
