package app.imageeditor;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 for two callers: kind 0 takes a number for the view model; any other kind is the
 * ad SDK's (an InMobiNative), which is not in the build.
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
        switch (this.kind) {
            case 0:
                float newValue = ((Number) p1).floatValue();
                imageEditorViewModel = (ImageEditorViewModel) this.target;
                // setStrokeWidth stores the width in the state and restarts the compositing job
                // (the one before it is cancelled first), so a concurrent update is not lost.
                imageEditorViewModel.setStrokeWidth(newValue);
                break;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
        return Unit.INSTANCE;
    }
}
