/*
 * A Function0 task that answers a received ping. It writes a ping frame with the ack flag set and
 * echoes the two payload ints it was built with. If the write fails, it closes the whole
 * connection with PROTOCOL_ERROR. It returns Unit either way.
 */
package http2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PingAckTask implements Function0 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingAckTask(Http2Connection http2Connection, int payload1, int payload2) {
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        try {
            // The true argument marks this frame as an acknowledgement. payload1 and payload2 are
            // passed back unchanged.
            http2Connection.writer.ping(true, payload1, payload2);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
