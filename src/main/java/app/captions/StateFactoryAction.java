package app.captions;

import nf.f_2;

import com.inmobi.media.y7_2;

import kotlin.jvm.functions.Function0;

public final class StateFactoryAction implements Function0 {
    public final int kind;

    public StateFactoryAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
            // Kind 0 builds a new f_2 on every call. Any other kind returns y7_2.f().
            switch (kind) {
            case 0:
                return new f_2(ChatMessage2.ChatMessageSerializer.INSTANCE);
            default:
                return y7_2.f();
            }
    }
}
