package app.effects;

public final class SwitchingStateFactory implements kotlin.jvm.functions.Function0 {
    public final int switchingId;

    public SwitchingStateFactory(int i) {
        this.switchingId = i;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 builds a fresh serializer-backed nf.f_2; every other id returns the same
        // d0.E1_2.a.
        switch (this.switchingId) {
            case 0:
                return new nf.f_2(TransitionCategory.Serializer.INSTANCE);
            default:
                 return d0.E1_2.a;
        }
    }
}
