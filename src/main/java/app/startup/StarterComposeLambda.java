package app.startup;

import android.view.KeyEvent;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import app.material.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StarterComposeLambda implements Function2 {
    // Selects which of the bundled composable bodies this instance runs
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either the activity or an e1_2.
     */
    public final KeyEvent.Callback target;

    /**
     * The int parameter is ignored; this constructor always selects kind 1.
     */
    public StarterComposeLambda(e1_2 target, int i) {
        this.kind = 1;
        this.target = target;
    }

    public StarterComposeLambda(StarterActivity target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                StarterActivity starterActivity = (StarterActivity) callback;
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int step = StarterActivity.INITIAL_STEP;
                if (!(composer.A(intValue & 1, (intValue & 3) != 2))) {
                    composer.k();
                    break;
                } else {
                    // Kind 0 wraps the splash content in the app theme, passing true.
                    AppTheme.ThemedContent(starterActivity, true, r0.w_2.c(371443198, composer, new SplashScreenContent(starterActivity)), composer, 432, 0);
                    break;
                }
            default:
                e1_2 layout = (e1_2) callback;
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                layout.a(composer2, R0_2.a(1));
                break;
        }
        return Unit.a;
    }
}
