package app.onboarding.interests;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.C_2;
import r0.w_2;

import z.H_2;
import z.T_2;

/**
 * Two-argument callback. Kind 0 renders the intro screen, and any other kind records the values a
 * composition hands to it.
 */
public final /* synthetic */ class ContentBinder implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ContentBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                OnBoardingActivityIntro intro = (OnBoardingActivityIntro) this.target;
                m_2 composer = (m_2) p0;
                int changed = (Integer) p1;
                int startIndex = OnBoardingActivityIntro.startIndex;
                // Composes only when bit 0 of changed allows it and the low two bits are not 2.
                // Otherwise k() skips the group.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    AppTheme.ThemedContent(intro, false, w_2.c(-787189154, composer, new IntroContent(intro, 0)), composer, 432, 0);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            default:
                // p0 must be an Integer. p1 is handled by every type it matches, so one value can
                // go through several branches.
                C_2 composition = (C_2) this.target;
                ((Integer) p0).getClass();
                if (p1 instanceof j_2) {
                    j_2 scope = (j_2) p1;
                    H_2<j_2> scopeSet = composition.h;
                    // The scope set is created on first use and stored back, so later calls add to
                    // the same set.
                    if (scopeSet == null) {
                        scopeSet = T_2.a();
                        composition.h = scopeSet;
                    }
                    scopeSet.j(scope);
                    composition.f.b(scope);
                }
                if (p1 instanceof f1_2) {
                    composition.e((f1_2) p1);
                }
                if (p1 instanceof Q0_2) {
                    ((Q0_2) p1).d();
                }
                return Unit.INSTANCE;
        }
    }
}
