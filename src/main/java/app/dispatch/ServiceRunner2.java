package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import androidx.lifecycle.ViewModelKt;

import app.imageeditor.EditMode;
import app.imageeditor.ImageEditorState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 1 switches the image editor to manual mode; other kinds delegate to helpers typed by the
 * stored value.
 */
public final class ServiceRunner2 implements Function0 {

    public final int kind;
    public final Object value;

    public ServiceRunner2(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return bx2.c((bx2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {

                ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) this.value;
                // The state takes manual mode first, then the coroutine that composes the picture
                // for it starts.
                imageEditorViewModel.setManualMode();
                return Unit.INSTANCE;
            }
            case 2:
                // return com.ironsource.n5_2.n((com.ironsource.n5_2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.L((ServicesRegistry) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
