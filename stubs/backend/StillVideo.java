// Stand-in for the app's backend, which can't be had here: the stub server's "AI generation"
// turns the uploaded image into a short MP4 that shows that image (one JPEG frame held for the
// clip's length, in an ISO MP4 container), so the app has a real video made from its upload.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class StillVideo {

    /** Returns the MP4 bytes, or throws IOException when the upload is no readable image. */
    static byte[] fromImage(byte[] imageBytes, int durationMs) throws IOException {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(imageBytes));
        if (src == null) throw new IOException("not an image");
        // Even sizes, as video decoders want; transparent parts go on white.
        int w = Math.max(2, src.getWidth() & ~1);
        int h = Math.max(2, src.getHeight() & ~1);
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(src, 0, 0, null);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", jpeg);
        return mp4(jpeg.toByteArray(), w, h, durationMs);
    }

    private static byte[] mp4(byte[] frame, int w, int h, int dur) {
        byte[] ftyp = box("ftyp", concat(ascii("isom"), u32(512), ascii("isom"), ascii("iso2"), ascii("mp41")));
        byte[] moov = moov(frame.length, w, h, dur, 0);
        int offset = ftyp.length + moov.length + 8;
        moov = moov(frame.length, w, h, dur, offset);
        return concat(ftyp, moov, box("mdat", frame));
    }

    private static byte[] moov(int size, int w, int h, int dur, int offset) {
        byte[] matrix = concat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] mvhd = full("mvhd", 0, concat(u32(0), u32(0), u32(1000), u32(dur), u32(0x10000), u16(0x100),
                new byte[10], matrix, new byte[24], u32(2)));
        byte[] tkhd = full("tkhd", 3, concat(u32(0), u32(0), u32(1), u32(0), u32(dur), new byte[8], u16(0), u16(0),
                u16(0), u16(0), matrix, u32(w << 16), u32(h << 16)));
        byte[] mdhd = full("mdhd", 0, concat(u32(0), u32(0), u32(1000), u32(dur), u16(0x55c4), u16(0)));
        byte[] hdlr = full("hdlr", 0, concat(u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")));
        byte[] vmhd = full("vmhd", 1, new byte[8]);
        byte[] dinf = box("dinf", full("dref", 0, concat(u32(1), full("url ", 1, new byte[0]))));
        // ES descriptor: object type 0x6C is JPEG (ISO/IEC 10918-1), stream type visual.
        byte[] decoderConfig = descriptor(0x04, concat(new byte[]{0x6C, 0x11, 0, 0, 0}, u32(0), u32(0)));
        byte[] esd = descriptor(0x03, concat(u16(1), new byte[]{0}, decoderConfig, descriptor(0x06, new byte[]{2})));
        byte[] entry = box("mp4v", concat(new byte[6], u16(1), new byte[16], u16(w), u16(h), u32(0x480000),
                u32(0x480000), u32(0), u16(1), new byte[32], u16(0x18), u16(0xffff), full("esds", 0, esd)));
        byte[] stbl = box("stbl", concat(
                full("stsd", 0, concat(u32(1), entry)),
                full("stts", 0, concat(u32(1), u32(1), u32(dur))),
                full("stsc", 0, concat(u32(1), u32(1), u32(1), u32(1))),
                full("stsz", 0, concat(u32(0), u32(1), u32(size))),
                full("stco", 0, concat(u32(1), u32(offset)))));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
        return box("moov", concat(mvhd, trak));
    }

    private static byte[] descriptor(int tag, byte[] body) {
        return concat(new byte[]{(byte) tag, (byte) body.length}, body);
    }

    private static byte[] full(String type, int flags, byte[] body) {
        return box(type, concat(u32(flags & 0xffffff), body));
    }

    private static byte[] box(String type, byte[] body) {
        return concat(u32(body.length + 8), ascii(type), body);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] u16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] u32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
