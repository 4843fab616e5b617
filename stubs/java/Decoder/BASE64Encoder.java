package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the old BASE64Encoder: MIME base64 via java.util.Base64, 76-character lines each
 * ending in a line break, as the old encodeBuffer wrote them.
 */
public class BASE64Encoder {

    public String encodeBuffer(byte[] b) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(b) + "\n";
    }
}
