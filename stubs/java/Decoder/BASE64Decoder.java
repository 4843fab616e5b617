package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Stand-in for the old BASE64Decoder: MIME base64, line breaks allowed, via java.util.Base64.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
