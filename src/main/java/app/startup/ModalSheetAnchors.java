package app.startup;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import app.material.N3_2;
import app.material.O3_2;

import app.layout2.T_2;
import app.layout2.e0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t1.b_2;
import t1.o_2;

import java.util.Map;

public final class ModalSheetAnchors implements Function2 {
    // Selects which of the bundled bodies this instance runs
    public final int kind;
    public final Object target;

    /**
     * The int parameter is ignored; kind 0 composes StarterComposable again with R0_2.a(1).
     */
    public ModalSheetAnchors(StarterActivity activity, int i) {
        this.kind = 0;
        this.target = activity;
    }

    public ModalSheetAnchors(N3_2 sheetState) {
        this.kind = 1;
        this.target = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) obj3;
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int step = StarterActivity.INITIAL_STEP;
                starterActivity.StarterComposable(composer, R0_2.a(1));
                return Unit.a;
            default:
                N3_2 sheetState = (N3_2) obj3;
                o_2 sheetSize = (o_2) obj;
                float sheetHeight = b_2.g(((b_2) obj2).a);
                T_2 anchorBuilder = new T_2<>();
                O3_2 hiddenValue = O3_2.Hidden;
                // Hidden is always anchored at the full sheet height.
                anchorBuilder.a(hiddenValue, sheetHeight);
                // The lower 32 bits of the packed size hold the content height
                if (((int) (sheetSize.a & 4294967295L)) > sheetHeight / ((float) 2) && !sheetState.a) {
                    anchorBuilder.a(O3_2.PartiallyExpanded, sheetHeight / ((float) 2));
                }
                int contentHeight = (int) (4294967295L & sheetSize.a);
                // Expanded sits the content height above the bottom, clamped at 0. Sheet 800 with
                // content 500 gives 300; content 1000 gives 0. A zero content height adds no
                // Expanded anchor.
                if (contentHeight != 0) {
                    anchorBuilder.a(O3_2.Expanded, Math.max(0.0f, sheetHeight - ((float) contentHeight)));
                }
                Unit unit = Unit.a;
                Map anchorMap = anchorBuilder.a;
                e0_2 anchors = new e0_2<>(anchorMap);
                O3_2 sheetValue = hiddenValue;
                // The current value's ordinal picks the target. Ordinal 0 gives Hidden and 1 gives
                // Expanded. Ordinal 2 prefers PartiallyExpanded, then Expanded. Each case falls
                // back to Hidden when its anchor is missing, and other ordinals throw.
                int ordinal = ((O3_2) sheetState.d.h.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        } else if (anchorMap.containsKey(O3_2.PartiallyExpanded)) {
                            sheetValue = O3_2.PartiallyExpanded;
                        } else if (anchorMap.containsKey(O3_2.Expanded)) {
                            sheetValue = O3_2.Expanded;
                        } else {
                            sheetValue = hiddenValue;
                        }
                    } else if (anchorMap.containsKey(O3_2.Expanded)) {
                        sheetValue = O3_2.Expanded;
                    } else {
                        sheetValue = hiddenValue;
                    }
                }
                return TuplesKt.to(anchors, sheetValue);
        }
    }
}
