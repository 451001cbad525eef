package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-invoice screen's local records: one row for each invoice it was opened with, so that a
 * later opening of the same invoice can be answered from the row instead of a new request.
 *
 * A record keeps five fields, in the order EInvoiceActivity saves them: the card number, a detail
 * text, the time the invoice was issued (milliseconds as text), an extra text and the carrier the
 * screen is signed in with. A record is found again by its card number, issued time, detail and
 * carrier, in that order.
 */
public class InvoiceDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "einvoice_record.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "invoice_record";

    /** The columns of a record, in the order saveRecord takes its fields. */
    private static final String[] RECORD_COLUMNS = {"card_no", "detail", "issued_at", "extra", "carrier"};

    /** The columns a query matches, in the order of its arguments. */
    private static final String[] MATCH_COLUMNS = {"card_no", "issued_at", "detail", "carrier"};

    public InvoiceDatabase(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, card_no TEXT, detail TEXT, "
                + "issued_at TEXT, extra TEXT, carrier TEXT, UNIQUE (card_no, issued_at, carrier) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Saves one record; fields past the fifth are ignored, missing ones stay empty. */
    public synchronized long saveRecord(String[] fields) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < RECORD_COLUMNS.length && i < fields.length; i++) {
            values.put(RECORD_COLUMNS[i], fields[i]);
        }
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The given columns of the records that match every argument: the first argument is matched
     * against the card number, then the issued time, the detail and the carrier. A null argument
     * matches records where that field is empty.
     */
    public synchronized Cursor query(String[] columns, String[] args, boolean distinct) {
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();
        for (int i = 0; i < MATCH_COLUMNS.length && i < args.length; i++) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            if (args[i] == null) {
                selection.append(MATCH_COLUMNS[i]).append(" IS NULL");
            } else {
                selection.append(MATCH_COLUMNS[i]).append(" = ?");
                selectionArgs.add(args[i]);
            }
        }
        return getReadableDatabase().query(distinct, TABLE, columns, selection.length() > 0 ? selection.toString() : null,
                selectionArgs.toArray(new String[0]), null, null, null, null);
    }
}
