/*
 * Converts header maps and Extras to and from flat JSON objects of string keys and values, the
 * form kept in the _headers and _extras columns.
 */
package app.downloads.store

import com.tonyodev.fetch2core.Extras
import org.json.JSONObject

object JsonUtils {

    fun parseExtras(jsonString: String): Extras {
        val map = LinkedHashMap<String, String>()
        // Malformed text makes the JSONObject constructor throw JSONException, which propagates to
        // the caller.
        val jSONObject = JSONObject(jsonString)
        val keys = jSONObject.keys()
        while (keys.hasNext()) {
            val next = keys.next()
            // Keys enter the LinkedHashMap in the order keys() yields them.
            map[next] = jSONObject.getString(next)
        }
        return Extras(map)
    }

    fun serializeExtras(extras: Extras): String {
        // Empty input short-circuits to "{}", which parseExtras reads back as an empty Extras.
        if (extras.b.isEmpty()) {
            return "{}"
        }
        val jSONObject = JSONObject()
        for (mutableEntry in extras.b.toMap().entries) {
            jSONObject.put(mutableEntry.key, mutableEntry.value)
        }
        val string = jSONObject.toString()
        return string
    }

    fun parseHeaders(jsonString: String): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        val jSONObject = JSONObject(jsonString)
        val keys = jSONObject.keys()
        while (keys.hasNext()) {
            val next = keys.next()
            map[next] = jSONObject.getString(next)
        }
        return map
    }

    fun serializeHeaders(headerMap: Map<String, String>): String {
        if (headerMap.isEmpty()) {
            return "{}"
        }
        val jSONObject = JSONObject()
        // For example, a map holding key a with value 1 serializes to {"a":"1"}.
        for (mutableEntry in headerMap.entries) {
            jSONObject.put(mutableEntry.key, mutableEntry.value)
        }
        val string = jSONObject.toString()
        return string
    }
}
