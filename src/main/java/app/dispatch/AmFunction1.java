package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

// import yads.am2; (SDK internal, not in the build)
// import yads.jt; (SDK internal, not in the build)

public final class AmFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public AmFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return am2.a((am2) this.target, (jt) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                String str = (String) this.target;
                SemanticsPropertyReceiver propertyTarget = (SemanticsPropertyReceiver) obj;
                // The label comes from target, which must be a String in this branch. The type is
                // then set to 5.
                SemanticsPropertiesKt.setContentDescription(propertyTarget, str);
                app.compose.ComposeFromJava.setRole(propertyTarget, 5);
                return Unit.INSTANCE;
        }
    }
}
