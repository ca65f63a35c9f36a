package socketpacket;

public final class StringPacketSink implements PacketCodec.Sink<String> {
    public final StringBuilder builder;
    public final boolean appendSeparator;

    public StringPacketSink(StringBuilder builder, boolean appendSeparator) {
        this.builder = builder;
        this.appendSeparator = appendSeparator;
    }

    @Override
    public void write(String s) {
        this.builder.append(s);
        // The record separator (char 30) is appended only when appendSeparator is true.
        if (this.appendSeparator) {
            this.builder.append((char)30);
        }
    }
}
