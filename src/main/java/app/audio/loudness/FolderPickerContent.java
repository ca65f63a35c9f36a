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
     * The trailing int is accepted but not stored.
     */
    public FolderPickerContent(String str, PelroLioSelectionViewModel pelroLioSelectionViewModel, Function0 function0, Function0 function02, int i) {
        this.title = str;
        this.viewModel = pelroLioSelectionViewModel;
        this.onBack = function0;
        this.onConfirm = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed 1 is passed, whatever the incoming argument holds.
        int iA = RecomposeScopeImplKt.updateChangedFlags(1);
        AudioLoudnessSection.INSTANCE.showLoudnessControls(this.title, this.viewModel, this.onBack, this.onConfirm, composer, iA);
        return Unit.INSTANCE;
    }
}
