/*
 * Zero-argument action that calls toggleHaptics on the captured SettingsViewModel each time it
 * runs and returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageEditorTopBar implements Function0 {
    public final SettingsViewModel viewModel;

    public ImageEditorTopBar(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model call is the only effect; the result is always Unit.
        this.viewModel.toggleHaptics();
        return Unit.INSTANCE;
    }
}
