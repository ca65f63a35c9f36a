/*
 * Performs one deferred action by kind: kinds 0 and 2 delegate to static helpers, kind 1 handles a
 * back press or shows the keyboard, and other kinds trim empty text entries from the ends of a
 * list.
 */
package app.dispatch;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function0;

import yads.iq5;

public final class IndexedThunk7 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return iq5.a((iq5) target);
            case 1:
                a0.m_2 clickHandler;
                clickHandler = (a0.m_2) target;
                R.K0_2 state = clickHandler.f;
                B0.A_2 handleBackPressed = clickHandler.k;
                // When the state check is false back handling runs, otherwise the keyboard
                // controller is shown if present; both paths return true.
                if (!state.b()) {
                    B0.A_2.a(handleBackPressed);
                } else {
                    final SoftwareKeyboardController safeAreaController = state.c;
                    if (safeAreaController != null) {
                        safeAreaController.show();
                    }
                }
                return true;

            case 2:
                return com.inmobi.media.Ld_2.d((com.inmobi.media.Ld_2) target);

            default:
                // Example: ["", "a", ""] gives subList(1, 2), that is ["a"]; a lone [""] keeps
                // start 0 and ends at 0, giving an empty list; the result is a view of the same
                // list.
                ArrayList texts = (ArrayList) target;
                // drops one leading and one trailing empty entry
                return texts.isEmpty() ? s_2.emptyList()
                        : texts.subList(((CharSequence) CollectionsKt.first(texts)).length() == 0 && texts.size() > 1
                        ? 1 : 0,
                        ((CharSequence) CollectionsKt.last(texts)).length() == 0 ? s_2.getLastIndex(texts)
                        : 1 + s_2.getLastIndex(texts));

        }
    }
}
