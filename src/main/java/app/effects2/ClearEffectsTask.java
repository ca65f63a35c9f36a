/*
 * Empties the view model's effects flow, resets a Compose state to null, and reports an empty list
 * with a resource string to a callback. The state reset and the callback run only after the flow
 * has been swapped to an empty list.
 */
package app.effects2;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearEffectsTask implements Function0 {

    public final Function2 onResult;
    public final ActiveEffectsViewModel viewModel;
    public final MutableState state;

    public ClearEffectsTask(final ActiveEffectsViewModel viewModel, final Function2 onResult, final MutableState state) {
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public Object invoke() {
        final MutableStateFlow flow = viewModel.getEffects();
        // Retry the compare-and-set until the list is replaced by an empty one.
        while (true) {
            // The value is read again on each pass, so a concurrent update makes compareAndSet
            // fail and the loop retries against the newer list.
            final Object value = flow.getValue();
            final List list = (List) value;
            if (flow.compareAndSet(value, CollectionsKt.emptyList())) {
                break;
            }
        }
        state.setValue(null);
        // The callback gets a new empty list and the text that UiUtils.getStringRes returns for
        // the fixed resource id.
        onResult.invoke(CollectionsKt.emptyList(), UiUtils.getStringRes(2131952290));
        return Unit.INSTANCE;
    }
}
