/*
 * Builds the string getHeartBeatInfo returns: under the controller's lock it reads the store's
 * heartbeats, queues a SetConfigLambda on the store's executor, and encodes the heartbeats as
 * {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}. That JSON is gzipped, then
 * Base64-encoded URL-safe with no padding or line wraps, and returned as text.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import app.remotes.SetConfigLambda;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Implements [Callable] to serialize all stored heartbeat info. */
public final class SerializeHeartBeatsTask implements Callable {

    public final HeartBeatController controller;

    public SerializeHeartBeatsTask(HeartBeatController controller) {
        this.controller = controller;
    }

    public final Object call() throws IOException, JSONException {
        synchronized (controller) {
            HeartBeatStore store = (HeartBeatStore) controller.storeProvider.get();
            // The list is read before SetConfigLambda is queued on the store's executor.
            ArrayList heartBeats = store.getHeartBeats();

            synchronized (store) {
                store.executor.execute(new SetConfigLambda(store));
            }

            JSONArray heartBeatArr = new JSONArray();
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatResult heartBeat = (HeartBeatResult) heartBeats.get(i);
                JSONObject heartBeatJson = new JSONObject();
                heartBeatJson.put("agent", heartBeat.getUserAgent());
                heartBeatJson.put("dates", new JSONArray(heartBeat.getUsedDates()));
                heartBeatArr.put(heartBeatJson);
            }

            JSONObject root = new JSONObject();
            root.put("heartbeats", heartBeatArr);
            root.put("version", "2");
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // Resources close in reverse order, gzip first, so its trailer passes through the
            // Base64 stream before that stream closes and writes its last characters; out is read
            // only after both are closed.
            try (Base64OutputStream base64 = new Base64OutputStream(out, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                 OutputStream gzip = new GZIPOutputStream(base64)) {
                gzip.write(root.toString().getBytes("UTF-8"));
            }

            return out.toString("UTF-8");
        }
    }
}
