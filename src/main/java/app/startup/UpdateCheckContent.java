/*
 * Composable content that draws the activity's UpdateCheckApp with changed flags 0, unless Compose
 * reports nothing changed.
 */
package app.startup;

import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class UpdateCheckContent implements Function2 {
    public final /* synthetic */ UpdateCheckActivity activity;

    public /* synthetic */ UpdateCheckContent(UpdateCheckActivity updateCheckActivity) {
        this.activity = updateCheckActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, flags 6 give 6 & 3 = 2, so a skipping composer skips the group; flags 0 or
        // 1 always draw.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            this.activity.UpdateCheckApp(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
