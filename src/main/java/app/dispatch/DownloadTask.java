package app.dispatch;

import app.downloads.DownloadEvent;
import app.downloads.DownloadsCallback;

import com.tonyodev.fetch2.Download;

import java.io.Serializable;

import yads.ip2;

/**
 * The constructor takes kind, then payload, then target.
 */
public final class DownloadTask implements Runnable {

    public final Object target;
    public final Serializable payload;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Serializable serializable = this.payload;
        Object obj = this.target;
        switch (i) {
            // For kind 0 the payload must be a String.
            case 0:
                ip2.a((ip2) obj, (String) serializable);
                break;
            // For every other kind the payload must be a Download, and it is reported as
            // DOWNLOAD_ADDED.
            default:
                ((DownloadsCallback) obj).onDownloadEvent((Download) serializable, DownloadEvent.DOWNLOAD_ADDED);
                break;
        }
    }

    public DownloadTask(int i, Serializable serializable, Object obj) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
    }
}
