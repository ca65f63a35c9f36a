/*
 * Gate before rewardState runs. When the UI state is not processing, rewardState runs at once.
 * While processing, the first call sets state to true and shows a toast. A later call with state
 * still true resets the view model and then runs rewardState, so an ongoing job needs a second
 * confirmation.
 */
package app.compress;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardGate implements Function0 {
    public final CompressVideoViewModel viewModel;
    public final Function0 rewardState;
    public final Context context;
    public final MutableState onReady;
    public final MutableState state;

    public RewardGate(CompressVideoViewModel compressVideoViewModel, Function0 function0, Context context, MutableState mutableState, MutableState mutableState2) {
        this.viewModel = compressVideoViewModel;
        this.rewardState = function0;
        this.context = context;
        this.onReady = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        CompressVideoUiState cUI = (CompressVideoUiState) this.onReady.getValue();
        if (cUI.isProcessing()) {
            MutableState mutableState2 = this.state;
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                // resetState comes first, so the callback runs only after the view model has been
                // reset.
                this.viewModel.resetState();
                this.rewardState.invoke();
            } else {
                mutableState2.setValue(true);
                // string resource id of the toast text
                UiUtils.showToastById(this.context, 2131951863);
            }
        } else {
            this.rewardState.invoke();
        }
        return Unit.INSTANCE;
    }
}
