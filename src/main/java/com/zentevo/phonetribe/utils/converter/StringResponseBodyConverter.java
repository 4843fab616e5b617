/*
 * A Retrofit converter that reads an entire response body into one String, decoded with the
 * charset charStream chooses.
 */
package com.zentevo.phonetribe.utils.converter;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit.Converter;

final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        try {
            // Reads 256-character chunks until read returns -1 at end of stream. The finally block
            // closes the reader even when a read throws.
            char[] buffer = new char[256];
            int n;
            StringBuilder builder = new StringBuilder();
            while ((n = reader.read(buffer)) != -1) {
                builder.append(new String(buffer, 0, n));
            }
            return builder.toString();
        } finally {
            reader.close();
        }
    }
}
