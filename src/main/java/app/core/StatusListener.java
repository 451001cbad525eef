package app.core;

public interface StatusListener {

    void onCancel();

    void onComplete();

    void onFailure(String str);

    void onMessage(String str);

    void onStart();

    void onWarning(String str);

}
