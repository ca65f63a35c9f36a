package app.paywall3;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCollector implements Function0 {
    public final /* synthetic */ OthersUIStateControlsViewModel f$0;
    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ StateCollector(OthersUIStateControlsViewModel othersUIStateControlsViewModel, Function1 function1) {
        this.f$1 = function1;
        this.f$0 = othersUIStateControlsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OthersUIStateControlsViewModel model = f$0;
        // The state is read on every invoke, not captured at construction; the cast fails with
        // ClassCastException if it is not a MutableState.
        Object value = ((MutableState) model.isPurchaseDialogVisible).getValue();
        // Whatever the state holds, including null, is passed on as is.
        f$1.invoke(value);
        return Unit.INSTANCE;
    }

}
