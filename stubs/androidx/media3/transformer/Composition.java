// Stand-in for media3-transformer's Composition (not served here): what an export was started with.
package androidx.media3.transformer;

public final class Composition {
    public final EditedMediaItem item;

    Composition(EditedMediaItem item) {
        this.item = item;
    }
}
