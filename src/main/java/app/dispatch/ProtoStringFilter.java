/*
 * Groups three helpers: a static writer that puts one string from a lazy string list into a
 * protobuf stream, a list test delegated to k51.a, and an ID3 frame predicate delegated to
 * Id3Decoder.a.
 */
package app.dispatch;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;

import java.io.IOException;
import java.util.List;

import yads.c03;
import yads.k51;

public final class ProtoStringFilter implements c03, Id3Decoder.FramePredicate {
    /**
     * Writes the raw element at index under fieldNumber and returns size plus extra without
     * measuring what was written. For example, size 10 and extra 4 return 14.
     */
    public static int writeRaw(LazyStringList lazyStringList, int index, CodedOutputStream codedOutputStream, int fieldNumber, int size, int extra) throws IOException {
        GeneratedMessageV3.writeString(codedOutputStream, fieldNumber, lazyStringList.getRaw(index));
        return size + extra;
    }

    @Override // yads.c03
    public final boolean a(List list) {
        return k51.a(list);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }
}
