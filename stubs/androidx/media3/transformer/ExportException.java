// Stand-in for media3-transformer's ExportException (not served here): why an export failed.
package androidx.media3.transformer;

public final class ExportException extends Exception {
    public ExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
