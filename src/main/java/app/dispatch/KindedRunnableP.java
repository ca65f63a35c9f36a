/*
 * A Runnable that holds a kind and two arguments and passes both to one static call. Kind 0 calls
 * xj5.a with a ViewGroup and a View, kind 1 calls p2_2.b with a p2_2 and an AdMetaInfo, and other
 * kinds call B_2.i with a B_2 and a Map.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.AdMetaInfo;
import com.ironsource.B_2;

import java.util.Map;

import yads.xj5;

public final class KindedRunnableP implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types that the chosen kind casts them to; a mismatch only
     * shows when run executes, as ClassCastException.
     */
    public KindedRunnableP(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                xj5.a((ViewGroup) this.first, (View) this.second);
                return;
            case 1:
                com.inmobi.media.p2_2.b((com.inmobi.media.p2_2) this.first, (AdMetaInfo) this.second);
                return;
            default:
                B_2.i((B_2) this.first, (Map) this.second);
                return;
        }
    }
}
