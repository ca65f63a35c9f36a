package app.dispatch;

/** Picks by {@code kind} which call runs on the held value. */
public final class SwitchRunnable2 implements Runnable {
    public final int kind;
    public final Object value;

    public SwitchRunnable2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 expects value to be a uh5; every other kind casts it to i6_2.
        switch (kind) {
            case 0: yads.uh5.d((yads.uh5) value); break;
            default: com.ironsource.i6_2.R((com.ironsource.i6_2) value); break;
        }
    }
}
