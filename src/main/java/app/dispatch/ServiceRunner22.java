package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.AIMediaPickerUIKt;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

/**
 * Kind 1 sets the picker flag state to false and returns Unit; kind 0 and any other kind delegate
 * to helpers typed by the value.
 */
public final class ServiceRunner22 implements Function0 {

    public final int kind;
    public final Object value;

    public ServiceRunner22(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return bx2.h1((bx2) this.value);
            case 1: {

                AIMediaPickerUIKt.setFlagState((androidx.compose.runtime.s0_2) this.value, false);
                return Unit.INSTANCE;
            }
            default:
                return ServiceProvider.C2((ServicesRegistry) this.value);
        }
    }
}
