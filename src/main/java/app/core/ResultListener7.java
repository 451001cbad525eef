package app.core;

public interface ResultListener7 {

    void onResult(ApiError result);

    void onError(String message);

}
