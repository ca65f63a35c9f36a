// Stand-in for media3-transformer's ExportResult (not served here): what an export wrote.
package androidx.media3.transformer;

public final class ExportResult {
    public long fileSizeBytes;
    /** The exported length; 0 when it is not known. */
    public long durationMs;
    public String videoMimeType;
}
