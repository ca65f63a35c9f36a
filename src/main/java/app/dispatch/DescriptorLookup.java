/*
 * Tests a Long through k51.b as a z95, and looks up a message type by index in the
 * DescriptorProtos descriptor.
 */
package app.dispatch;

import com.explorestack.protobuf.DescriptorProtos;

import yads.k51;
import yads.z95;

public final class DescriptorLookup implements z95 {
    public static Object getMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return k51.b(((Long) obj).longValue());
    }
}
