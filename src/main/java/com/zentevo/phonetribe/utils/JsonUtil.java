package com.zentevo.phonetribe.utils;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import Decoder.BASE64Encoder;

/**
 * Builds request data: the params as one JSON object, sent as base64 of its UTF-8 text.
 */
public class JsonUtil {
    private Map<String, String> params = new LinkedHashMap<>();

    public JsonUtil setParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String encrypt() {
        String json = new JSONObject(params).toString();
        return new BASE64Encoder().encodeBuffer(json.getBytes(Charset.forName("UTF-8")));
    }
}
