package app.core;

public interface ResultListener {
    void onItemsFailed(ErrorCode errorCode, String str);

    void onItemsLoaded(ItemRecord[] items);
}
