package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/**
 * Kind 1 runs the stored callback and discards its result; any kind outside 0 to 2 returns the
 * value cast to List.
 */
public final class ListHolder implements Function0 {

    public final int kind;
    public final Object value;

    public ListHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return am2.x((am2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {

                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            }
            case 2:
                // return Rk.c((Rk) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return (List) this.value;
        }
    }
}
