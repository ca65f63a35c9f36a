package app.dispatch;

import androidx.media3.common.util.Consumer;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import nodes.ComposeSetInteger;

import yads.a21;
import yads.c03;
import yads.d71;
import yads.z95;

public final class ExecutorUtils implements z95, c03, Consumer {
    public static long now() {
        // Wall-clock milliseconds since the epoch, the same value as System.currentTimeMillis().
        return new Date().getTime();
    }

    public static void applyComposable(final int key, final androidx.compose.runtime.m_2 composer, final int value, final ComposeSetInteger block) {
        composer.B(key);
        composer.a(value, block);
    }

    @Override
    public boolean a(final Object o) {
        return a21.c((Long) o);
    }

    /**
     * shutdown() stops new submissions and lets queued tasks finish, but does not wait for them.
     */
    @Override
    public void accept(final Object o) {
        ((ExecutorService) o).shutdown();
    }

    @Override
    public boolean a(final List list) {
        return d71.a(list);
    }
}
