/*
 * Lazily computes one result per mode. Modes 0, 1 and 3 and the default forward the target to
 * static helpers. Mode 2 resets the image editor view model's state, then launches a coroutine on
 * a scope derived from that view model, and returns Unit.
 */
package app.dispatch;

import app.imageeditor.ImageEditorState;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import coroutines.BuildersKt;

import flow.MutableStateFlow;

import imageeditor.coroutines.ResetManualPathsCont;

import kotlin.Unit;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.l13;

public final class ImageEditorFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ImageEditorFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        switch (mode) {
            case 0:
                response = bx2.P((bx2)this.target);
                break;
            case 1:
                response = l13.a((l13)this.target);
                break;
            case 2:
                ImageEditorViewModel viewModel = (ImageEditorViewModel) target;
                MutableStateFlow stateFlow = viewModel.state;
                Object current;
                ImageEditorState newState;
                // 상태를 원자적으로 갱신
                do {
                    // The read, copy and compareAndSet loop retries whenever another writer
                    // changes the flow between the read and the set, so a concurrent update is
                    // never overwritten by a stale copy.
                    current = stateFlow.getValue();
                    ImageEditorState state = (ImageEditorState) current;

                    // Every argument is positional, so any change to the copy signature must be
                    // mirrored here, including the trailing int passed last.
                    newState = ImageEditorState.copy(
                        state, null, null, null, null, null, null, 0, null, false, null, 0f,
                        s_2.emptyList(), s_2.emptyList(), s_2.emptyList(), s_2.emptyList(),
                        null, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null,
                        1073250303
                    );
                } while (!stateFlow.compareAndSet(current, newState));

                // Runs only after compareAndSet succeeds, so the coroutine starts after the reset
                // state is published; its scope is whatever T_2.a returns for the view model.
                BuildersKt.launch(androidx.lifecycle.T_2.a(viewModel), null, null, new ResetManualPathsCont(viewModel, null), 3);
                response = Unit.INSTANCE;
                break;
            case 3:
                response = com.inmobi.media.Xn.d((com.inmobi.media.Xn)this.target);
                break;
            default:
                response = ServiceProvider.k2((ServicesRegistry) target);
        }
        return response;
    }
}
