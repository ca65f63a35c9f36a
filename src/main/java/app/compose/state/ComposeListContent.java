/*
 * Works like the content function but for a list: invoke casts its first argument to the composer,
 * ignores the second, hands the stored list, lifecycle value, composer and flags to
 * PaidEventHandler.listContent, and returns Unit.
 */
package app.compose.state;

import androidx.compose.runtime.R0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeListContent implements Function2 {
    public final List items;
    public final androidx.lifecycle.k_2.a_2 owner;

    public ComposeListContent(List list, androidx.lifecycle.k_2.a_2 event, int i) {
        this.items = list;
        this.owner = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int flags = R0_2.a(1);
        PaidEventHandler.listContent(this.items, this.owner, composer, flags);
        return Unit.INSTANCE;
    }
}
