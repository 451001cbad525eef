package com.pelvinex.cbp.sdk.data.storage.util;

import android.database.Cursor;

public final class CursorUtils {

    private CursorUtils() {
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
