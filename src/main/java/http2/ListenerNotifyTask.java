/*
 * A Function0 task that hands one stream to the connection's listener. If onStream throws an
 * IOException, the task passes a message naming the connection to c_2.a.e. It then closes only
 * that stream with PROTOCOL_ERROR. In every case it returns Unit.
 */
package http2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.platform.a_2;
import okhttp3.internal.platform.c_2;

public final class ListenerNotifyTask implements Function0 {
    public final Http2Connection connection;
    public final Stream stream;

    public ListenerNotifyTask(Http2Connection http2Connection, Stream stream) {
        this.connection = http2Connection;
        this.stream = stream;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        Stream stream = this.stream;
        try {
            // Only an IOException is caught here. Any other exception from onStream leaves invoke
            // uncaught.
            http2Connection.listener.onStream(stream);
        } catch (IOException e) {
            a_2 platform = c_2.a;
            c_2.a.e("Http2Connection.Listener failure for " + http2Connection.connectionName, 4, e);
            try {
                // The stream is closed with the listener's exception as the cause. A second
                // IOException from close is swallowed, so a failed close does not escape the task.
                stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
