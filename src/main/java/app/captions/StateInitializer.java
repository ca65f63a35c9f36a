package app.captions;

import androidx.compose.runtime.A1_2;

import nf.f_2;

import com.inmobi.media.y7_2;

import kotlin.jvm.functions.Function0;

public final class StateInitializer implements Function0 {
    public final int kind;

    public StateInitializer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
            // Kind 0 builds a new f_2 on every call and kind 1 returns y7_2.a(). Any other kind,
            // such as 2 or 9, returns A1_2.h(Boolean.FALSE).
            switch (kind) {
            case 0:
                    return new f_2(ChatChoice.ChatChoiceSerializer.INSTANCE);
            case 1:
                    return y7_2.a();
            default:
                    return A1_2.h(Boolean.FALSE);
            }
    }
}
