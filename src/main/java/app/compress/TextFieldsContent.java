/*
 * Recomposition callback for InfoColumn that replays the captured title, value, note, modifier and
 * enabled flag. obj must be the Composer, and obj2 is ignored. The changed bits are sent with bit
 * 0 set, so 2 becomes 3, and defaults is forwarded unchanged on each replay.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldsContent implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final Modifier modifier;
    public final String note;
    public final String title;
    public final String value;

    public TextFieldsContent(String str, String str2, String str3, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.title = str;
        this.value = str2;
        this.note = str3;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.InfoColumn(this.title, this.value, this.note, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
