package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's database. Its tables are the ones DatabaseNames lists: each XxxTable class names a
 * table, and the String constants of the class inside it name the table's columns ("_id" is the
 * row id). All access goes through one open database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cbp_sdk.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /** The database for a store that is set up anew. */
    public static synchronized DatabaseHelper resetStorage(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : createStatements()) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : tableNames()) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        String[] wanted = columns != null && columns.length == 0 ? null : columns;
        return getReadableDatabase().query(table, wanted, selection, selectionArgs, null, null, orderBy);
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public long insertRow(String table, ContentValues values) {
        return getWritableDatabase().insertOrThrow(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /** Deletes every stored row: the SDK starts over. */
    public synchronized void reset() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String table : tableNames()) {
                db.delete(table, null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> tableNames() {
        List<String> names = new ArrayList<>();
        for (Class<?> table : DatabaseNames.class.getDeclaredClasses()) {
            String name = constant(table, "tableName");
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    /** One CREATE TABLE for each table of DatabaseNames, from its column constants. */
    private static List<String> createStatements() {
        List<String> statements = new ArrayList<>();
        for (Class<?> table : DatabaseNames.class.getDeclaredClasses()) {
            String name = constant(table, "tableName");
            if (name == null) {
                continue;
            }
            List<String> columns = new ArrayList<>();
            for (Class<?> columnClass : table.getDeclaredClasses()) {
                for (Field field : columnClass.getDeclaredFields()) {
                    if (field.getType() != String.class || !Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String column = constant(columnClass, field.getName());
                    if (column == null || columns.contains(column) || column.equals("_id")) {
                        continue;
                    }
                    columns.add(column);
                }
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            // TEXT affinity: a selection argument, always a string, then matches a number stored there
            for (String column : columns) {
                sql.append(", \"").append(column).append("\" TEXT");
            }
            statements.add(sql.append(')').toString());
        }
        return statements;
    }

    private static String constant(Class<?> owner, String fieldName) {
        try {
            Field field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(null);
            return value instanceof String ? (String) value : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
