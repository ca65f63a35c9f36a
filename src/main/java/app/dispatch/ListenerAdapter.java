/*
 * Single-target adapter for three listener interfaces. Each callback casts the same target to the
 * type it needs, so an instance works only through the one interface that matches its target's
 * type.
 */
package app.dispatch;

/** Listener callbacks; which one applies decides what target holds. */
public final class ListenerAdapter implements com.quarilin.ads.quality.base.AdQualityVerificationIncidentListener, androidx.media3.effect.GlTextureProducer.Listener, io.bidmachine.util.Executable {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void execute(Object arg0) {
        io.bidmachine.protobuf.InitRequest.Builder builder = (io.bidmachine.protobuf.InitRequest.Builder) this.target;
        // Sets the builder's hwv field from the executed argument, which must be a String.
        builder.setHwv((java.lang.String)(arg0));
    }

    @Override
    public void onIncident(com.quarilin.ads.quality.base.model.AdQualityVerificationIncident incident) {
        yads.w7_2.a((yads.w7_2)this.target, incident);
    }

    @Override
    public void onTextureRendered(androidx.media3.effect.GlTextureProducer producer, androidx.media3.common.GlTextureInfo textureInfo, long presentationTimeUs, long releaseTimeNs) {
        // Forwards the producer, texture info and both timestamps unchanged to the graph's static
        // handler e.
        androidx.media3.effect.MultipleInputVideoGraph.e((androidx.media3.effect.MultipleInputVideoGraph)this.target, producer, textureInfo, presentationTimeUs, releaseTimeNs);
    }
}
