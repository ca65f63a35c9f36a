/*
 * Holds two mask switches copied from a Builder, converts them into the internal options object,
 * and bases equality and hashing on the same two switches.
 */
package segmentation;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrx;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrz;

public final class SegmentationOptions
{
    public final boolean enableConfidenceMask;
    public final boolean enableRawSizeMask;

    public SegmentationOptions(Builder builder) {
        enableConfidenceMask = builder.enableConfidenceMask;
        enableRawSizeMask = builder.enableRawSizeMask;
    }

    /**
     * Each call builds a new internal options object; the three further options are always FALSE,
     * so only the two mask switches vary.
     */
    public final zzrz toInternalOptions() {
        zzrx internalBuilder = new zzrx();
        internalBuilder.a = enableConfidenceMask;
        internalBuilder.b = enableRawSizeMask;
        internalBuilder.c = Boolean.FALSE;
        internalBuilder.d = Boolean.FALSE;
        internalBuilder.e = Boolean.FALSE;
        return new zzrz(internalBuilder);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the two mask switches decide, so
        // instances compare by value.
        if (o != this) {
            if (!(o instanceof SegmentationOptions)) {
                return false;
            }
            SegmentationOptions that = (SegmentationOptions) o;
            if (enableConfidenceMask != that.enableConfidenceMask || enableRawSizeMask != that.enableRawSizeMask) {
                return false;
            }
            if (!Objects.equal(null, null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the two switches with three FALSE values and a null in fixed order; since only
        // the switches vary, equal options give equal hashes.
        return Objects.hashCode(new Object[]{enableConfidenceMask, enableRawSizeMask, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null});
    }

    public static final class Builder
    {
        public boolean enableConfidenceMask;
        public boolean enableRawSizeMask;
    }
}
