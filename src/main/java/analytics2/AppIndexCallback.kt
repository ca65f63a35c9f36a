/*
 * Graph-request callback whose b handler passes the APP_EVENTS behavior, AppIndexHelper's log tag
 * and a fixed message to o_2.c.a.
 */
package analytics2

import com.facebook.GraphRequest
import com.facebook.internal.o_2
import logging.LoggingBehavior

internal class AppIndexCallback : GraphRequest.b_2 {
    override fun b(it: com.facebook.g_2) {
        o_2.c.a(
            LoggingBehavior.APP_EVENTS,
            AppIndexHelper.logTag(), "App index sent to FB!"
        )
    }
}
