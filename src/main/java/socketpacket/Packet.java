/*
 * Pairs a packet type name with a payload of any type. Both fields are fixed when the packet is
 * built.
 */
package socketpacket;

public final class Packet<T> {
    public final String type;
    public final T data;

    public Packet(String type, T data) {
        this.type = type;
        this.data = data;
    }
}
