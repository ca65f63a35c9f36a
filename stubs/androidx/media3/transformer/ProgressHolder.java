// Stand-in for media3-transformer's ProgressHolder (media3-transformer is served by no registry
// here): the export progress in percent, written by Transformer.getProgress.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}
