package app.dispatch;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.util.List;

import kotlin.jvm.functions.Function1;

// import yads.hu0; (SDK internal, not in the build)

public final class DispatchMapper implements Function1 {
    public final int kind;

    public DispatchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        switch (kind) {
            case 0:
                // return hu0.a((String) source);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                List list = (List) source;
                // Needs a list of at least two numbers. For example, [3, 4] gives
                // LazyGridState(3, 4), and 3.7 is truncated to 3. A shorter list throws
                // IndexOutOfBoundsException.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
        }
    }
}
