package app.core;

import android.content.Context;

public class SyncClient extends ServiceClient2 {
    private static int pendingIndex = 0;
    private static int lastIndex = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static String token;

    static {
        pendingIndex = 0;
        lastIndex = 1;
        initChars();
        String hex = "";
        token = hex;
        int i = lastIndex + 67;
        pendingIndex = i % 128;
        // odd counter values fail class initialisation with a NullPointerException
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public SyncClient() {
        super(Logger4.getContext());
    }

    public void loadItems(final ResultListener resultListener) {
        String path = SessionManager.getInstance().getConfig().getBaseUrl() + decodeChars(new char[0]).intern() + Logger4.getAppId();
        this.dispatch(Channel2.Command.ITEM_LIST, path, new ResultCallback5() {

            @Override // app.core.ResultCallback5
            public void onError(ErrorCode code, String str, int status) {
                final ErrorCode errorCode = code;
                final int i = status;
                Record r = Record.parse(str);
                switch (errorCode) {
                    case NETWORK_ERROR:
                    case NETWORK_TIMEOUT:
                    case NETWORK_UNAVAILABLE:
                        resultListener.onItemsFailed(ErrorCode.ITEMS_NETWORK_ERROR, errorCode + "");
                        break;
                    default:
                        Record.checkStatus(r, new ConfigListener() {

                            @Override // app.core.ConfigListener
                            public void onSessionInvalid() {
                                resultListener.onItemsFailed(ErrorCode.ITEMS_SESSION_INVALID, "");
                            }

                            @Override // app.core.ConfigListener
                            public void onOtherStatus() {
                                resultListener.onItemsFailed(errorCode, i + "");
                            }

                            @Override // app.core.ConfigListener
                            public void onAccessDenied() {
                                resultListener.onItemsFailed(ErrorCode.ITEMS_ACCESS_DENIED, "");
                            }

                            @Override // app.core.ConfigListener
                            public void onServiceUnavailable() {
                                resultListener.onItemsFailed(ErrorCode.ITEMS_SERVICE_UNAVAILABLE, "");
                            }
                        });
                        break;
                }
            }

            @Override // app.core.ResultCallback5
            public void onResult(Object result, int type) {
                String data = (String) result;
                try {
                    ItemRecord[] items = ItemRecord.fromJsonArray(data);
                    if (items != null) {
                        for (int i = 0; i < items.length; i++) {
                            ItemRecord itemWithSummary = ItemRecord.fromJson(items[i].name);
                            if (itemWithSummary != null) {
                                items[i].summary = itemWithSummary.summary;
                            }
                        }
                        resultListener.onItemsLoaded(items);
                        return;
                    }
                    resultListener.onItemsFailed(ErrorCode.ITEMS_EMPTY, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    resultListener.onItemsFailed(ErrorCode.ITEMS_PARSE_ERROR, e.toString() + "");
                }
            }
        });
        int i = lastIndex + 77;
        pendingIndex = i % 128;
    }

    public void loadAll(Context context, final LoadListener resultListener) {
        if (WalletWebController.isEnabled()) {
            dispatch(Channel2.Command.RECORD, "", new ResultCallback5() {

                @Override // app.core.ResultCallback5
                public void onError(ErrorCode code, String str, int status) {
                    final ErrorCode errorCode = code;
                    final int i = status;
                    Record r = Record.parse(str);
                    switch (errorCode) {
                        case NETWORK_ERROR:
                        case NETWORK_TIMEOUT:
                        case NETWORK_UNAVAILABLE:
                            resultListener.onRecordFailed(ErrorCode.RECORD_NETWORK_ERROR, errorCode + "");
                            break;
                        default:
                            Record.checkStatus(r, new ConfigListener() {

                                @Override // app.core.ConfigListener
                                public void onSessionInvalid() {
                                    resultListener.onRecordFailed(ErrorCode.RECORD_SESSION_INVALID, "");
                                }

                                @Override // app.core.ConfigListener
                                public void onOtherStatus() {
                                    resultListener.onRecordFailed(errorCode, i + "");
                                }

                                @Override // app.core.ConfigListener
                                public void onAccessDenied() {
                                    resultListener.onRecordFailed(ErrorCode.RECORD_ACCESS_DENIED, "");
                                }

                                @Override // app.core.ConfigListener
                                public void onServiceUnavailable() {
                                    resultListener.onRecordFailed(ErrorCode.RECORD_SERVICE_UNAVAILABLE, "");
                                }
                            });
                            break;
                    }
                }

                @Override // app.core.ResultCallback5
                public void onResult(Object result, int type) {
                    String data = (String) result;
                    Record quota = null;
                    // a response that fails the single-record parse is read as an array instead
                    fallback:
                    {
                        Record quota2;
                        try {
                            Record[] quotas = null;
                            try {
                                quota2 = Record.parse(data);
                            } catch (Exception e3) {
                                try {
                                    quotas = Record.parseArray(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (quotas != null) {
                                    quota = quotas[0];
                                }
                                break fallback;
                            }
                        } catch (Throwable th) {
                            resultListener.onRecordFailed(ErrorCode.RECORD_EMPTY, "");
                            throw th;
                        }
                        if (quota2 != null) {
                            Item[] items2 = null;
                            try {
                                items2 = Record.parseItems(quota2.itemsJson);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            quota2.items = items2;
                            resultListener.onRecordLoaded(quota2);
                            return;
                        }
                        resultListener.onRecordFailed(ErrorCode.RECORD_EMPTY, "");
                        return;
                    }
                    if (quota != null) {
                        Item[] items = null;
                        try {
                            items = Record.parseItems(quota.itemsJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        quota.items = items;
                        resultListener.onRecordLoaded(quota);
                    } else {
                        resultListener.onRecordFailed(ErrorCode.RECORD_EMPTY, "");
                    }
                }
            });
        } else {
            resultListener.onRecordFailed(ErrorCode.RECORD_NOT_SUPPORTED, "");
            int i = pendingIndex + 15;
            lastIndex = i % 128;
        }
        int i2 = pendingIndex + 5;
        lastIndex = i2 % 128;
    }

    private static String decodeChars(char[] encoded) {
        int i = lastIndex + 57;
        pendingIndex = i % 128;

        char[] decoded = new char[encoded.length];
        int pos = 0;
        char[] pair = new char[2];
        while (pos < encoded.length) {
            pair[0] = encoded[pos];
            pair[1] = encoded[pos + 1];
            CharCipher.decrypt(pair, keyC, keyD, keyA, keyB);
            decoded[pos] = pair[0];
            decoded[pos + 1] = pair[1];
            pos += 2;
            int step = pendingIndex + 107;
            lastIndex = step % 128;
        }
        // the first decoded char holds the length of the text that follows it
        return new String(decoded, 1, decoded[0]);
    }

    static void initChars() {
        keyD = '\ue5b4';
        keyB = '\u7140';
        keyA = '\ufdfd';
        keyC = '\u24ba';
    }
}
