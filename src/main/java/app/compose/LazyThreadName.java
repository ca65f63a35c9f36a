/*
 * Function0 that returns Unit.INSTANCE for kind 0, and for any other kind creates, starts and
 * returns a new HandlerThread named PlayerReleaseThread.
 */
package app.compose;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;

import android.os.HandlerThread;

import app.media.effects.CutoutBitmapCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyThreadName implements Function0 {
    public final int kind;

    public LazyThreadName(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                {
                    CutoutBitmapCache cache = VideoEditingActivity.cutoutCache;
                    // The thread is returned already started; the caller owns it and quits it.
                    HandlerThread handlerThread = new HandlerThread("PlayerReleaseThread");
                    // Starting it here means its Looper is ready for the caller; every call makes
                    // a new thread, so repeated calls leave one running thread per call until each
                    // is quit.
                    handlerThread.start();
                    return handlerThread;
                }
        }
    }
}
