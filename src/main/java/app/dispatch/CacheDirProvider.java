/*
 * Lazily produces one value chosen by mode. Modes 0 to 3 pass the stored target to a static
 * helper. Any other mode treats the target as an Android Context and returns its cache directory,
 * creating it if needed.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import imaging.ImageConfigs;

import java.io.File;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.qq5;

public final class CacheDirProvider implements Function0 {
    public final int mode;
    public final Object target;

    public CacheDirProvider(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        switch (mode) {
            case 0:
                response = bx2.O((bx2)this.target);
                break;
            case 1:
                response = qq5.a((qq5)this.target);
                break;
            case 2:
                response = com.inmobi.media.Xn.f((com.inmobi.media.Xn)this.target);
                break;
            case 3:
                response = ServiceProvider.W0((ServicesRegistry) this.target);
                break;
            default:
                Context context = (Context)this.target;

                Bitmap.Config[] configs = ImageConfigs.CONFIGS;
                File cacheDir = context.getCacheDir();
                String message;

                // A null cache directory is rejected with IllegalStateException, so this branch
                // never returns null.
                if (cacheDir == null) {
                    message = "cacheDir == null";

                    throw new IllegalStateException(message);
                } else {
                    // The mkdirs result is ignored because it returns false both on failure and
                    // when the directory already exists, so the File is returned either way.
                    cacheDir.mkdirs();
                    response = cacheDir;
                }
        }
        return response;
    }
}
