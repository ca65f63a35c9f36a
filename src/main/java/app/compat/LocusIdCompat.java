/*
 * Holds a non-empty locus id string, and construction rejects null or empty ids. The constructor
 * also builds a platform LocusId, which needs API 29. Equality and hashing use only the string.
 */
package app.compat;

import android.content.LocusId;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String locusId;

    public LocusIdCompat(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.locusId = str;
        new LocusId(str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocusIdCompat.class != obj.getClass()) {
            return false;
        }
        String str = this.locusId;
        String str2 = ((LocusIdCompat) obj).locusId;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.locusId;
        // Example: the id "a" hashes to 31 + 97 = 128.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the length instead of the id, so "chat" gives LocusIdCompat[4_chars].
        return "LocusIdCompat[" + (this.locusId.length() + "_chars") + "]";
    }
}
