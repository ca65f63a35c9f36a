/*
 * Holds string helpers, a predicate that passes Long values to a21.e, and a transition
 * notification that calls the listener's a method.
 */
package app.dispatch;

import androidx.transition.Transition;

import yads.a21;
import yads.z95;

public final class TransitionHelper implements z95, Transition.TransitionNotification {
    /**
     * Drops start characters from the front and length characters from the end. For example,
     * "abcdef" with start 1 and length 2 gives "bcd".
     */
    public static String trimSuffix(int length, int start, String value) {
        return value.substring(start, value.length() - length);
    }

    /**
     * The result is strA, then number, strC, strB and strD, so strC comes before strB.
     */
    public static String concatWithNumber(int number, String strA, String strC, String strB, String strD) {
        return new StringBuilder(strA).append(number).append(strC).append(strB).append(strD).toString();
    }

    @Override
    public boolean a(Object value) {
        return a21.e((Long) value);
    }

    @Override
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isStart) {
        listener.a(transition);
    }
}
