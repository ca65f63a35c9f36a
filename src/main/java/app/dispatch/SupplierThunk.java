package app.dispatch;

/** Zero-argument supplier; what it builds depends on kind. */
public final class SupplierThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SupplierThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Cases 1 and 2 build a new object on every call.
        switch (kind) {
            case 0:
                result = yads.am2.f();
                break;
            case 1:
                nf.T0_2 lengthPrefix = nf.T0_2.a;
                result = new nf.f_2<>(lengthPrefix);
                break;
            case 2:
        {
            nf.T0_2 unusedPrefix = nf.T0_2.a;
            Qa.B_2.a_2 kSerializer = Qa.B_2.a_2.a;
            result = new Qa.A_2<>(kSerializer);
            break;
        }
            // Any kind above 2 returns whatever com.ironsource.b3_2.d gives.
            default:
                result = com.ironsource.b3_2.d();
                break;
        }
        return result;
    }
}
