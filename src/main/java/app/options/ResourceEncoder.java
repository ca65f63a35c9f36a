/*
 * Encoder contract that writes data into a file under the given options and returns a boolean
 * result.
 */
package app.options;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(T data, File file, Options options);
}
