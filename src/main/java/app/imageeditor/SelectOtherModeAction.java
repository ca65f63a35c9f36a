/*
 * Click action for the effects tab, index 2, built the same way as the filter tab's action. On
 * click it checks isAutoEnabled in the current editor state and shows the same filter-disabled
 * toast when it is false. Otherwise it asks the view model to select tab 2.
 */
package app.imageeditor;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.R;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectOtherModeAction implements Function0 {
    public final ImageEditorViewModel viewModel;
    public final MutableState state;
    public final Context context;

    public SelectOtherModeAction(Context context, MutableState mutableState, ImageEditorViewModel imageEditorViewModel) {
        this.context = context;
        this.viewModel = imageEditorViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the target index differs from the tab-1 action, so a change to this guard must be
        // made in both.
        if (!((ImageEditorState) this.state.getValue()).isAutoEnabled()) {
            UiUtils.showToastById(this.context, R.string.image_editor_toast_filter_disabled);
        } else {
            this.viewModel.selectTab(2);
        }
        return Unit.INSTANCE;
    }
}
