// Stand-in for the Decoder BASE64 library (package Decoder): Base64 encoding with lines of at most
// 76 characters separated by '\n', handed on to java.util.Base64.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
    }
}
