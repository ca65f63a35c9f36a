package app.imageeditor;

import Re.A0_2;

import Ue.x0_2;

import androidx.lifecycle.T_2;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd_2;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import imageeditor.coroutines.ImageEditorLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 for two callers: kind 0 takes a number for the view model; any other kind passes
 * an InMobiNative to Hd_2.b and returns its result.
 */
public final class SwitchableCallback implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchableCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        ImageEditorViewModel imageEditorViewModel;
        x0_2 stateFlow;
        Object value;
        ImageEditorState updatedState;
        switch (this.kind) {
            case 0:
                float newValue = ((Number) p1).floatValue();
                imageEditorViewModel = (ImageEditorViewModel) this.target;
                // Retries while stateFlow.d(value, updatedState) returns false, each time
                // rebuilding from a freshly read value, so a concurrent update is not lost.
                do {
                    stateFlow = imageEditorViewModel.uiState;
                    value = stateFlow.getValue();
                    updatedState = ImageEditorState.copy((ImageEditorState) value, null, null, null, null, null, null, 0, null, false, null, 0.0f, null, null, null, null, null, newValue, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1072693247);
                } while (!stateFlow.d(value, updatedState));
                // The previous loaderJob is handed f(null) before the field is overwritten; on the
                // first change it is null and skipped.
                A0_2 loaderJob = imageEditorViewModel.loaderJob;
                if (loaderJob != null) {
                    loaderJob.f(null);
                }
                imageEditorViewModel.loaderJob = Re.h_2.c(T_2.a(imageEditorViewModel), null, null, new ImageEditorLoader(imageEditorViewModel, null), 3);
                break;
            default:
                InMobiNative inMobiNative = (InMobiNative) p1;
                return Hd_2.b((Hd_2) this.target, inMobiNative);
        }
        return Unit.a;
    }
}
