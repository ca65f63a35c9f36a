/*
 * Holds one of two two-argument actions, fixed by the constructor used. Built with an o00 and a
 * Uri.Builder, it passes the builder and two strings to o00.a. Built with slot content and state,
 * it renders that content into a Compose composer and returns Unit.
 */
package app.dispatch;

import android.net.Uri;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.material.SlotContent;
import app.material.SlotState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yads.o00;

public final class UriBuilderAction implements Function2 {
    public final Object other;
    public final Object target;
    public final int kind;

    public UriBuilderAction(SlotContent content, SlotState state, int i) {
        this.kind = 1;
        this.target = content;
        this.other = state;
    }

    public UriBuilderAction(o00 o00, Uri.Builder builder) {
        this.kind = 0;
        this.target = o00;
        this.other = builder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            // Both incoming arguments must be Strings for this kind, or the casts throw
            // ClassCastException.
            return o00.a((o00) this.target, (Uri.Builder) this.other, (String) obj, (String) obj2);
        }
        SlotContent content = (SlotContent) this.target;
        SlotState state = (SlotState) this.other;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // getClass on the line above makes a null second argument fail with NullPointerException
        // before rendering starts.
        content.render(state, composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}
