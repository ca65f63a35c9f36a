/*
 * One Function2 class that serves two different restart blocks. The first is a selection list
 * built from a title, items, a click callback and a selection callback; the second is an intro
 * indicator built from items, an indicator state, a style and a click callback. Each constructor
 * fixes kind and stores its variant's values in the shared Object fields subject and listener.
 * invoke reads kind and casts those fields back to the matching types.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.IntroIndicatorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import onboarding.IntroIndicators;

public final class DispatchWrapper implements Function2 {
    /**
     * Holds the Function1 selection callback when kind is 0 and the IntroIndicators.Style
     * otherwise. The cast in invoke must match the constructor that set it.
     */
    public final Object listener;
    /**
     * Holds the String title for kind 0 or the N.c_2 value for the indicator variant.
     */
    public final Object subject;
    public final List items;
    public final Function0 onClick;
    // Selects which composable invoke() calls
    public final int kind;

    /**
     * Builds the selection-list variant with kind 0. Its changed parameter is not stored, and
     * invoke passes a fixed literal instead.
     */
    public DispatchWrapper(String title, List items, Function0 onClick, Function1 onSelect, int changed) {
        this.subject = title;
        this.kind = 0;
        this.items = items;
        this.onClick = onClick;
        this.listener = onSelect;
    }

    /**
     * Builds the indicator variant with kind 1. Its changed parameter is likewise not stored.
     */
    public DispatchWrapper(List items, N.c_2 indicatorState, IntroIndicators.Style style, Function0 onClick, int changed) {
        this.items = items;
        this.subject = indicatorState;
        this.kind = 1;
        this.listener = style;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.subject;
                Function1 onSelect = (Function1) this.listener;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                ((Number) changedObject).intValue();
                SelectionListKt.SelectionList(title, this.items, this.onClick, onSelect, composer, androidx.compose.runtime.R0_2.a(3463));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so only 0 draws the selection list.
            default: {
                N.c_2 indicatorState = (N.c_2) this.subject;
                IntroIndicators.Style style = (IntroIndicators.Style) this.listener;
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                ((Number) changedObject).intValue();
                IntroIndicatorKt.IntroIndicator(this.items, indicatorState, style, this.onClick, composer, androidx.compose.runtime.R0_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }
}
