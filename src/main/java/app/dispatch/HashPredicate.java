/*
 * A z95 test chosen by kind: kind 0 checks a Double with ne1.a, and other kinds check a Long with
 * wp0.b.
 */
package app.dispatch;

import java.util.Arrays;

import yads.ne1;
import yads.wp0;
import yads.z95;

public final class HashPredicate implements z95 {

    public final int kind;

    @Override // yads.z95
    public final boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                return ne1.a((Double) obj);
            default:
                return wp0.b(((Long) obj).longValue());
        }
    }

    public HashPredicate(int i) {
        this.kind = i;
    }

    /**
     * Adds i to the array's content hash, then multiplies by i2. An empty array hashes to 1, so
     * hashWith(2, 31, new byte[0]) is (1 + 2) * 31 = 93.
     */
    public static int hashWith(int i, int i2, byte[] bArr) {
        return (Arrays.hashCode(bArr) + i) * i2;
    }
}
