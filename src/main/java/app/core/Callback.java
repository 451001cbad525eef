/*
 * Receives the outcome of a call, either its Response or an IOException.
 */
package app.core;

import java.io.IOException;

/**
 * 回调 Class
 */
public interface Callback {

    void onResponse( Call call,  Response response);

    void onFailure(Call call,  IOException e);

}
