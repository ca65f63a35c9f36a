/*
 * Packages a context and two objects as a Runnable whose constructor fixes the action. The cg3/g60
 * constructor sets kind 0, and run then calls cg3.a with them. The Ae_2/ye_2 constructor sets kind
 * 1, and run hands them to He_2.g. All fields are final, so each run repeats the same call with
 * the same arguments.
 */
package app.dispatch;

import android.content.Context;

import com.ironsource.Ae_2;
import com.ironsource.He_2;
import com.ironsource.ye_2;

import yads.cg3;
import yads.g60;

public final class ConfigRunnable implements Runnable {

    public final int kind;
    public final Context context;
    public final Object first;
    public final Object second;

    public ConfigRunnable(cg3 initializer, Context context, g60 config) {
        this.kind = 0;
        this.first = initializer;
        this.context = context;
        this.second = config;
    }

    /**
     * Any kind other than 0 takes the default branch, which casts first and second back to Ae_2
     * and ye_2.
     */
    public ConfigRunnable(Context context, Ae_2 data, ye_2 callback) {
        this.kind = 1;
        this.context = context;
        this.first = data;
        this.second = callback;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {

                cg3 initializer = (cg3) this.first;
                g60 config = (g60) this.second;
                cg3.a(initializer, this.context, config);
                return;
            }
            default: {

                Ae_2 data = (Ae_2) this.first;
                ye_2 callback = (ye_2) this.second;
                He_2.g(this.context, data, callback);
                return;
            }
        }
    }
}
