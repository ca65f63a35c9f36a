package app.ml.input;

import app.logging.LoggerInstanceMap;
import app.logging.LoggingOptions;
import app.logging.LoggingOptionsBuilder;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzin;
import com.google.android.gms.internal.mlkit_vision_common.zzio;
import com.google.android.gms.internal.mlkit_vision_common.zziq;
import com.google.android.gms.internal.mlkit_vision_common.zziv;
import com.google.android.gms.internal.mlkit_vision_common.zziw;
import com.google.android.gms.internal.mlkit_vision_common.zzmi;
import com.google.android.gms.internal.mlkit_vision_common.zzmj;
import com.google.android.gms.internal.mlkit_vision_common.zzmk;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MLTaskInput;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a Bitmap as an ML Kit task input. Width and height are read once here, so later size reads
 * do not touch the bitmap.
 */
public final class BitmapMLTaskInput implements MLTaskInput {

    /**
     * volatile so that a reassignment made on one thread is seen by worker threads that read this
     * input.
     */
    public volatile Bitmap bitmap;
    public final int rotationDegrees;
    public final int width;
    public final int height;

    public BitmapMLTaskInput(Bitmap bitmap) {
        // checkNotNull throws on a null bitmap before any of its sizes are read.
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        Preconditions.checkArgument(true, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        this.rotationDegrees = -1;
    }

    /**
     * Builds the input and logs its construction at most once per 30 seconds. The returned object
     * is the same whether or not an event is logged.
     */
    public static BitmapMLTaskInput fromBitmap(Bitmap bitmap) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot make the measured
        // duration negative.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        BitmapMLTaskInput bitmapMLTaskInput = new BitmapMLTaskInput(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The allocation size can exceed width times height times bytes per pixel when the bitmap
        // reuses a larger buffer.
        int allocationByteCount = bitmap.getAllocationByteCount();
        zzmj logger;
        // Look up (or lazily create) the shared logger for "vision-common".
        synchronized (zzms.class) {
            LoggingOptionsBuilder builder = new LoggingOptionsBuilder();
            builder.libraryName = "vision-common";
            builder.enabled = true;
            byte flags = (byte) (builder.setFlags | 1);
            builder.mode = 1;
            builder.setFlags = (byte) (flags | 2);
            LoggingOptions options = builder.build();
            // The inner lock is on the same class as the outer one. Java monitors are reentrant,
            // so this cannot deadlock.
            synchronized (zzms.class) {
                // The map is created on first use and then shared by every later caller.
                if (zzms.a == null) {
                    zzms.a = new LoggerInstanceMap();
                }
                logger = (zzmj) zzms.a.get(options);
            }
        }
        // This is measured after the logger lookup, so the duration covers that lookup as well as
        // the construction.
        long constructionDuration = SystemClock.elapsedRealtime() - elapsedRealtime;
        zziv eventName = zziv.INPUT_IMAGE_CONSTRUCTION;
        Task task = logger.e;
        long now = SystemClock.elapsedRealtime();
        HashMap map = logger.i;
        // Log this event at most once every 30 seconds.
        if (map.get(eventName) == null || now - ((Long) map.get(eventName)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is stored before the event is built, so a failure below still
            // suppresses this event for 30 seconds.
            map.put(eventName, Long.valueOf(now));
            zzin imageInfoBuilder = new zzin();
            imageInfoBuilder.c = zzii.BITMAP;
            imageInfoBuilder.b = zzio.BITMAP;
            // Masking clears the sign bit, so no logged size is negative; for example, -1 becomes
            // 2147483647.
            imageInfoBuilder.d = allocationByteCount & Integer.MAX_VALUE;
            imageInfoBuilder.f = height & Integer.MAX_VALUE;
            imageInfoBuilder.e = Integer.MAX_VALUE & width;
            imageInfoBuilder.a = Long.MAX_VALUE & constructionDuration;
            imageInfoBuilder.g = 0;
            zziq imageInfo = new zziq(imageInfoBuilder);
            zziw eventBuilder = new zziw();
            eventBuilder.c = imageInfo;
            zzmk event = new zzmk(eventBuilder);
            // The task's version is used only if the task has already succeeded. Otherwise the
            // library version is used, and the task is never waited on.
            String version = task.isSuccessful() ? (String) task.getResult() : LibraryVersion.getInstance().getVersion(logger.g);
            // Sending runs on the ML Kit worker executor, off the caller's thread.
            MLTaskExecutor.workerThreadExecutor().execute(new zzmi(logger, event, version));
        }
        return bitmapMLTaskInput;
    }
}
