/*
 * Supplies one of four values without input, selected by mode: the ResetProjectAction singleton,
 * an enum serializer, the result of A1_2.h on false, or ServiceProvider.C for any mode above 2.
 */
package app.functions;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

import app.models2.SpeedCurve;
import app.serialization.EnumSerializers;

public final class ModeProvider0 implements Function0 {
    public final int mode;

    public ModeProvider0(int mode) {
        this.mode = mode;
    }

    public final Object invoke() {
        switch(this.mode) {
            case 0:
                androidx.compose.runtime.T_2 local = CompositionLocals.localValue;
                return ResetProjectAction.INSTANCE;
            case 1:
                // The serializer is named with the SpeedMode class name but is built from
                // SpeedCurve's constants.
                return EnumSerializers.create("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.models.SpeedMode", SpeedCurve.values());
            case 2:
                return androidx.compose.runtime.A1_2.h(Boolean.FALSE);
            default:
                return ServiceProvider.C();
        }
    }
}
