package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * Kinds 0 to 2 delegate to typed helpers; any other kind runs the stored Function0 and expects a
 * List.
 */
public final class ListSupplier implements Function0 {

    public final int kind;
    public final Object value;

    public ListSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        List list;

        switch (this.kind) {
            case 0:
                // return am2.b((am2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.L((po0) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return Rk.s((Rk) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                try {
                    Function0 function0 = (Function0) this.value;
                    if (false) {
                        throw new javax.net.ssl.SSLPeerUnverifiedException(null);
                    }
                    // Only SSLPeerUnverifiedException becomes an empty list; other exceptions, or
                    // a non-List result, propagate.
                    return (List) function0.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = CollectionsKt.emptyList();
                }
                return list;
        }
    }
}
