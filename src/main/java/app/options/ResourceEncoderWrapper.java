/*
 * Encoder for Glide Resource values that also reports, for given options, its EncodeStrategy.
 */
package app.options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoderWrapper<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
