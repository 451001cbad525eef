package app.core;

public interface LoadListener {
    void onRecordLoaded(Record record);

    void onRecordFailed(ErrorCode errorCode, String str);
}
