package app.compress;

import app.dispatch.ReverseVideoFunction;
import app.reversevideo.ReverseVideoScreenKt;
import app.ui.theme.AppTheme;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import we.j_2;

/**
 * id 0 shows the compress screen and any other id shows the reverse screen. The activity cast
 * follows id, so a mismatched pair throws ClassCastException.
 */
public final class ActivityContentLambda implements Function2 {
    public final int id;
    public final ComponentActivity activity;

    public ActivityContentLambda(ComponentActivity componentActivity, int id) {
        this.id = id;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                CompressVideoActivity compressVideoActivity = (CompressVideoActivity) this.activity;
                int initialIndex = CompressVideoActivity.initialIndex;
                boolean skip = (changed & 3) != 2;
                if (composer.A(changed & 1, skip)) {
                    // The compress screen always passes darkTheme as false.
                    boolean darkTheme = false;
                    AppTheme.ThemedContent(compressVideoActivity, darkTheme, r0.w_2.c(1954159116, composer, new CompressContentLambda(compressVideoActivity)), composer, 432, 0);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
            default:
                ReverseVideoActivity reverseVideoActivity = (ReverseVideoActivity) this.activity;
                int reverseIndex = ReverseVideoActivity.initialIndex;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // The view model is fetched from the activity's lazy on every run of the body.
                    ReverseVideoViewModel viewModel = (ReverseVideoViewModel) ((j_2) reverseVideoActivity.viewModelLazy).getValue();
                    boolean changed2 = composer.I(reverseVideoActivity);
                    Object rememberedValue = composer.G();
                    // The back function is rebuilt only when the activity instance changed or
                    // nothing was stored yet.
                    if (changed2 || rememberedValue == m_2.a_2.a) {
                        rememberedValue = new ReverseVideoFunction(reverseVideoActivity, 4);
                        composer.B(rememberedValue);
                    }
                    ReverseVideoScreenKt.ReverseVideoScreen(viewModel, (Function0) rememberedValue, composer, 0);
                } else {
                    composer.k();
                }
                return Unit.INSTANCE;
        }
    }
}
