/*
 * Wraps a byte array as a Glide Resource. get returns the same array that was passed in, getSize
 * reports its length in bytes, and recycle does nothing, so the array stays usable.
 */
package app.data.buffer;

import B4.l_2;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data2) {
        l_2.c(data2, "Argument must not be null");
        this.data = data2;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final void recycle() {
    }
}
