package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import androidx.lifecycle.ViewModelKt;

import app.imageeditor.EditMode;
import app.imageeditor.ImageEditorState;
import imageeditor.coroutines.EnableManualModeCont;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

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
                return bx2.c((bx2) this.value);
            case 1: {

                ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) this.value;
                MutableStateFlow mutableStateFlow = imageEditorViewModel.stateFlow;
                // Compare-and-set retry: if another writer changes the state between read and
                // write, the copy is rebuilt from the fresh value, so no update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ImageEditorState imageEditorState = (ImageEditorState) value;
                    // The foreground scale and offsets are carried over from the value just read.
                    if (mutableStateFlow.compareAndSet(value, ImageEditorState.copy$default(imageEditorState, null, null, null, null, null, null, 0, EditMode.MANUAL, false, null, 0.0f, null, null, null, null, null, 0.0f, 0, 0.0f, 1.0f, 0.0f, 0.0f, imageEditorState.foregroundScale, imageEditorState.foregroundOffsetX, imageEditorState.foregroundOffsetY, null, 545258495)))
                        break;
                }
                // Launched only after the state write succeeds, so the coroutine starts with
                // manual mode already in the flow.
                Re.h_2.c(ViewModelKt.getViewModelScope(imageEditorViewModel), null, null, new EnableManualModeCont(imageEditorViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2:
                return com.ironsource.n5_2.n((com.ironsource.n5_2) this.value);
            default:
                return ServiceProvider.L((ServicesRegistry) this.value);
        }
    }
}
