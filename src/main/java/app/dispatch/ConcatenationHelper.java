package app.dispatch;

/**
 * String joining helper. (The shrinker had merged three SDK interface bodies into this class;
 * they belong to those SDKs and are not kept here.)
 */
public final class ConcatenationHelper {
    /**
     * Appends the five parts in order. A null in p1 to p4 is written as "null", but a null p0
     * makes the StringBuilder constructor throw NullPointerException.
     */
    public static StringBuilder joinFive(String p0, String p1, String p2, String p3, String p4) {
        return new StringBuilder(p0).append(p1).append(p2).append(p3).append(p4);
    }
}
