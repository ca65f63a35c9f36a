/*
 * Handles a FrameSize choice by writing it into the view model's Compose state and then navigating
 * to the create route.
 */
package app.dashboard.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.RootScreenNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.models.FrameSize;

public final class OrientationSelectedHandler implements Function1 {
    public final UIStateControlsViewModel $viewModel;
    public final Context $context;

    public OrientationSelectedHandler(Context context, UIStateControlsViewModel uIStateControlsViewModel) {
        this.$viewModel = uIStateControlsViewModel;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        FrameSize it = (FrameSize) value;
        // A null FrameSize does nothing and still returns Unit, so neither the state changes nor
        // navigation happens.
        if (it != null) {
            UIStateControlsViewModel uIStateControlsViewModel = this.$viewModel;
            // A FrameSize with a null name falls back to Portrait. The frame type is reset to FILL
            // on every call, and both states are set before navigateTo runs.
            String name = it.getName();
            ((MutableState) uIStateControlsViewModel.getVideoType()).setValue(name == null ? "Portrait" : name);
            ((MutableState) uIStateControlsViewModel.getFrameType()).setValue("FILL");
            RootScreenNodeKt.navigateTo(this.$context, "create");
        }
        return Unit.INSTANCE;
    }
}
