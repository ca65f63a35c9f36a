// Stand-in for media3-transformer's ExportResult (not served here): what an export wrote.
package androidx.media3.transformer;

public final class ExportResult {
    public long fileSizeBytes;
    public String videoMimeType;
    public long durationMs;
}
