// Stand-in for media3-transformer's ExportException (not served here): why an export failed.
package androidx.media3.transformer;

public final class ExportException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;

    public final int errorCode = ERROR_CODE_UNSPECIFIED;

    public ExportException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorCodeName() {
        return "ERROR_CODE_UNSPECIFIED";
    }
}
