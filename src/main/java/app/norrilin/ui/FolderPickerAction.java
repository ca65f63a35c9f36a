/*
 * Two click handlers share one Function0, and the constructor used fixes which one runs. The
 * paywall constructor sets kind 0: if the flag state is true and a config exists, the supplied
 * action runs, and otherwise a toast explains why not. The picker constructor sets kind 1: it
 * clears the flag and hands the context, view model and action to
 * MediaPickerDialogs.handleNextClick. target holds either the config or the view model, so the
 * cast in invoke relies on kind matching the constructor.
 */
package app.norrilin.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.inapp.models.PaywallMainConfig;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialogs;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderPickerAction implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final Context context;
    public final Object target;
    public final Function0 action;

    public FolderPickerAction(Context context, MutableState flagState, PelroLioSelectionViewModel pelroLioSelectionViewModel, Function0 action) {
        this.kind = 1;
        this.flagState = flagState;
        this.context = context;
        this.target = pelroLioSelectionViewModel;
        this.action = action;
    }

    public FolderPickerAction(MutableState flagState, PaywallMainConfig paywallMainConfig, Context context, Function0 action) {
        this.kind = 0;
        this.flagState = flagState;
        this.target = paywallMainConfig;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PaywallMainConfig paywallMainConfig = (PaywallMainConfig) this.target;
                // The flag must hold a non-null Boolean, or unboxing throws. When it is false,
                // only the general error toast is shown and the action is not run.
                if (((Boolean) this.flagState.getValue()).booleanValue()) {
                    // A null config means no offer data yet. An offering fetch through
                    // DefaultProvider(0) is scheduled 500 ms later, the user sees the
                    // subscriptions-not-found toast, and the action is skipped.
                    if (paywallMainConfig == null) {
                        UiUtils.runDelayed(500L, new DefaultProvider(0));
                        UiUtils.showToastById(this.context, R.string.subscriptions_not_found);
                    } else {
                        this.action.invoke();
                    }
                } else {
                    UiUtils.showToastById(this.context, R.string.error_general);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and only the picker constructor sets another
            // value (1).
            default:
                PelroLioSelectionViewModel pelroLioSelectionViewModel = (PelroLioSelectionViewModel) this.target;
                // The flag is cleared before the hand-off, so it already reads false when
                // handleNextClick starts.
                this.flagState.setValue(Boolean.FALSE);
                MediaPickerDialogs.handleNextClick(this.context, pelroLioSelectionViewModel, this.action);
                return Unit.INSTANCE;
        }
    }
}
