/*
 * Click action that sets the view model's quality to 1 when enabled, and otherwise shows a toast
 * from a string resource without touching the view model.
 */
package app.talnedor.ui2;

import android.content.Context;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeOneClick implements Function0 {
    public final boolean enabled;
    public final Context context;
    public final VideoEditorViewModel viewModel;

    public ModeOneClick(boolean enabled, Context context, VideoEditorViewModel viewModel) {
        this.enabled = enabled;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        if (!enabled) {
            // In the disabled case the view model is not called, so the quality stays at whatever
            // value it held before the click.
            UiUtils.showToastById(context, 2131952945);
        } else {
            // The value 1 is written unconditionally, so clicking repeatedly sets the same quality
            // again.
            viewModel.setQuality(1);
        }
        return Unit.INSTANCE;
    }
}
