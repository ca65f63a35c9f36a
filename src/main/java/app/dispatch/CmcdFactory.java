package app.dispatch;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

// import yads.a21; (SDK internal, not in the build)
// import yads.d71; (SDK internal, not in the build)
// import yads.hz1; (SDK internal, not in the build)
// import yads.in5; (SDK internal, not in the build)
// import yads.mz1; (SDK internal, not in the build)
// import yads.z95; (SDK internal, not in the build)

public final class CmcdFactory implements CmcdConfiguration.Factory {
    public final int kind;

    public CmcdFactory(int i) {
        this.kind = i;
    }

    // @Override (yads.z95, not in the build)
    public final boolean a(Object obj) {
        Long l = (Long) obj;
        // Kind 0 tests with a21.a and any other kind with d71.f. Unboxing throws
        // NullPointerException on a null argument.
        switch (this.kind) {
            case 0:
                // return a21.a(l.longValue());
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return d71.f(l.longValue());
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }

    // @Override (yads.mz1, not in the build)
    // public final hz1[] b() {
    public final Object[] b() {
        // return in5.a();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        // Forwards each media item to the static CmcdConfiguration.Factory.a.
        return CmcdConfiguration.Factory.DEFAULT.createCmcdConfiguration(mediaItem);
    }
}
