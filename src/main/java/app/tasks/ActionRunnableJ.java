/*
 * Runs one of two static calls that take no arguments, picked by the selector fixed at
 * construction: 0 calls Fm.b, any other value calls TTCrashHandler.persistToFile.
 */
package app.tasks;

import com.inmobi.media.Fm;
import com.tiktok.appevents.TTCrashHandler;

public final class ActionRunnableJ implements Runnable {
    public final int switching_field;

    public ActionRunnableJ(int i) {
        this.switching_field = i;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        switch (i) {
            case 0:
                Fm.b();
                return;
            default:
                TTCrashHandler.persistToFile();
                return;
        }
    }
}
