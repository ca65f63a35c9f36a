/*
 * Click action for the filter tab, index 1. It reads the shared editor state when clicked, not
 * when built. If isAutoEnabled is false, it shows the filter-disabled toast and leaves the
 * selected tab unchanged; otherwise it asks the view model to select tab 1.
 */
package app.imageeditor;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.R;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectModeAction implements Function0 {
    public final ImageEditorViewModel viewModel;
    public final MutableState state;
    public final Context context;

    public SelectModeAction(Context context, MutableState mutableState, ImageEditorViewModel imageEditorViewModel) {
        this.context = context;
        this.viewModel = imageEditorViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!((ImageEditorState) this.state.getValue()).isAutoEnabled()) {
            UiUtils.showToastById(this.context, R.string.image_editor_toast_filter_disabled);
        } else {
            this.viewModel.selectTab(1);
        }
        return Unit.INSTANCE;
    }
}
