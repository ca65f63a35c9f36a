/*
 * Bundles seven zero-argument tasks behind one Function0, chosen by kind and all working on the
 * single stored target. Kinds 0 to 2 forward to static helpers, kind 3 sets a state to true, and
 * kind 4 clamps a supplied number. Kind 5 drains pending change notifications held in an x_2 under
 * its lock. Any other kind calls j on the y field of a yf.m_2 connection and reports an
 * IOException through d.
 */
package app.dispatch;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v0.x_2;

import yads.am2;
import yads.jl2;
import yads.tl2;

public final class TaskSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public TaskSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return am2.e((am2) target);
            case 1:
                return jl2.a((jl2) target);
            case 2:
                return tl2.e((tl2) target);
            case 3:
                ((androidx.compose.runtime.s0_2) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // Clamp the supplied value to [0, 1].
                float floatValue = ((Number) ((Function0) target).invoke()).floatValue();
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                // NaN passes both tests and comes back as NaN. Otherwise -0.5 gives 0.0, 0.4 stays
                // 0.4, and 1.7 gives 1.0.
                return floatValue > 1.0f ? Float.valueOf(1.0f) : Float.valueOf(floatValue);
            case 5:
                x_2 state = (x_2) target;
                while (true) {
                    synchronized (state.g) {
                        // c marks a pass in progress. If it is already set, this turn skips the
                        // body and only rechecks state.c() below.
                        if (!state.c) {
                            state.c = true;
                            try {
                                l0.c_2 queue = state.f;
                                Object[] entries = queue.b;
                                int size = queue.d;
                                // Only the first d entries of the array b are read, and each holds
                                // a callback along with a slot table whose keys it is given.
                                for (int i = 0; i < size; i++) {
                                    x_2.a_2 observation = (x_2.a_2) entries[i];
                                    z.H_2 scope = observation.g;
                                    Function1 onChanged = observation.a;
                                    Object[] keys = scope.b;
                                    long[] control = scope.a;
                                    int last = control.length - 2;
                                    // Scan the control bytes group by group and notify every occupied slot.
                                    if (last >= 0) {
                                        int index = 0;
                                        while (true) {
                                            long slotBits = control[index];
                                            if ((~slotBits << 7 & slotBits & -9187201950435737472L) != -9187201950435737472L) {
                                                // Every group has 8 slots except the one at index ==
                                                // last, which has 7. For index < last, index - last
                                                // is negative, its complement is non-negative, and
                                                // the shift gives 0. At index == last, the
                                                // complement of 0 is -1, and the shift gives 1.
                                                int slotsPerGroup = 8 - (~(index - last) >>> 31);
                                                for (int bit = 0; bit < slotsPerGroup; bit++) {
                                                    if ((slotBits & 255) < 128) {
                                                        // Slot bit of group index maps to key (index << 3) +
                                                        // bit, so group 2, slot 3 reads keys[19]. Each low
                                                        // byte is tested and then shifted out so the next
                                                        // slot can be tested.
                                                        onChanged.invoke(keys[(index << 3) + bit]);
                                                    }
                                                    slotBits >>= 8;
                                                }
                                                // A group with fewer than 8 slots can only be the
                                                // one at index == last, so the scan ends there.
                                                if (slotsPerGroup != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == last) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    // scope.e() runs only after every key of this observation has
                                    // been passed to its callback.
                                    scope.e();
                                }
                                state.c = false;
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable th) {
                                // Clearing c before rethrowing keeps a failing callback from
                                // leaving the flag set, which would make every later pass skip the
                                // body.
                                state.c = false;
                                throw th;
                            }
                        }
                    }
                    // Whole passes repeat until state.c() returns false.
                    if (!state.c()) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                yf.m_2 connection = (yf.m_2) target;
                // getClass() throws NullPointerException for a null target before the try block is
                // entered.
                connection.getClass();
                try {
                    connection.y.j(false, 2, 0);
                } catch (IOException e) {
                    yf.a_2 errorCode = yf.a_2.PROTOCOL_ERROR;
                    // An IOException from j is passed to d with PROTOCOL_ERROR as both codes, and
                    // invoke still returns Unit.
                    connection.d(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
        }
    }
}
