package app.dispatch;

import com.google.firebase.ai.type.GenerateContentResponse;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.s0_2;

import panel.PanelState;
import panel.PanelValue;

import yads.po0;

public final class StateFactory implements Function0 {
    public final int type;
    public final Object target;

    public StateFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Always builds type 4, which returns a new PanelState around the given function on each
     * invoke.
     */
    public StateFactory(Function1 credentials) {
        this.type = 4;
        PanelValue bundle = PanelValue.Closed;
        this.target = credentials;
    }

    /**
     * Always type 3; only the state is kept, and invoke sets it to true.
     */
    public StateFactory(String str, OthersUIStateControlsViewModel vm, s0_2 mutableState) {
        this.type = 3;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return po0.e0((po0) this.target);
            case 1:
                // The label string is passed to Oa_2.a unchanged.
                return com.inmobi.media.Oa_2.a((com.inmobi.media.Oa_2) this.target, "IncompleteLogFinalizer");
            case 2:
                return GenerateContentResponse.b((GenerateContentResponse) this.target);
            case 3:
                ((s0_2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                PanelValue closedValue = PanelValue.Closed;
                // A new PanelState is created on every call, and it always starts Closed.
                return new PanelState(closedValue, (Function1) this.target);
        }
    }
}
