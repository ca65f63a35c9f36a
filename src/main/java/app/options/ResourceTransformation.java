/*
 * Transforms a Glide Resource to a target width and height. As a Key, each transformation also
 * contributes to a MessageDigest.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
