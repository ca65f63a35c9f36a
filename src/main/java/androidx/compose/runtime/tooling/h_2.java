/*
 * Looks up a target object in the table that the owner's composer holds. Groups are scanned in
 * index order, checking each group's node and then each of its slots. A value matches when it is
 * the target itself, or when it is an f1_2 whose field a is the target. On the first match a fresh
 * reader is handed to c_2.c with the group index and an optional slot index, and the composer's
 * k0() list is appended to the returned list. The combined list is wrapped in a_2; with no match,
 * an a_2 over an empty list is returned.
 */
package androidx.compose.runtime.tooling;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.p1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    /**
     * Owner whose field b supplies the composer that is searched.
     */
    public final i_2 b;
    /**
     * Target, compared by reference identity and never by equals.
     */
    public final Object c;

    public h_2(i_2 owner, Object obj) {
        this.b = owner;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        a_2 result;
        androidx.compose.runtime.p_2 composer = this.b.b;
        n1_2 table = composer.c;
        m1_2 reader = table.d();
        o_2 found = null;
        try {
            int groupCount = table.c;
            Object obj = this.c;
            int i = 0;
            // Find the first group whose node or one of whose slots holds the target.
            while (true) {
                if (i >= groupCount) {
                    break;
                }
                if (reader.l(i)) {
                    Object node = reader.n(i);
                    f1_2 nodeInfo = node instanceof f1_2 ? (f1_2) node : null;
                    if (node == obj || (nodeInfo != null ? nodeInfo.a : null) == obj) {
                        found = new o_2(i, null);
                        break;
                    }
                }
                int[] groups = reader.b;
                int slotStart = p1_2.c(i, groups);
                int next = i + 1;
                // The group array stores five ints per group, and index 4 of the next group gives
                // its slot start. The last group instead uses reader.e as its end. Example:
                // slotStart 9 and groups[(next*5)+4] equal to 12 give three slots, indices 0 to 2.
                int slotCount = (next < reader.c ? groups[(next * 5) + 4] : reader.e) - slotStart;
                int slotIndex = 0;
                while (true) {
                    if (slotIndex >= slotCount) {
                        break;
                    }
                    Object slot = reader.h(i, slotIndex);
                    f1_2 slotInfo = slot instanceof f1_2 ? (f1_2) slot : null;
                    if (slot == obj || (slotInfo != null ? slotInfo.a : null) == obj) {
                        found = new o_2(i, Integer.valueOf(slotIndex));
                        break;
                    }
                    slotIndex++;
                }
                // The break above leaves only the slot loop, so this check stops the group loop
                // too. The first match wins, with a group's node checked before its slots.
                if (found == null) {
                    i = next;
                } else {
                    break;
                }
            }
        } finally {
            // Closing the reader in finally releases it even if a read throws partway through the
            // scan.
            reader.c();
        }
        if (found != null) {
            // The first reader is already closed, so a second one is opened to gather details for
            // the found position.
            m1_2 detailsReader = table.d();
            ArrayList list;
            try {
                list = c_2.c(detailsReader, found.a, found.b);
            } finally {
                detailsReader.c();
            }
            List plus = CollectionsKt.plus(list, (Iterable) composer.k0());
            if (plus == null) {
                plus = s_2.emptyList();
            }
            result = new a_2(plus);
        } else {
            result = new a_2(s_2.emptyList());
        }
        return result;
    }
}
