package app.dispatch;

/** Picks by {@code kind} which call runs on the held value. */
public final class SwitchRunnableTwo implements Runnable {
    public final int kind;
    public final Object value;

    public SwitchRunnableTwo(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 casts value to nw4, not mw4; every other kind expects an l_2.
            case 0: yads.mw4.a((yads.nw4) value); break;
            default: com.applovin.impl.sdk.l_2.l((com.applovin.impl.sdk.l_2) value); break;
        }
    }
}
