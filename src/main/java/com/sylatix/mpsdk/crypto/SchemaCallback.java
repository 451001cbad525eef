package com.sylatix.mpsdk.crypto;

import android.database.sqlite.SQLiteDatabase;

/*
**  Receives the SQLiteDatabase when its schema is created or upgraded.
 */
public interface SchemaCallback {
    void onCreate(SQLiteDatabase sqLiteDatabase);
    /**
     * Gets the old version, so upgrade steps can be chosen from it.
     */
    void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion);
}
