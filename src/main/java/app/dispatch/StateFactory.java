package app.dispatch;

// import com.google.firebase.ai.type.GenerateContentResponse; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

// import yads.po0; (SDK internal, not in the build)

public final class StateFactory implements Function0 {
    public final int type;
    public final Object target;

    public StateFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Always builds type 4, which returns a new DrawerState around the given function on each
     * invoke.
     */
    public StateFactory(Function1 confirmStateChange) {
        this.type = 4;
        this.target = confirmStateChange;
    }

    /**
     * Always type 3; only the state is kept, and invoke sets it to true.
     */
    public StateFactory(String str, OthersUIStateControlsViewModel vm, MutableState mutableState) {
        this.type = 3;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // return po0.e0((po0) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // The label string is passed to Oa_2.a unchanged.
                // return com.inmobi.media.Oa_2.a((com.inmobi.media.Oa_2) this.target, "IncompleteLogFinalizer");
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return GenerateContentResponse.b((GenerateContentResponse) this.target);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 3:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // A new DrawerState is created on every call, and it always starts Closed.
                return new DrawerState(DrawerValue.Closed, (Function1) this.target);
        }
    }
}
