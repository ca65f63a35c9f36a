package app.dispatch;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import yads.a21;
import yads.d71;
import yads.hz1;
import yads.in5;
import yads.mz1;
import yads.z95;

public final class CmcdFactory implements z95, mz1, CmcdConfiguration.Factory {
    public final int kind;

    public CmcdFactory(int i) {
        this.kind = i;
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        Long l = (Long) obj;
        // Kind 0 tests with a21.a and any other kind with d71.f. Unboxing throws
        // NullPointerException on a null argument.
        switch (this.kind) {
            case 0:
                return a21.a(l.longValue());
            default:
                return d71.f(l.longValue());
        }
    }

    @Override // yads.mz1
    public final hz1[] b() {
        return in5.a();
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        // Forwards each media item to the static CmcdConfiguration.Factory.a.
        return CmcdConfiguration.Factory.a(mediaItem);
    }
}
