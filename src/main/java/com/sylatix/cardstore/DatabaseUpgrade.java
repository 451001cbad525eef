package com.sylatix.cardstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;

/** A step that applies a change to an SQLite database. */
public interface DatabaseUpgrade {

	/**
	 * Applies the change to the given database.
	 *
	 * @param db the database to change.
	 */
	public void upgrade(SQLiteDatabase db, Context context,
			CryptoProvider provider);
}
