package im.crisp.client.internal.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class JsonObjectUtils {

    /**
     * Copies all members of one {@link JsonObject} instance into another.
     *
     * @param source source json
     * @param dest   destination json
     */
    public static void copyMembers(JsonObject source, JsonObject dest) {
        // Existing keys in dest are overwritten. Elements are added as they are, so both objects
        // then hold the same element instances.
        for ( Map.Entry<String, JsonElement> member : source.entrySet() ) {
            dest.add(member.getKey(), member.getValue());
        }
    }

    /**
     * Whether the {@link JsonObject} instance has its members or not.
     *
     * @param  json input json
     * @return      true if json is empty
     */
    public static boolean isEmpty(JsonObject json) {
        return json.size() == 0;
    }

    /**
     * Removes all members from the {@link JsonObject} instance.
     *
     * @param  json input json
     */
    public static void removeAllMembers(JsonObject json) {
        Set<String> memberKeys = json.keySet();
        // The keys are copied first so that removing members does not change the set being
        // iterated, which would throw ConcurrentModificationException.
        Set<String> keyset = new HashSet<>(memberKeys);
        for ( String member : keyset ) {
            json.remove(member);
        }
    }

}
