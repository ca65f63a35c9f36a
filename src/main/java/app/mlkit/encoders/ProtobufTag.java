/*
 * Runtime instance of the zzbc annotation type: it fixes a tag number and always returns
 * zzbb.DEFAULT from zzb(), and equals and hashCode are built from those two values.
 */
package app.mlkit.encoders;

import com.google.android.gms.internal.mlkit_common.zzbb;
import com.google.android.gms.internal.mlkit_common.zzbc;

public final class ProtobufTag
        implements zzbc {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    public final Class annotationType() {
        return zzbc.class;
    }

    public final boolean equals(Object obj) {
        // Matches any zzbc, not just this class, with the same zza() value whose zzb() equals
        // zzbb.DEFAULT.
        return this == obj || ((obj instanceof zzbc) && this.tag == ((zzbc) obj).zza() && zzbb.DEFAULT.equals(((zzbc) obj).zzb()));
    }

    public final int hashCode() {
        // Example: tag 1 gives 1 ^ 0xde0d66 = 0xde0d67 as the second term.
        return (zzbb.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + String.valueOf(zzbb.DEFAULT) + ")";
    }

    public final int zza() {
        return this.tag;
    }

    public final zzbb zzb() {
        return zzbb.DEFAULT;
    }
}
