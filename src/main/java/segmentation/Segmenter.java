/*
 * Declares segmentation of a bitmap input into an asynchronous Task of SegmentationResult,
 * closable directly or through a lifecycle.
 */
package segmentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ml.input.BitmapMLTaskInput;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Segmenter extends Closeable, LifecycleObserver, OptionalModuleApi
{

    Task<SegmentationResult> segment(BitmapMLTaskInput input);

    /**
     * Annotated for ON_DESTROY, so a lifecycle this observer is registered with closes it on
     * destroy.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

}
