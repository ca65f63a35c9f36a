package app.curve;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.g62; (SDK internal, not in the build)
// import yads.ge3; (SDK internal, not in the build)

/**
 * One class serves two handlers, and the variant fixes the types of first, second and the
 * argument.
 */
public final class ToggleOrLoadHandler implements Function1 {

    public final int variant;

    public final Object first;

    public final Object second;

    public ToggleOrLoadHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1;
        switch (this.variant) {
            case 0:
                function1 = (Function1) this.first;
                MutableState state = (MutableState) this.second;
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                // The own state is stored before anything else; switching it on then tells the
                // first callback false, while switching it off leaves that callback alone.
                state.setValue(bool);
                if (booleanValue) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Other variants forward first, second and the argument to a static helper and
                // return its result.
                // return com.quarilin.ads.mediation.appopenad.b_2.a((g62) this.first,
                //         (com.quarilin.ads.mediation.appopenad.b_2) this.second, (ge3) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
