/*
 * Holds a kind and two objects, and on run casts both to the types that kind expects before
 * calling one static method. Kind 0 calls AudioManagerCompat.a with a Context and a
 * ConditionVariable. Kind 1 calls x2_2.i with a listener and a String. Any other value falls
 * through to He_2.b. Objects of the wrong type make run throw ClassCastException.
 */
package androidx.media3.common.audio;

import android.content.Context;

import androidx.media3.common.util.ConditionVariable;

import com.applovin.impl.x2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.ironsource.He_2;
import com.ironsource.af_2;
import com.ironsource.ye_2;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public g_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AudioManagerCompat.a((Context) this.c, (ConditionVariable) this.d);
                return;
            case 1:
                x2_2.i((AppLovinBidTokenCollectionListener) this.c, (String) this.d);
                return;
            // Every kind other than 0 and 1 ends up in this branch.
            default:
                He_2.b((af_2) this.c, (ye_2) this.d);
                return;
        }
    }
}
