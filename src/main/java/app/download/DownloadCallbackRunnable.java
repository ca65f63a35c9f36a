/*
 * Runnable with two behaviours picked by kind. Kind 0 calls update on first as an
 * OptionChipUpdater, passing second as a DirectVideoExporter and Unit. Any other kind hands first
 * and second to DownloadHelper.d as a DownloadHelper and its Callback.
 */
package app.download;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;

import kotlin.Unit;

public final class DownloadCallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((OptionChipUpdater) this.first).update((DirectVideoExporter) this.second, Unit.INSTANCE);
                break;
            default:
                DownloadHelper.d((DownloadHelper) this.first, (DownloadHelper.Callback) this.second);
                break;
        }
    }
}
