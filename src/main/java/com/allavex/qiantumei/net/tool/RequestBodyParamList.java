package com.allavex.qiantumei.net.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array request body: one object per added RequestBodyParam, or the elements of an added
 * list, all in one flat array.
 */
public class RequestBodyParamList extends ArrayList<Object> {

    public RequestBodyParamList addParam(RequestBodyParam param) {
        add(param);
        return this;
    }

    public RequestBodyParamList addParam(List<?> values) {
        addAll(values);
        return this;
    }
}
