/*
 * Converts an input image into an ObjectWrapper chosen by its format code image.d, covering
 * bitmap, buffer and code-35 inputs and rejecting any other code. The static block also creates
 * the shared INSTANCE.
 */
package vision;

import android.graphics.Bitmap;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

public final class MlKitImageUtils {
    public static final MlKitImageUtils INSTANCE;

    static {
        new GmsLogger("MLKitImageUtils", "");
        INSTANCE = new MlKitImageUtils();
    }

    public static ObjectWrapper wrapImage(T8.a_2 image) throws MlKitException {
        ObjectWrapper objectWrapper;
        // -1 marks bitmap input; other values are image formats
        int i = image.d;
        if (i == -1) {
            Bitmap bitmap = image.a;
            // A bitmap-mode image must carry a non-null bitmap; otherwise checkNotNull throws
            // before anything is wrapped.
            Preconditions.checkNotNull(bitmap);
            objectWrapper = new ObjectWrapper(bitmap);
        } else if (i != 17 && i != 842094169) {
            if (i == 35) {
                objectWrapper = new ObjectWrapper(null);
            } else {
                // Any code other than -1, 17, 35 and 842094169 ends here. For example, d = 20
                // gives an MlKitException with error code 3, with 20 and the prefix text passed to
                // a_2.a for its message.
                throw new MlKitException(com.applovin.shadow.okio.a_2.a(image.d, "Unsupported image format: "), 3);
            }
        } else {
            ByteBuffer byteBuffer = null;
            Preconditions.checkNotNull(null);
            objectWrapper = new ObjectWrapper(byteBuffer);
        }
        return objectWrapper;
    }
}
