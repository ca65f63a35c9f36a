package app.effects;

public final class SwitchingStateFactory implements kotlin.jvm.functions.Function0 {
    public final int switchingId;

    public SwitchingStateFactory(int i) {
        this.switchingId = i;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids other than 0 were a library's own lambda that the shrinker merged into this class;
        // no caller builds them, so each invoke builds a fresh list serializer of the categories.
        return new kotlinx.serialization.internal.ArrayListSerializer<>(TransitionCategory.Serializer);
    }
}
