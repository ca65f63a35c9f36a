/*
 * Static helpers for building strings and checking JSON booleans.
 */
package app.measurement;

import java.util.List;

import org.json.JSONObject;

public final class JsonUtils {
    public static String appendAll(StringBuilder crashMessage, List appendableExceptions, String tag) {
        crashMessage.append(appendableExceptions);
        crashMessage.append(tag);
        return crashMessage.toString();
    }

    public static boolean hasBoolean(JSONObject json, String key, Boolean value) {
        // optBoolean gives false for a missing or non-boolean key, so such a key matches
        // Boolean.FALSE; a null value throws NullPointerException.
        return value.equals(json.optBoolean(key));
    }
}
