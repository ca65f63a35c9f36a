/*
 * Groups a z95 Long predicate, an ID3 frame predicate and two static helpers, one for size
 * counting and one for string building.
 */
package app.dispatch;

import android.net.Uri;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;

import yads.uh1;
import yads.z95;

public final class FramePredicateImpl implements z95, Id3Decoder.FramePredicate {
    @Override
    public final boolean a(Object e) {
        // e must be a Long; it is unboxed and passed to uh1.a.
        Long value = (Long) e;
        return uh1.a(value.longValue());
    }

    /**
     * Adds the tagless encoded size of the raw element at index to the running size, so callers
     * can sum this over a list.
     */
    public static int sizeWithString(LazyStringList list, int index, int size) {
        return GeneratedMessageV3.computeStringSizeNoTag(list.getRaw(index)) + size;
    }

    /**
     * The prefix comes first, followed by the Uri's string form.
     */
    public static String appendUri(Uri imageUri, String onActivityResultMethod) {
        return new StringBuilder(onActivityResultMethod).append(imageUri).toString();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Passes the ID3 major version and the four frame-id values to Id3Decoder.b. The result
        // tells the decoder whether to decode that frame.
        return Id3Decoder.b(majorVersion, id0, id1, id2, id3);
    }
}
