package app.dispatch;

/** Zero-argument callback; what first and second hold depends on kind. */
public final class ImageSourceThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageSourceThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the list branch.
        switch (kind) {
            case 0:
                // return yads.sj5.a((android.widget.ImageView)first, (android.view.View)second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
        {
            java.util.ArrayList<android.net.Uri> items = (java.util.ArrayList<android.net.Uri>)first;
            androidx.compose.runtime.MutableFloatState floatState = (androidx.compose.runtime.MutableFloatState)second;
            // Picks one of the first two (short lists) or first four items from the state value
            if (items.isEmpty()){
                // An empty list gives null rather than throwing.
                return (android.net.Uri)(null);
            } else if (items.size() < 10){
                // Index example: a state value of 0.7 gives (int) 1.4 = 1, and the modulo keeps a
                // one-item list at index 0.
                return items.get(kotlin.ranges.RangesKt.coerceIn((int)(floatState.getFloatValue() * 2), 0, 1) % items.size());
            } else {
                // Values of 1.0 or more are clamped to 3, so at least ten items means indices 0 to
                // 3 only.
                return items.get(kotlin.ranges.RangesKt.coerceIn((int)(floatState.getFloatValue() * 4), 0, 3) % items.size());
            }
        }
        }
    }
}
