package app.core;

/** Hears the certificate store's answer to a registration: the issued object, or the error. */
public interface ObjectCallback {
    void onObjectResult(Object result);

    void onResponse(ErrorCode code);
}
