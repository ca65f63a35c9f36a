/*
 * Combines two string helpers with two callbacks: a Long predicate that defers to vp1.a, and a
 * ListenerSet event that asks each AudioOutput listener for offload data.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import yads.vp1;
import yads.z95;

public final /* synthetic */ class ListenerEvent implements z95, ListenerSet.Event {
    /**
     * Joins the five parts in argument order with no separators; a null namespace throws
     * NullPointerException, and a null in any later part is appended as the text null.
     */
    public static String joinFive(String namespace, String className, String methodName, String originalClassName, String exceptionMessage) {
        return new StringBuilder(namespace).append(className).append(methodName).append(originalClassName).append(exceptionMessage).toString();
    }

    /**
     * The prefix comes first and then the builder's contents; a null prefix throws
     * NullPointerException.
     */
    public static String prefixed(StringBuilder builder, String prefix) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    @Override
    public final boolean a(Object value) {
        return vp1.a((Long) value);
    }

    @Override
    public final void invoke(Object listener) {
        ((AudioOutput.Listener) listener).onOffloadDataRequest();
    }
}
