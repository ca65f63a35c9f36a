// Stand-in for ML Kit's task-input marker type, which no registry here serves: the input kinds
// that ML Kit tasks accept (app.ml.input.BitmapMLTaskInput) implement it.
package com.google.mlkit.common.sdkinternal;

public interface MLTaskInput {
}
