/*
 * A Function0 task that sends one flow-control window update for a stream, using the increment
 * captured at construction. If the write fails with an IOException, the task closes the whole
 * connection with PROTOCOL_ERROR, both codes and the exception as the cause. It returns Unit.
 */
package http2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowUpdateTask implements Function0 {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(Http2Connection http2Connection, int streamId, long increment) {
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            // Both streamId and increment are passed to the writer as stored; no range checks are
            // made here.
            http2Connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
