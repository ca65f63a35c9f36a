/*
 * Implements three unrelated callbacks: a codec-initialized listener and an array supplier that
 * each forward to a static method, and a Tasks continuation on a Firebase Messaging subscriber.
 * The continuation first offers the operation's key to the subscriber's store queue. It then parks
 * a TaskCompletionSource in a per-key deque. Last, it asks the subscriber to process work unless
 * its f flag is already set. It returns the source's task, which is not yet complete.
 */
package app.dispatch;

import android.text.TextUtils;

import androidx.media3.transformer.DefaultDecoderFactory;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.List;

import yads.hz1;
import yads.mz1;

public final class FirebaseTokenHandler implements mz1, DefaultDecoderFactory.Listener, SuccessContinuation {
    @Override // androidx.media3.transformer.DefaultDecoderFactory.Listener
    public void onCodecInitialized(String str, List list) {
        DefaultDecoderFactory.Builder.a(str, list);
    }

    @Override // yads.mz1
    public hz1[] b() {
        return yads.mb_2.a();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        com.google.firebase.messaging.T_2 subscriber = (com.google.firebase.messaging.T_2) obj;
        com.google.firebase.messaging.M_2 sharedStore = FirebaseMessaging.o;
        subscriber.getClass();
        com.google.firebase.messaging.O_2 operation = new com.google.firebase.messaging.O_2("S", "com.melbemex.shortvideos.maker.templates.editor");
        com.google.firebase.messaging.Q_2 store = subscriber.g;
        synchronized (store) {
            com.google.firebase.messaging.L_2 storeQueue = store.a;
            String str = operation.c;
            storeQueue.getClass();
            // Empty keys and keys containing the queue's c string are skipped; because the add
            // happens on a synchronized set, a duplicate key schedules no second task.
            if (!TextUtils.isEmpty(str) && !str.contains(storeQueue.c)) {
                synchronized (storeQueue.d) {
                    if (storeQueue.d.add(str)) {
                        storeQueue.e.execute(new com.google.firebase.messaging.K_2(storeQueue));
                    }
                }
            }
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        synchronized (subscriber.d) {
            String str2 = operation.c;
            ArrayDeque deque;
            // One deque per key lets several pending completions wait on the same operation, kept
            // in the order the calls arrive.
            if (subscriber.d.containsKey(str2)) {
                deque = (ArrayDeque) subscriber.d.get(str2);
            } else {
                deque = new ArrayDeque();
                subscriber.d.put(str2, deque);
            }
            deque.add(taskCompletionSource);
        }
        Task task = taskCompletionSource.getTask();
        // z starts true, so when the store's a() returns null the flag is never read and the
        // processing call is skipped.
        boolean z = true;
        if (subscriber.g.a() != null) {
            synchronized (subscriber) {
                z = subscriber.f;
            }
        }
        if (!z) {
            // Reached only when a() is non-null and f read false under the subscriber's lock; the
            // zero is the delay passed to c.
            subscriber.c(0L);
        }
        // The task belongs to the source queued above, so it stays pending until that source is
        // completed elsewhere.
        return task;
    }
}
