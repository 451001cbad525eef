package core;

import flexjson.JSON;

/**
 * A response envelope (status and error fields) that also carries the payload of the call.
 */
public class ApiResponse<T> extends app.core.ApiResponse {

    @JSON(name = "data")
    protected T data;

    public T getData() {
        return data;
    }
}
