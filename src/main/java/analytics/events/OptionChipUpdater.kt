package analytics.events

import java.util.concurrent.ThreadFactory

/** Makes EventLogger's single event thread: a daemon, so queued events never keep the app alive. */
class OptionChipUpdater : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, "event-logger").apply { isDaemon = true }
}
