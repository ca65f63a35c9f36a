/*
 * Holds one user agent and its list of used dates, and builds equality, hashing and text from both
 * fields.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultImpl extends HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResultImpl(String userAgent, ArrayList usedDates) {
        // userAgent must be non-null because equals, hashCode and toString call methods on it;
        // usedDates is stored as given.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public final String getUserAgent() {
        return userAgent;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any HeartBeatResult and compares through its getters, so it can match
        // another subclass that holds equal values.
        if (obj instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            return this.userAgent.equals(heartBeatResult.getUserAgent())
                    && this.usedDates.equals(heartBeatResult.getUsedDates());
        }
        return false;
    }

    public final int hashCode() {
        // The int arithmetic wraps on overflow.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
