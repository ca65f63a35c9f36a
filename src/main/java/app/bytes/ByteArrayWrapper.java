/*
 * Wraps a copied prefix of a byte array so it compares, hashes and prints by content, which lets
 * equal byte sequences act as the same key in hash-based collections.
 */
package app.bytes;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    /**
     * Copies the first length bytes. A length above source.length makes System.arraycopy throw,
     * and a negative length fails at allocation.
     */
    public ByteArrayWrapper(byte[] source, int length) {
        byte[] copy = new byte[length];
        this.bytes = copy;
        System.arraycopy(source, 0, copy, 0, length);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        byte[] data = this.bytes;
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking gives 0..255, so (byte)0xa0 becomes 160, and 160/16 = 10 and 160%16 = 0
            // print "a0". An unmasked negative byte would index out of range.
            int i = b & 0xff;
            hex.append("0123456789abcdef".charAt(i / 16));
            hex.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(hex.toString());
        sb.append(")");
        return sb.toString();
    }
}
