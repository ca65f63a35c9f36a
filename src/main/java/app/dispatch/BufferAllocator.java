/*
 * One object serves three interfaces: a and b forward to eg1.a and v42.a, and allocate hands out
 * buffers for the media3 muxer.
 */
package app.dispatch;

import androidx.media3.muxer.ByteBufferAllocator;

import java.nio.ByteBuffer;
import java.util.List;

import yads.c03;
import yads.eg1;
import yads.hz1;
import yads.mz1;
import yads.v42;

public final class BufferAllocator implements c03, mz1, ByteBufferAllocator {
    @Override
    public boolean a(List list) {
        return eg1.a(list);
    }

    @Override
    public hz1[] b() {
        return v42.a();
    }

    @Override
    public ByteBuffer allocate(int capacity) {
        // Direct buffers live outside the Java heap; a negative capacity makes allocateDirect
        // throw IllegalArgumentException.
        return ByteBuffer.allocateDirect(capacity);
    }
}
