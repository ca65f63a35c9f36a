/*
 * Dispatches on variant to four bodies. Variants 0 and 1 take the object named composable and a
 * changed mask. Variant 0 builds a node with a clipped modifier and a Checkerboard child, and
 * variant 1 passes a painter from resource 2131231494 to v0_2.a. Variant 2 converts each list
 * element through e1.e0_2.a with the given scope. Any other variant walks the slots of holder.c
 * and writes each entry's c() result into holder.b.
 */
package app.editor.panel;

import E.v0_2;

import U0.H_2$a;

import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.G0_2;
import androidx.compose.runtime.Q1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiStepLambda implements Function2 {
    public final int variant;

    public MultiStepLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
                int changed = (Integer) obj2;
                // composable.A receives bit 0 of changed and whether the low two bits differ from
                // 2, and only a true result builds the node; otherwise k() is called. For example,
                // changed 2 passes 0 and false, and changed 3 passes 1 and true.
                if (composable.A(changed & 1, (changed & 3) != 2)) {
                    float iconSize = app.talnedor.dimens.ToolsKt.scaledDp(24, composable, 6);
                    w0.l_2 clipped = A0.h_2.a(c1_2.n(w0.l_2.a_2.b, iconSize), Q.f_2.a);
                    androidx.compose.ui.layout.Z_2 measurePolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false);
                    // Long.hashCode folds the 64-bit value from d() into an int by xoring its high
                    // and low halves.
                    int hashCode = Long.hashCode(composable.d());
                    G0_2 currentCompositionLocalMap = composable.e();
                    w0.l_2 materialized = w0.i_2.c(composable, clipped);
                    U0.g_2.W8.getClass();
                    H_2$a composeNodeFactory = U0.g_2.a_2.b_4;
                    if (composable.x() == null) {
                        androidx.compose.runtime.i_2.b();
                        throw null;
                    }
                    // j() comes before the K-or-f choice and g() after the Checkerboard call. The
                    // Q1_2 calls between them run in a fixed order on values computed before j().
                    composable.j();
                    if (composable.v()) {
                        composable.K(composeNodeFactory);
                    } else {
                        composable.f();
                    }
                    Q1_2.c(composable, measurePolicy, U0.g_2.a_2.g_4);
                    Q1_2.c(composable, currentCompositionLocalMap, U0.g_2.a_2.f_4);
                    Q1_2.a(composable, hashCode, U0.g_2.a_2.j);
                    Q1_2.b(composable, U0.g_2.a_2.k);
                    Q1_2.c(composable, materialized, U0.g_2.a_2.d_4);
                    // Receives c1_2.c, a width of 8.0f, two colors from D0.C_2.d and the flags
                    // 3510. This matches the parameter shape of GradientContentLambda's call,
                    // which sends updateChangedFlags(3511) instead.
                    CheckerboardKt.Checkerboard(c1_2.c, 8.0f, D0.C_2.d(4292730333L), D0.C_2.d(4289374890L), composable, 3510);
                    composable.g();
                } else {
                    composable.k();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composable2 = (androidx.compose.runtime.m_2) obj;
                int changed = (Integer) obj2;
                if (composable2.A(changed & 1, (changed & 3) != 2)) {
                    H0.c_2 painter = Z0.b_2.a(2131231494, composable2, 0);
                    float iconSize = app.talnedor.dimens.ToolsKt.scaledDp(24, composable2, 6);
                    v0_2.a(painter, null, c1_2.n(w0.l_2.a_2.b, iconSize), null, null, 0.0f, null, composable2, 56, 120);
                } else {
                    composable2.k();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                u0.s_2 scope = (u0.s_2) obj;
                List list = (List) obj2;
                // The list is presized to the input size and filled in index order, so output
                // position i matches input position i; an empty list yields an empty ArrayList.
                ArrayList arrayList = new ArrayList<>(list.size());
                int size = ((Collection) list).size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(e1.e0_2.a((e1.b_2.c_2) list.get(i), e1.e0_2.b_4, scope));
                }
                return arrayList;
            }
            default: {
                u0.s_2 scope = (u0.s_2) obj;
                u0.h_2 holder = (u0.h_2) obj2;
                // map is holder.b itself, so entries are written into the holder and the same
                // object is returned.
                Map<Object, Map<String, List<Object>>> map = holder.b;
                z.P_2 entries = holder.c;
                Object[] keys = entries.b;
                Object[] values = entries.c;
                long[] metadata = entries.a;
                // length is the index of the last group to visit, two less than metadata.length.
                // With 3 words, groups 0 and 1 are visited; with fewer than 2 words, nothing is.
                int length = metadata.length - 2;
                // Walk the occupied slots of the scatter map, eight control bytes per group
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = metadata[i];
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i2 is 8 for every group before the last and 7 for the last. When i
                            // is less than length, ~(i - length) is non-negative and the shift
                            // gives 0; when i equals length, ~0 is -1 and the shift gives 1.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A slot is taken when the current low byte is below 128. j moves
                                // right by 8 after each slot, so byte k of the word is tested at
                                // step k.
                                if ((255 & j) < 128) {
                                    // The slot index is the group number times 8 plus the byte
                                    // position; for example, group 1, byte 2 reads keys[10] and
                                    // values[10].
                                    int i4 = (i << 3) + i3;
                                    Object key = keys[i4];
                                    Map<String, List<Object>> saved = ((u0.j_2) values[i4]).c();
                                    // An empty result removes any earlier entry for the key
                                    // instead of storing an empty map.
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                j >>= 8;
                            }
                            // Scanning the last group ends the walk here; when the test above
                            // passes over that group, the i == length check ends the walk instead.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                // An empty map is reported as null rather than returned.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
        }
    }
}
