/*
 * Supplier of default values chosen by kind: kind 0 returns d54.a(), kind 1 reports an unexpected
 * call and throws, and other kinds return x0_2.a.
 */
package app.dispatch;

/** Zero-argument supplier of default values; case 1 always fails. */
public final class DefaultProviderThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultProviderThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                result = yads.d54.a();
                break;
            case 1:
        {
            // t_2.b receives the message first, and the KotlinNothingValueException after it
            // ensures the method never falls through even if that call returns.
            androidx.compose.runtime.t_2.b("Unexpected call to default provider");
            throw new kotlin.KotlinNothingValueException();
        }
            default:
        {
            float gridOpacityDefault = h0.i2_2.a;
            result = h0.x0_2.a;
            break;
        }
        }
        return result;
    }
}
