package com.allavex.qiantumei.net.tool;

import java.util.LinkedHashMap;

/**
 * A JSON object request body: Gson writes the added keys in the order they were added. A null
 * value leaves its key out.
 */
public class RequestBodyParam extends LinkedHashMap<String, Object> {

    public RequestBodyParam addParam(String key, Object value) {
        put(key, value);
        return this;
    }
}
