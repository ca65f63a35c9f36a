/*
 * Defines a key whose equality and hash both use source, tag and status, so keys with equal fields
 * match in hash-based collections.
 */
package app.download.key

import app.download.model.LoopRegistry
import app.download.model.Status

internal class RequestKey(val source: LoopRegistry, val tag: String?, val status: Status) :
    ViewState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RequestKey) {
            return source == other.source && tag == other.tag && status == other.status
        }
        return false
    }
    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null tag hashes as 0.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }
}
