// Stand-in for the Decoder BASE64 library (package Decoder): Base64 decoding that skips line breaks
// and other characters outside the alphabet, handed on to java.util.Base64.
package Decoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        if (data == null) throw new IOException("no data");
        try {
            return Base64.getMimeDecoder().decode(data.getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
