/*
 * Holds two untyped objects and reads them according to kind. Kind 0 passes them to Rn.g as a
 * parser and an Rn. Kind 1 treats them as two Compose states and sets both to false. Any other
 * kind starts work through F_2.j on PlayPauseButtonUpdater.scope.
 */
package app.tasks;

import player.PlayPauseButtonUpdater;

import androidx.compose.runtime.MutableState;

import com.inmobi.media.Rn;

import options.OptionChipUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

import border.BorderProperties;

public final class XmlOrStateTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public XmlOrStateTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Rn.g((XmlPullParser) first, (Rn) second);
            case 1: {
                final MutableState showSaveDialog = (MutableState) first;
                final MutableState showExitDialog = (MutableState) second;
                // Both states are set to false in one invoke, so neither stays true after it.
                showSaveDialog.setValue(false);
                showExitDialog.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineContext coroutineContext = (CoroutineContext) first;
                final BorderProperties animatedBorderProperties = (BorderProperties) second;
                // Passes the scope, the context from first, a new OptionChipUpdater.Lambda built
                // from the border properties in second, and 2. The returned object's a field is
                // the result.
                return io.ktor.utils.io.F_2.j(PlayPauseButtonUpdater.scope, coroutineContext, new OptionChipUpdater.Lambda(animatedBorderProperties, null), 2).a;
            }
        }
    }
}
