/*
 * Returns a value chosen by type from the stored target. The choices are calls to SDK helpers, a
 * session data file under app storage, a Float passed through, or a required layout value read
 * from a state holder. Each invoke computes the value again.
 */
package app.dispatch;

import checks.Checks;

import errors.Failures;

import storage.AppFiles;

import android.content.Context;

import androidx.compose.runtime.s0_2;
import androidx.compose.ui.layout.y_2;

import com.google.firebase.ai.type.GenerateContentResponse;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.File;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ResourceSupplier2 implements Function0 {
    public final int type;
    public final Object target;

    public ResourceSupplier2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return po0.a((po0) this.target);
            case 1:
                // The relative path is resolved against the given Context, and the file goes
                // through Checks.verify before it is returned.
                File file = AppFiles.resolve((Context) this.target, "firebaseSessions/sessionDataStore.data");
                Checks.verify(file);
                return file;
            case 2:
                Float value = (Float) this.target;
                value.floatValue();
                return value;
            case 3:
                y_2 layoutValue = (y_2) ((s0_2) this.target).getValue();
                // A null layout value calls Failures.fail, and if that returns,
                // KotlinNothingValueException is thrown, so this branch never returns null.
                if (layoutValue == null) {
                    Failures.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutValue;
            case 4:
                return GenerateContentResponse.d((GenerateContentResponse) this.target);
            default:
                return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) this.target);
        }
    }
}
