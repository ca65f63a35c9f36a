/*
 * Function1 that handles its input according to kind. It forwards a Boolean with a ViewGroup to
 * bq.a, or hands a ProcessTextConfig to a caller-supplied callback. Otherwise it tags an
 * EventBuilder with a stored string and records it through Heartbeat.
 */
package app.dispatch;

import android.view.ViewGroup;

import app.heartbeat.Heartbeat;

import eventdata.EventBuilder;

import kotlin.jvm.functions.Function1;

import textprocessing.ProcessTextConfig;

import yads.bq;

public final class DispatchFunction0 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                return bq.a((ViewGroup) target, ((Boolean) inputValue).booleanValue());
            // Here the input is the callback and the stored target is its argument, the reverse of
            // the other branches.
            case 1: {
                ProcessTextConfig processTextConfig = (ProcessTextConfig) target;
                ((Function1) inputValue).invoke(processTextConfig);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String str = (String) target;
                EventBuilder EventBuilder = (EventBuilder) inputValue;
                // The key is put before record runs, so the recorded event already carries the
                // string.
                EventBuilder.put(Heartbeat.KEY, str);
                Heartbeat.record(EventBuilder, str);
                return null;
            }
        }
    }

    /**
     * Fixes kind 2, so invoke takes the default branch; only the string is stored as the target.
     */
    public DispatchFunction0(Heartbeat target, String target2) {
        this.kind = 2;
        this.target = target2;
    }
}
