/*
 * Implements three listener interfaces without state, forwarding each callback to a static
 * handler: events go to a_2.b, e goes to g12.a and cue groups go to
 * DefaultRendererCapabilitiesList.Factory.b.
 */
package app.dispatch;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

import yads.g12;
import yads.v40;

public final class TextCueListener implements v40, TextOutput, com.mbridge.msdk.tracker.f_2 {
    @Override
    public boolean a(com.mbridge.msdk.tracker.e_2 event) {
        return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
    }

    @Override
    public void e() {
        g12.a();
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }
}
