package app.effects;

/**
 * Each invoke builds a fresh ListSerializer bound to the EffectCategory serializer.
 */
public final class DefaultStateFactory implements kotlin.jvm.functions.Function0 {


    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(EffectCategory.Companion.serializer());
    }
}
