// Part of the stand-in for the app's servers (no real server is reachable here): the images and
// web pages that the stand-in's data links to.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A plain-colour PNG for any image path (the colour follows from the path, so each path has its
 * own), and a small HTML page naming the path of any page address.
 */
final class Media {

    private Media() {
    }

    static boolean isImagePath(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")
                || p.endsWith(".webp") || p.endsWith(".bmp") || p.endsWith(".ico");
    }

    /** A width x height PNG filled with the colour of {@code path}. */
    static byte[] png(String path, int width, int height) throws IOException {
        int rgb = colourOf(path);
        byte r = (byte) (rgb >> 16), g = (byte) (rgb >> 8), b = (byte) rgb;
        // raw scanlines: filter byte 0, then RGB triples
        byte[] raw = new byte[height * (1 + width * 3)];
        int at = 0;
        for (int y = 0; y < height; y++) {
            raw[at++] = 0;
            for (int x = 0; x < width; x++) {
                raw[at++] = r;
                raw[at++] = g;
                raw[at++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(width);
        d.writeInt(height);
        d.writeByte(8);   // bit depth
        d.writeByte(2);   // colour type: RGB
        d.writeByte(0);   // compression
        d.writeByte(0);   // filter
        d.writeByte(0);   // interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mid-bright colour derived from the path's hash. */
    static int colourOf(String path) {
        int h = path.hashCode() * 0x9E3779B1;
        int r = 64 + ((h >>> 24) & 0x7F);
        int g = 64 + ((h >>> 12) & 0x7F);
        int b = 64 + ((h >>> 4) & 0x7F);
        return (r << 16) | (g << 8) | b;
    }

    static String page(String host, String path, String query) {
        String title = Soap.escape(host + path);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>"
                + (query == null || query.isEmpty() ? "" : "<p>" + Soap.escape(query) + "</p>")
                + "</body></html>";
    }
}
