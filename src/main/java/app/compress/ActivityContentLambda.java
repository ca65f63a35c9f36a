/*
 * Top-level content for two activities, picked by id. Id 0 wraps CompressContentLambda in the app
 * theme for a CompressVideoActivity, and any other id shows ReverseVideoScreen for a
 * ReverseVideoActivity. The activity field must be the subclass the id expects, or the cast throws
 * ClassCastException.
 */
package app.compress;

import app.dispatch.ReverseVideoFunction;
import app.reversevideo.ReverseVideoScreenKt;
import app.ui.theme.AppTheme;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

public final class ActivityContentLambda implements Function2 {
    public final int id;
    public final ComponentActivity activity;

    public ActivityContentLambda(ComponentActivity componentActivity, int id) {
        this.id = id;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                CompressVideoActivity compressVideoActivity = (CompressVideoActivity) this.activity;
                int initialIndex = CompressVideoActivity.initialIndex;
                // The body runs unless the low two bits of changed equal 2 and the composer
                // reports skipping. For example, changed 2 with skipping true goes to
                // skipToGroupEnd.
                boolean skip = (changed & 3) != 2;
                if (skip || !composer.getSkipping()) {
                    boolean darkTheme = false;
                    // The inner content is wrapped with composableLambda under a fixed key, so the
                    // same group is found across recompositions. Dark theme is passed as false.
                    AppTheme.ThemedContent(compressVideoActivity, darkTheme, (Function2) ComposableLambdaKt.composableLambda(composer, 1954159116, true, new CompressContentLambda(compressVideoActivity)), composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ReverseVideoActivity reverseVideoActivity = (ReverseVideoActivity) this.activity;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The view model is read from the activity's Lazy on every run that is not
                    // skipped.
                    ReverseVideoViewModel viewModel = (ReverseVideoViewModel) ((Lazy) reverseVideoActivity.getViewModelLazy()).getValue();
                    boolean changed2 = composer.changedInstance(reverseVideoActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The back callback is rebuilt only when the activity instance changes or the
                    // slot is empty. Otherwise ReverseVideoScreen keeps getting the same function
                    // object across recompositions.
                    if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ReverseVideoFunction(reverseVideoActivity, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ReverseVideoScreenKt.ReverseVideoScreen(viewModel, (Function0) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
