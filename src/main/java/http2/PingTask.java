package http2;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 task that sends one ping per run and counts it in the connection's degraded-ping
 * counters. If the previous ping has had no matching pong, the task closes the connection instead
 * of sending. The returned Long is nanos after a send and -1 after that close.
 */
public final class PingTask implements Function0 {
    public final Http2Connection connection;
    public final long nanos;

    public PingTask(Http2Connection http2Connection, long nanos) {
        this.connection = http2Connection;
        this.nanos = nanos;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean awaitingPong;
        Http2Connection http2Connection = this.connection;
        // The check and the increment happen under the connection's lock, so code that also
        // synchronizes on the connection cannot change either counter between them. Example: sent
        // 3 and received 3 raises sent to 4 and pings. If the next run sees received still at 3, 3
        // is less than 4 and the connection is closed.
        synchronized (http2Connection) {
            long pongsReceived = http2Connection.degradedPongsReceived;
            long pingsSent = http2Connection.degradedPingsSent;
            if (pongsReceived < pingsSent) {
                // An earlier ping has not been answered yet.
                awaitingPong = true;
            } else {
                http2Connection.degradedPingsSent = pingsSent + 1;
                awaitingPong = false;
            }
        }
        // nextDelay stays -1 only on the branch that closes because of a missing pong.
        long nextDelay = -1;
        if (awaitingPong) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, null);
        } else {
            try {
                // The write happens outside the lock. A write failure closes the connection but
                // still returns nanos, because the assignment after the try runs anyway.
                http2Connection.writer.ping(false, 1, 0);
            } catch (IOException e) {
                ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                http2Connection.close(errorCode2, errorCode2, e);
            }
            nextDelay = this.nanos;
        }
        return Long.valueOf(nextDelay);
    }
}
