package app.compress;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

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
     * selection callback. obj2 is not read, and the flags are always R0_2.a(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        CompressVideoScreenKt.SettingsPanel(this.state, this.viewState, this.options, this.enabled, this.onSelect, composer, R0_2.a(1));
        return Unit.INSTANCE;
    }
}
