package app.dispatch;

import java.util.Comparator;

// import yads.gy2; (SDK internal, not in the build)
// import yads.mv; (SDK internal, not in the build)

/**
 * Kind 0 orders mv values, and every other kind orders byte arrays.
 */
public final class KindedComparator implements Comparator {
    public final int kind;

    public KindedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // return gy2.a((mv) left, (mv) right);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Shorter arrays sort first; arrays of equal length compare byte by byte.
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                int result = 0;
                if (leftBytes.length != rightBytes.length) {
                    // Lengths are non-negative, so the difference cannot overflow; lengths 3 and 5
                    // give -2.
                    return leftBytes.length - rightBytes.length;
                }
                for (int i = 0; i < leftBytes.length; i++) {
                    if (leftBytes[i] != rightBytes[i]) {
                        // Bytes are signed, so 0x80 (-128) sorts before 0x01. A byte difference
                        // always fits in an int.
                        return leftBytes[i] - rightBytes[i];
                    }
                }
                return result;
        }
    }
}
