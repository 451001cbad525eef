package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import java.net.URLDecoder;
import java.util.Calendar;

import net.sqlcipher.Cursor;

import org.json.JSONObject;

import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

    // Rolling counters whose parity selects between branches
    static int cursorA = 0;
    static int cursorB = 1;
    PointBalanceHeader header;
    Context context;
    private Resources resources;
    Handler handler;
    PointApi database;

    /**
     * 存入資料庫
     */
    private void storePointsJson(JSONObject pointsJson) {
        try {
            int next = cursorA + 13;
            cursorB = next % 128;
            String charset;
            // Both branches pick the charset used for every URLDecoder.decode call below, so it
            // must be set before the loops.
            if (next % 2 == 0) {
                charset = decodeString(5, '\ua846', 583).intern();
            } else {
                charset = decodeString(5, '\ua846', 278).intern();
            }
            next = cursorB + 11;
            cursorA = next % 128;
            if (next % 2 != 0) {
                CrashLogger.logCrashWithIds(decodeString(77, '\0', 15555).intern());
            } else {
                CrashLogger.logCrashWithIds(decodeString(22, '\0', 229).intern());
            }
            // With no database, or with PointApi not ready, nothing is parsed or inserted and no
            // timestamp is saved.
            if (database == null) {
                return;
            }
            next = cursorA + 0x53;
            cursorB = next % 128;
            if (next % 2 == 0) {
                boolean ready = PointApi.isReady();
                int length = ((Object[]) null).length;
                if (!ready) {
                    return;
                }
            } else if (!PointApi.isReady()) {
                return;
            }
            // The group count bounds the loop below. Keys are 1-based, so a count of 0 or less
            // inserts nothing.
            int groupCount = pointsJson.getInt(decodeString(10, '\0', 251).intern());
            String groupKey = decodeString(5, '\0', 261);
            next = cursorB + 113;
            cursorA = next % 128;
            JSONObject groupJson = pointsJson.getJSONObject(groupKey.intern());
            int groupIndex = 1;
            while (groupIndex <= groupCount) {
                // Child keys are built as the index followed by a fixed suffix. Index 2 gives "2"
                // plus the suffix.
                StringBuilder seriesKey = new StringBuilder().append(groupIndex);
                next = cursorB + 0x23;
                cursorA = next % 128;
                seriesKey.append(decodeString(8, '\0', 266).intern());
                next = cursorB + 111;
                cursorA = next % 128;
                JSONObject seriesJson = groupJson.getJSONObject(seriesKey.toString());
                int titleKeyLength;
                int titleKeyOffset;
                if (next % 2 == 0) {
                    titleKeyLength = 4;
                    titleKeyOffset = 274;
                } else {
                    titleKeyLength = 2;
                    titleKeyOffset = 3869;
                }
                next = cursorA + 0x21;
                cursorB = next % 128;
                // Title and series name are decoded once per series and copied into every row of
                // that series.
                String title = URLDecoder.decode(
                        seriesJson.getString(decodeString(titleKeyLength, '\ucc90', titleKeyOffset).intern()), charset);
                if (next % 2 == 0) {
                    int trap = 11 / 0;
                }
                String countKey = decodeString(5, '\0', 283).intern();
                next = cursorA + 0x23;
                cursorB = next % 128;
                int entryCount = seriesJson.getInt(countKey);
                String nameKey = decodeString(4, '\ua4db', 288);
                next = cursorB + 0x7b;
                cursorA = next % 128;
                String seriesName = URLDecoder.decode(seriesJson.getString(nameKey.intern()), charset);
                int entryIndex = next % 2 != 0 ? 0 : 1;
                while (entryIndex <= entryCount) {
                    StringBuilder entryKey = new StringBuilder().append(entryIndex);
                    JSONObject entryJson = seriesJson.getJSONObject(
                            entryKey.append(decodeString(8, '\0', 266).intern()).toString());
                    // Each entry's item count sets how many column/value pairs go into its row.
                    int itemCount = entryJson.getInt(decodeString(5, '\0', 283).intern());
                    String entryName = URLDecoder.decode(
                            entryJson.getString(decodeString(4, '\ua4db', 288).intern()), charset);
                    // A fresh ContentValues per entry keeps columns from one entry out of the next
                    // row.
                    ContentValues values = new ContentValues();
                    next = cursorB + 0x5f;
                    cursorA = next % 128;
                    values.put(decodeString(8, '\0', 292).intern(), title);
                    next = cursorB + 3;
                    cursorA = next % 128;
                    values.put(decodeString(12, '\u6785', 300).intern(), seriesName);
                    next = cursorA + 0x47;
                    cursorB = next % 128;
                    values.put(decodeString(8, '\uee87', 312).intern(), entryName);
                    int itemIndex = 1;
                    while (itemIndex <= itemCount) {
                        StringBuilder itemKey = new StringBuilder().append(itemIndex);
                        next = cursorB + 81;
                        cursorA = next % 128;
                        String suffix = decodeString(8, '\0', 266).intern();
                        next = cursorA + 0x73;
                        cursorB = next % 128;
                        JSONObject itemJson = entryJson.getJSONObject(itemKey.append(suffix).toString());
                        if (next % 2 == 0) {
                            ((PointCardController) null).hashCode();
                        }
                        String column = URLDecoder.decode(
                                itemJson.getString(decodeString(4, '\ufdaf', 320).intern()), charset);
                        next = cursorB + 0x7d;
                        cursorA = next % 128;
                        String rawValue = itemJson.getString(decodeString(5, '\0', 324).intern());
                        String value = URLDecoder.decode(rawValue, charset);
                        next = cursorA + 11;
                        cursorB = next % 128;
                        // The column name comes from the JSON itself, so a repeated name within an
                        // entry overwrites the earlier value.
                        values.put(column, value);
                        if (next % 2 == 0) {
                            itemIndex = itemIndex + 0x25 + 58;
                        } else {
                            itemIndex = itemIndex + 1;
                        }
                        next = cursorA + 0x59;
                        cursorB = next % 128;
                    }
                    // The insert happens only after all items of the entry are added, so each row
                    // is complete when written.
                    PointApi.insert(values);
                    entryIndex = entryIndex + 1;
                    next = cursorB + 0x1f;
                    cursorA = next % 128;
                }
                groupIndex = groupIndex + 1;
            }
            // The timestamp is saved only after every group is processed and only for database
            // type 17. An exception part-way leaves it unchanged.
            if (database != null && database.getType() == 17) {
                next = cursorB + 0x49;
                cursorA = next % 128;
                SPUtils instance = SPUtils.getInstance();
                String timeKey = decodeString(23, '\0', 151);
                next = cursorA + 121;
                cursorB = next % 128;
                instance.put(timeKey.intern(), Calendar.getInstance().getTimeInMillis());
                if (next % 2 == 0) {
                    ((PointCardController) null).hashCode();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the first row for the projection and, for a recognized id, posts a UI task with
     * that row's card number. Returns false when the cursor is null or empty or the id is unknown.
     * Returns true for a known id even if no task is posted because context is null.
     */
    private boolean queryAndShow(String id, String[] projection, ImageView imageView) {
        Cursor cursor = PointApi.query(projection);
        boolean isFound;
        if (cursor == null) {
            isFound = false;
        } else {
            int next = cursorB + 101;
            cursorA = next % 128;
            boolean hasRows;
            if (next % 2 != 0) {
                int count = cursor.getCount();
                ((PointCardController) null).hashCode();
                hasRows = count > 0;
            } else {
                hasRows = cursor.getCount() > 0;
            }
            if (!hasRows) {
                isFound = false;
            } else {
                // Only the first row and its first column are used.
                cursor.moveToFirst();
                String cardNum = cursor.getString(0);
                StringBuilder logBuilder = new StringBuilder().append(decodeString(11, '\u96a3', 329).intern());
                next = cursorA + 0x6d;
                cursorB = next % 128;
                logBuilder.append(id);
                next = cursorB + 0x1d;
                cursorA = next % 128;
                String logMsg = logBuilder.append(decodeString(12, '\0', 340).intern()).toString();
                next = cursorB + 25;
                cursorA = next % 128;
                CrashLogger.logCrashWithIds(logMsg);
                int kind = -1;
                // The switch on hashCode is only a fast filter. The equals check in each case
                // still decides, so a colliding id falls through to kind -1.
                switch (id.hashCode()) {
                    case -1148840919: {
                        String key = decodeString(14, '\0', 352).intern();
                        next = cursorB + 0x23;
                        cursorA = next % 128;
                        if (id.equals(key)) {
                            next = cursorB + 57;
                            cursorA = next % 128;
                            kind = 1;
                        }
                        break;
                    }
                    case -348775335: {
                        String key = decodeString(22, '\0', 207);
                        next = cursorA + 0x43;
                        cursorB = next % 128;
                        boolean equals = id.equals(key.intern());
                        if (next % 2 == 0) {
                            ((PointCardController) null).hashCode();
                        }
                        if (equals) {
                            kind = 0;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (kind) {
                    case 0:
                        if (context != null) {
                            // The work is posted to the handler rather than run here, so it runs
                            // on the handler's thread after the cursor is closed. Only the card
                            // number string is passed on.
                            UpdateRunnable task = new UpdateRunnable(this, cardNum);
                            next = cursorB + 0x65;
                            cursorA = next % 128;
                            handler.post(task);
                            next = cursorB + 0x73;
                            cursorA = next % 128;
                        }
                        isFound = true;
                        break;
                    case 1:
                        if (context != null) {
                            next = cursorA + 61;
                            cursorB = next % 128;
                            Handler postHandler = handler;
                            if (next % 2 == 0) {
                                int trap = 68 / 0;
                            }
                            ImageLoadRunnable task = new ImageLoadRunnable(this, imageView, cardNum);
                            next = cursorA + 0x51;
                            cursorB = next % 128;
                            postHandler.post(task);
                            if (next % 2 == 0) {
                                int trap = 8 / 0;
                            }
                        }
                        isFound = true;
                        break;
                    default:
                        isFound = false;
                        next = cursorA + 0x35;
                        cursorB = next % 128;
                        break;
                }
                next = cursorB + 99;
                cursorA = next % 128;
            }
            // The cursor is closed on every path that got a non-null cursor, including the empty
            // case. An exception thrown above skips this close.
            cursor.close();
        }
        return isFound;
    }

    /**
     * Rebinds the card using the stored context and the new name.
     */
    private void refreshFromName(String newName) {
        int next = cursorA + 0x65;
        cursorB = next % 128;
        bindCard(this.context, newName);
        next = cursorA + 0x2b;
        cursorB = next % 128;
        if (next % 2 == 0) {
            ((PointCardController) null).hashCode();
        }
    }

}
