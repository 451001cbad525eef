package app.core;

public interface DetailListener {
    void onDetailReceived(RemoteRecord remoteRecord);

    void onDetailFailed(ErrorCode errorCode, String str);
}
