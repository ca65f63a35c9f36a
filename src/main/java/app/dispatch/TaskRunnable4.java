/*
 * A Runnable with two jobs. Variant 0 hands the argument to wl3.a. Any other variant registers one
 * download with its manager under lock and runs it on the current thread. It then removes the
 * download from the manager and, if a listener is set, notifies it. Throwables not handled inside
 * leave through rethrow unwrapped.
 */
package app.dispatch;

import com.tonyodev.fetch2.Download;

import downloads.DownloadManager;
import downloads.DownloadRunnable;
import downloads.ListenerRegistry;

import downloadtasks.DownloadListener;
import downloadtasks.RunnableConfig;

import yads.wk3;
import yads.wl3;

public final class TaskRunnable4 implements Runnable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public TaskRunnable4(final int variant, final Object target, final Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.variant) {
                case 0:
                    wl3.a((wl3) this.target, (wk3) this.argument);
                    return;
                default:
                    final Download download = (Download) this.target;
                    final DownloadManager downloadManager = (DownloadManager) this.argument;
                    try {
                        // Names the thread from the namespace, a dash and the id, e.g. "ns-42". A
                        // failed rename is ignored, so the download still starts.
                        Thread.currentThread().setName(download.getNamespace() + '-' + download.getId());
                    }
                    catch (final Exception ex) {}
                    try {
                        final DownloadRunnable downloadRunnable = downloadManager.createRunnable(download);
                        final boolean start;
                        // Holding the manager lock makes the containsKey check and the put one
                        // atomic step against other threads.
                        synchronized (downloadManager.lock) {
                            // The runnable is set up and started only if an entry for this id is
                            // already present. The put replaces that entry with the new runnable;
                            // without an entry, nothing runs but cleanup still happens.
                            if (downloadManager.runnables.containsKey(download.getId())) {
                                downloadRunnable.init(new RunnableConfig(downloadManager.storage, downloadManager.settings.timeout, downloadManager.downloadPath, downloadManager.retryCount));
                                downloadManager.runnables.put(download.getId(), downloadRunnable);
                                final ListenerRegistry registry = downloadManager.listenerRegistry;
                                final int id = download.getId();
                                // The registry's own lock is taken while the manager lock is still
                                // held, so the two locks nest in this order here.
                                synchronized (registry.lock) {
                                    registry.map.put(id, downloadRunnable);
                                }
                                downloadManager.logger.debug("DownloadManager starting download " + download);
                                start = true;
                            } else {
                                start = false;
                            }
                        }
                        if (start) {
                            // run() executes on this thread after the manager lock is released, so
                            // the lock is not held for the length of the download.
                            downloadRunnable.run();
                        }
                        // On the normal path, removeDownload runs here and again in finally, so it
                        // must tolerate a second call. The scheduler is flushed only on this path.
                        downloadManager.removeDownload(download);
                        downloadManager.scheduler.flush();
                    }
                    catch (final Exception e) {
                        // Errors from creating or running the download are logged rather than
                        // propagated, and the finally block still cleans up.
                        downloadManager.logger.error("DownloadManager failed to start download " + download, e);
                    }
                    finally {
                        downloadManager.removeDownload(download);
                        final DownloadListener listener = downloadManager.currentListener;
                        if (listener != null) {
                            // The listener is read once into a local, so a concurrent change
                            // cannot null it between the check and the call.
                            listener.dispatch(downloadManager.handle);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Anything that escapes above, e.g. from variant 0 or the finally block, leaves
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
