package app.heartbeat;

import java.util.List;

/**
 * Class to encapsulate the result of getting stored heartbeat information.
 */
public abstract class HeartBeatResult {
    /**
     * Dates recorded for getUserAgent().
     */
    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
