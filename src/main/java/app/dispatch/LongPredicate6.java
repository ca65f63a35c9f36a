/*
 * Tests a Long with tf1.b as a z95, and offers a static string-building helper.
 */
package app.dispatch;

import yads.tf1;
import yads.z95;

public final class LongPredicate6 implements z95 {
    /**
     * Appends str, i, str2 and i2 in that order, then returns the builder's whole contents. For
     * example, (3, 4, "w=", ",h=") on an empty builder gives "w=3,h=4".
     */
    public static String appendLabeled(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return tf1.b(((Long) obj).longValue());
    }
}
