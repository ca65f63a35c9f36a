package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolSectionContent implements Function2 {
    public final boolean enabled;
    public final Set options;
    public final Function1 onSelect;
    public final VideoInfo state;
    public final CompressSettings viewState;

    public ToolSectionContent(VideoInfo videoInfo, CompressSettings compressSettings, Set set, boolean enabled, Function1 function1, int flags) {
        this.state = videoInfo;
        this.viewState = compressSettings;
        this.options = set;
        this.enabled = enabled;
        this.onSelect = function1;
    }

    /**
     * Renders SettingsPanel from the captured video info, settings, option set, enabled flag and
     * selection callback. obj2 is not read, and the flags are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.SettingsPanel(this.state, this.viewState, this.options, this.enabled, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
