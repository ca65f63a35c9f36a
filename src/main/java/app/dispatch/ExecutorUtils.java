package app.dispatch;

import java.util.Date;

/**
 * Time helper. (The shrinker had merged several library bodies into this class: two ad SDKs'
 * predicates, a media callback that shuts an executor down and Compose's own node-updater step;
 * they belong to those libraries and are not kept.)
 */
public final class ExecutorUtils {
    public static long now() {
        // Wall-clock milliseconds since the epoch, the same value as System.currentTimeMillis().
        return new Date().getTime();
    }
}
