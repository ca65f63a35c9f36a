// Stand-in for ML Kit's task-input marker type, which no registry here serves: the type that
// app.ml.input.BitmapMLTaskInput implements so the segmentation stand-in can take it.
package com.google.mlkit.common.sdkinternal;

public interface MLTaskInput {
}
