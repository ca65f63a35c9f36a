/*
 * Implements three single-method interfaces at once: a Long check through gp0.c, a List check
 * through xj1.a, and a factory for progressive media extractors.
 */
package app.dispatch;

/** Long and list predicates plus a progressive media extractor factory. */
public final class ProgressiveExtractorFactory implements yads.z95, yads.c03, io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory {
    @Override
    public boolean a(Object t) {
        return yads.gp0.c((java.lang.Long)(t));
    }

    @Override
    public io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(io.bidmachine.media3.exoplayer.analytics.PlayerId playerId) {
        // Delegates extractor creation to MediaParserExtractorAdapter.a with the given player id.
        return io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public boolean a(java.util.List list) {
        return yads.xj1.a(list);
    }
}
