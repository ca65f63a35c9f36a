// Stand-in for media3-transformer's TransformationRequest (not served here): the output format an
// export asked for or fell back to.
package androidx.media3.transformer;

public final class TransformationRequest {
    public final String videoMimeType;

    TransformationRequest(String videoMimeType) {
        this.videoMimeType = videoMimeType;
    }
}
