/*
 * Holds the arguments of one loudness-controls call so that Compose can run it again. When Compose
 * calls invoke, it passes a Composer and an Integer. Only the Composer is used, and the call goes
 * to AudioLoudnessSection.INSTANCE.showLoudnessControls with the stored title, view model and both
 * callbacks.
 */
package app.audio.loudness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FolderPickerContent implements Function2 {
    public final String title;
    public final PelroLioSelectionViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onConfirm;

    /**
     * The trailing changed value is accepted but not stored, because invoke builds its own flags.
     */
    public FolderPickerContent(String title, PelroLioSelectionViewModel viewModel, Function0 onBack, Function0 onConfirm, int changed) {
        this.title = title;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from the constant 1 by the Compose runtime, not from the Integer
        // that Compose passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AudioLoudnessSection.INSTANCE.showLoudnessControls(this.title, this.viewModel, this.onBack, this.onConfirm, composer, changed);
        return Unit.INSTANCE;
    }
}
