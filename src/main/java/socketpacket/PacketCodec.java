/*
 * Converts packets to and from a one-character text form. Seven type names map to the codes 0 to
 * 6, and the static block builds the reverse lookup from that table. decode reads the leading
 * digit and returns the rest as data. encode sends byte arrays unchanged and everything else as
 * code plus text to a Sink.
 */
package socketpacket;

import java.util.HashMap;
import java.util.Map;

public final class PacketCodec {
    /**
     * One shared instance is returned for every failed decode.
     */
    public static final Packet<String> errorPacket = new Packet<>("error", "parser error");
    public static final HashMap<String, Integer> typeCodes = new HashMap<String, Integer>() {{
        put("open", 0);
        put("close", 1);
        put("ping", 2);
        put("pong", 3);
        put("message", 4);
        put("upgrade", 5);
        put("noop", 6);
    }};


    public static final HashMap<Integer, String> typeNames = new HashMap<>();
    static {
        // Fills the code-to-name map from typeCodes, so the two maps always hold the same seven
        // pairs.
        for (Map.Entry<String, Integer> pair: typeCodes.entrySet()) {
            typeNames.put(pair.getValue(), pair.getKey());
        }
    }


    /** Decodes a packet represented as a string. */
    public static Packet<String> decode(String input) {
        int typeCode;
        try {
            // An empty string makes charAt throw, and that case becomes -1. A letter such as 'a'
            // yields 10, which falls outside the range below.
            typeCode = Character.getNumericValue(input.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            typeCode = -1;
        }
        // Valid codes are 0 up to the map size minus one, that is 0 to 6.
        if (typeCode >= 0 && typeCode < typeNames.size()) {
            if (input.length() > 1) {
                // For example, "4hello" decodes to type message with data hello.
                return new Packet<>(typeNames.get(typeCode), input.substring(1));
            } else {
                // A lone code has no payload. For example, "2" gives a ping packet with null data.
                return new Packet<>(typeNames.get(typeCode), null);
            }
        } else {
            return errorPacket;
        }
    }


    public interface Sink<T> {
        void write(T s);
    }


    /**
     * Encodes a packet: binary data is written as is, anything else as the
     * type code followed by the data.
     */
    public static void encode(Packet<?> packet, Sink sink) {
        if (packet.data instanceof byte[]) {
            // The raw Sink is used here so that the byte array can be written without converting
            // it to text.
            sink.write(packet.data);
        } else {
            String encoded = String.valueOf(typeCodes.get(packet.type));

            Object data = packet.data;
            if (data != null) {
                // Data is appended using its string form. For example, type message with data hi
                // encodes as "4hi", and a null payload leaves just "4".
                encoded += packet.data;
            }

            sink.write(encoded);
        }
    }
}
