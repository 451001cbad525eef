package tw.com.galvonex.easyhami.point.activity;

import android.content.res.Resources;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.BrandInfo;
import app.core.CrashLogger;
import app.core.Entry2;
import app.core.FormHandler;
import app.core.HamiVideoLoadTask;
import app.core.HamiVideoResumeTask;
import app.core.HamiVideoStartTask;
import app.core.HamiVideoUpdateTask;
import app.core.JsonDeserializer;
import app.core.JsonElement;
import app.core.RedeemHamiVideoCloseTask;
import app.core.RedeemHamiVideoLoadTask;
import app.core.RedeemHamiVideoOpenTask;
import app.core.RedeemHamiVideoRefreshTask;
import app.core.RedeemHamiVideoResetTask;
import app.core.RedeemHamiVideoSaveTask;
import app.core.RedeemHamiVideoUpdateTask;
import app.core.Request;
import app.core.Subscribe;
import app.core.ToolbarActivity;
import app.core.TypeCapture;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that reacts to bus events for the Hami Video redemption flow, logging each step and
 * posting UI work to the main thread.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {
    // Parity counters; their values steer which of two equivalent branches runs.
    private static int flowCounter = 0;
    private static int flowState = 1;

    /**
     * Filled by the status-200 path of event 34, one status text per entry of videoList, in the
     * same order. It is only appended to, so entries from earlier responses stay in front of later
     * ones.
     */
    private ArrayList<String> videoTitles;
    /**
     * Set by event 44 before HamiVideoStartTask is posted, so that task can read the value.
     */
    private String productTitle;
    private List<BrandInfo> videoList;
    private String label;

    /**
     * Every event first hides the loading indicator, whatever its code. Codes without a case are
     * otherwise ignored. UI work is always handed to runOnUiThread rather than done inline, so
     * this handler can run off the main thread.
     */
    @Subscribe
    public void onEvent(Entry2 entry2) {
        try {
            int flow;
            this.hideLoadingOnUi();
            // Each branch posts at most one task. The shuffles of flowCounter and flowState
            // between steps keep both values within 0..127 through the modulo 128.
            switch (entry2.getEventCode()) {
                case 33: {
                    this.runOnUiThread(new RedeemHamiVideoResetTask(this));
                    break;
                }
                case 34: {
                    // Only 200 leads to parsing. Any other status falls through to
                    // HamiVideoLoadTask below.
                    int statusCode = entry2.getStatusCode();
                    int negSdk = -getApplicationInfo().targetSdkVersion;
                    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    CrashLogger.log(this.label + decodeString((-negSdk & 9) + (-negSdk | 9),
                            (char) ((0xd784 & borderWidth) + (borderWidth | 0xd784)),
                            329 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                            .intern() + statusCode);
                    if (statusCode == 200) {
                        FormHandler handler = entry2.getHandler();
                        int pkgLength = getPackageName().length();
                        int arrayKeyOffset = (pkgLength & ~0xe) + (pkgLength | 0xfffffff1);
                        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        char arrayKeyChar = (char) ((spacebarLength & ~0xa) + (spacebarLength | 0xfffffff5));
                        flow = (flowState & 0x5f) + (flowState | 0x5f);
                        flowCounter = flow % 128;
                        // The request's text form is both logged and parsed, so the JSON shape
                        // decides which list path runs.
                        Request request = handler.createRequest(
                                decodeString(arrayKeyOffset, arrayKeyChar, getPackageName().length() + 349).intern());
                        String json = request.toString();
                        StringBuilder jsonLog = new StringBuilder().append(this.label);
                        flow = (flowCounter ^ 0x37) + ((flowCounter & 0x37) << 1);
                        flowState = flow % 128;
                        int jsonKeyOffset = getPackageName().codePointAt(2) - 26 - 1;
                        Resources resources = getResources();
                        flow = ((flowState | 1) << 1) - (flowState ^ 1);
                        flowCounter = flow % 128;
                        char jsonKeyChar;
                        int jsonSdk;
                        int jsonBase;
                        if (flow % 2 == 0) {
                            jsonKeyChar = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3)
                                    + 29295);
                            jsonSdk = getApplicationInfo().targetSdkVersion;
                            jsonBase = 346;
                        } else {
                            jsonKeyChar = (char) ((resources.getInteger(R.integer.viewfinder_border_width) | 0xb)
                                    << 59);
                            jsonSdk = getApplicationInfo().targetSdkVersion;
                            jsonBase = 29218;
                        }
                        int negJsonBase = -jsonBase;
                        CrashLogger.log(jsonLog.append(decodeString(jsonKeyOffset, jsonKeyChar,
                                ((jsonSdk & -negJsonBase) << 1) + (-negJsonBase ^ jsonSdk)).intern())
                                .append(json).toString());
                        // An empty result skips parsing entirely and shows HamiVideoUpdateTask
                        // instead.
                        if (request.getCount() > 0) {
                            // The whole list is replaced on each successful response.
                            this.videoList = (List<BrandInfo>) new JsonDeserializer().fromJson(json,
                                    new TypeCapture<List<BrandInfo>>() {}.getType());
                            StringBuilder sizeLog = new StringBuilder();
                            flow = flowState + 99;
                            flowCounter = flow % 128;
                            StringBuilder sizeLogPrefix;
                            int sizeCodePoint;
                            int sizeBase;
                            // Both branches append the same label and code point. Only the offset
                            // added to sizeCodePoint differs.
                            if (flow % 2 != 0) {
                                sizeLogPrefix = sizeLog.append(this.label);
                                sizeCodePoint = getPackageName().codePointAt(9);
                                sizeBase = 2;
                            } else {
                                sizeLogPrefix = sizeLog.append(this.label);
                                sizeCodePoint = getPackageName().codePointAt(9);
                                sizeBase = -98;
                            }
                            int sizeKeyOffset = (sizeCodePoint ^ sizeBase) + ((sizeCodePoint & sizeBase) << 1);
                            char sizeKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                                    & ~3) - 3 - 1);
                            flow = (flowCounter & 0x11) + (flowCounter | 0x11);
                            flowState = flow % 128;
                            StringBuilder sizeLogLine;
                            if (flow % 2 != 0) {
                                int sizeSdk = getApplicationInfo().targetSdkVersion;
                                sizeLogLine = sizeLogPrefix.append(decodeString(sizeKeyOffset, sizeKeyChar,
                                        (sizeSdk & 0x16d) + (sizeSdk | 0x16d)).intern());
                            } else {
                                int sizeSdk = getApplicationInfo().targetSdkVersion;
                                sizeLogLine = sizeLogPrefix.append(decodeString(sizeKeyOffset, sizeKeyChar,
                                        (sizeSdk ^ 0x3122) + ((sizeSdk & 0x3122) << 1)).intern());
                            }
                            CrashLogger.log(sizeLogLine.append(this.videoList.size()).toString());
                            // Index i in arrayList, arrayList2 and videoList refers to the same
                            // brand. RedeemHamiVideoLoadTask receives the first two as parallel
                            // lists.
                            ArrayList<String[]> arrayList = new ArrayList<String[]>();
                            ArrayList<Integer> arrayList2 = new ArrayList<Integer>();
                            // The brand name is cleaned with a regex replacement, then split. Each
                            // name must yield at least three parts, or the row build below throws
                            // ArrayIndexOutOfBoundsException.
                            for (int i2 = 0; i2 < this.videoList.size(); ++i2) {
                                String brandName = this.videoList.get(i2).getBrandName();
                                int patternOffset = getApplicationInfo().targetSdkVersion - 23;
                                char patternChar = (char) (getPackageName().codePointAt(7) + 32070);
                                Resources loopResources = getResources();
                                flow = ((flowCounter | 0x25) << 1) - (flowCounter ^ 0x25);
                                flowState = flow % 128;
                                String pattern;
                                int replacementOffset;
                                int replacementBase;
                                int replacementPkgLength;
                                if (flow % 2 != 0) {
                                    int spacebarCodePoint = loopResources.getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(9);
                                    pattern = decodeString(patternOffset, patternChar,
                                            ((spacebarCodePoint | 0x13a) << 1) - (spacebarCodePoint ^ 0x13a)).intern();
                                    int patternSdk = getApplicationInfo().targetSdkVersion;
                                    replacementOffset = (patternSdk & ~0x18) + (patternSdk | 0xffffffe7);
                                    replacementBase = -19;
                                    replacementPkgLength = getPackageName().length();
                                } else {
                                    pattern = decodeString(patternOffset, patternChar,
                                            loopResources.getString(R.string.secure_keyboard_spacebar)
                                            .substring(1, 71).codePointAt(9) % 12176).intern();
                                    replacementOffset = getApplicationInfo().targetSdkVersion / 7;
                                    replacementBase = 90;
                                    replacementPkgLength = getPackageName().length();
                                }
                                flow = flowCounter + 43;
                                flowState = flow % 128;
                                int negPkgLength = -replacementPkgLength;
                                // replaceAll treats pattern as a regular expression, and the
                                // replacement string treats "$" and "\" specially.
                                String normalized = brandName.replaceAll(pattern,
                                        decodeString(replacementOffset,
                                        (char) ((-negPkgLength ^ replacementBase)
                                        + ((replacementBase & -negPkgLength) << 1)),
                                        getPackageName().length() + 393).intern());
                                int separatorOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 10;
                                flow = flowCounter + 87;
                                flowState = flow % 128;
                                String[] arrstring2;
                                if (flow % 2 == 0) {
                                    arrstring2 = normalized.split(decodeString(separatorOffset,
                                            (char) (-95 / getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 91).codePointAt(3)),
                                            6437 >> getPackageName().codePointAt(1)).intern());
                                } else {
                                    int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 11).codePointAt(3);
                                    arrstring2 = normalized.split(decodeString(separatorOffset,
                                            (char) ((-negCodePoint & ~0x5e) + (-negCodePoint | 0xffffffa1)),
                                            getPackageName().codePointAt(1) + 293).intern());
                                }
                                StringBuilder nameLog = new StringBuilder().append(this.label);
                                int nameKeyOffset = 2 - ~-(-getApplicationInfo().targetSdkVersion) - 1;
                                char nameKeyChar = (char) (getPackageName().codePointAt(10) - 46);
                                Resources nameResources = getResources();
                                flow = flowCounter + 10 - 1;
                                flowState = flow % 128;
                                // The name is logged before its row is added, so the log shows the
                                // last name reached if a split comes up short.
                                CrashLogger.log(flow % 2 == 0
                                        ? nameLog.append(decodeString(nameKeyOffset, nameKeyChar,
                                        nameResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 38).length() >> -60).intern())
                                        .append(this.videoList.get(i2).getBrandName()).toString()
                                        : nameLog.append(decodeString(nameKeyOffset, nameKeyChar,
                                        nameResources.getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() + 403 - 1).intern())
                                        .append(this.videoList.get(i2).getBrandName()).toString());
                                // getBrandId is boxed here, so the id list lines up one-for-one
                                // with the rows.
                                arrayList2.add(Integer.valueOf(this.videoList.get(i2).getBrandId()));
                                // Only the first three split parts are kept. Any further parts are
                                // dropped.
                                String[] row = new String[3];
                                row[0] = arrstring2[0];
                                String secondPart = arrstring2[1];
                                flow = ((flowCounter | 0x17) << 1) - (flowCounter ^ 0x17);
                                flowState = flow % 128;
                                row[1] = secondPart;
                                row[2] = arrstring2[2];
                                arrayList.add(row);
                                // The status text goes into videoTitles in the same order as the
                                // rows.
                                this.videoTitles.add(this.videoList.get(i2).getStatusText());
                                flow = flowCounter + 67;
                                flowState = flow % 128;
                            }
                            RedeemHamiVideoLoadTask loadTask = new RedeemHamiVideoLoadTask(this, arrayList, arrayList2);
                            flow = flowState + 120 - 1;
                            flowCounter = flow % 128;
                            if (flow % 2 != 0) {
                                this.runOnUiThread(loadTask);
                                int zero = 2 / 0;
                            } else {
                                this.runOnUiThread(loadTask);
                            }
                        } else {
                            this.runOnUiThread(new HamiVideoUpdateTask(this));
                        }
                        flow = ((flowCounter | 0x29) << 1) - (flowCounter ^ 0x29);
                        flowState = flow % 128;
                        break;
                    }
                    // Reached only for a non-200 status.
                    this.runOnUiThread(new HamiVideoLoadTask(this));
                    flow = flowState + 26 - 1;
                    flowCounter = flow % 128;
                    break;
                }
                case 40: {
                    this.runOnUiThread(new RedeemHamiVideoOpenTask(this));
                    break;
                }
                case 41: {
                    this.runOnUiThread(new RedeemHamiVideoRefreshTask(this));
                    break;
                }
                case 43: {
                    // A null handler for this event means there is no result to inspect. The flow
                    // resumes through HamiVideoResumeTask.
                    FormHandler handler = entry2.getHandler();
                    if (handler == null) {
                        this.runOnUiThread(new HamiVideoResumeTask(this));
                        break;
                    }
                    int fieldKeyOffset = getApplicationInfo().targetSdkVersion;
                    flow = flowState + 85;
                    flowCounter = flow % 128;
                    int fieldSdk;
                    int fieldBase;
                    if (flow % 2 != 0) {
                        fieldKeyOffset *= -20;
                        fieldSdk = getApplicationInfo().targetSdkVersion;
                        fieldBase = 11785;
                    } else {
                        fieldKeyOffset -= 20;
                        fieldSdk = getApplicationInfo().targetSdkVersion;
                        fieldBase = 6033;
                    }
                    flow = flowState + 66 - 1;
                    flowCounter = flow % 128;
                    int negFieldBase = -fieldBase;
                    char fieldKeyChar = (char) ((fieldSdk | -negFieldBase) + (-negFieldBase & fieldSdk));
                    int pkgLength = getPackageName().length();
                    flow = flowCounter + 126 - 1;
                    flowState = flow % 128;
                    // The field is looked up by a computed name. A missing field leads only to a
                    // log line further down, and no task is posted.
                    JsonElement element = handler.getField(decodeString(fieldKeyOffset, fieldKeyChar,
                            ((pkgLength | 0x8f) << 1) - (pkgLength ^ 0x8f)).intern());
                    if (element != null) {
                        StringBuilder handlerLog = new StringBuilder().append(this.label);
                        int handlerKeyOffset = getApplicationInfo().targetSdkVersion + 10;
                        int handlerSdk = getApplicationInfo().targetSdkVersion;
                        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        StringBuilder handlerLogPrefix = handlerLog.append(decodeString(handlerKeyOffset,
                                (char) ((handlerSdk ^ 0x787b) + ((handlerSdk & 0x787b) << 1)),
                                (spacebarLength ^ 0x9d) + ((spacebarLength & 0x9d) << 1)).intern());
                        // Reads the handler from entry2 again instead of using the local handler.
                        // Both come from the same getter.
                        String handlerText = entry2.getHandler().toString();
                        String handlerLine = handlerLogPrefix.append(handlerText).toString();
                        CrashLogger.log(handlerLine);
                        StringBuilder flagLog = new StringBuilder();
                        flow = (flowCounter ^ 0x4f) + ((flowCounter & 0x4f) << 1);
                        flowState = flow % 128;
                        StringBuilder flagLogPrefix;
                        int flagKeyOffset;
                        if (flow % 2 != 0) {
                            flagLogPrefix = flagLog.append(this.label);
                            flagKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 41;
                        } else {
                            flagLogPrefix = flagLog.append(this.label);
                            flagKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) ^ 0x5d)
                                    >> 107;
                        }
                        int flagPkgLength = getPackageName().length();
                        int flagSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        StringBuilder flagLogLine = flagLogPrefix.append(decodeString(flagKeyOffset,
                                (char) ((flagPkgLength & ~0x12) + (flagPkgLength | 0xffffffed)),
                                (flagSpacebarLength & 0xc1) + (flagSpacebarLength | 0xc1)).intern());
                        flow = ((flowState | 0x23) << 1) - (flowState ^ 0x23);
                        flowCounter = flow % 128;
                        CrashLogger.log(flagLogLine.append(element.asBoolean()).toString());
                        // A true flag is stored in shared preferences before the save task is
                        // posted. Passing true as the last SPUtils argument makes the write a
                        // synchronous commit, so it is on disk before RedeemHamiVideoSaveTask
                        // runs.
                        if (element.asBoolean()) {
                            SPUtils instance = SPUtils.getInstance();
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            flow = (flowCounter ^ 5) + ((flowCounter & 5) << 1);
                            flowState = flow % 128;
                            int maskedBorder = integer & ~3;
                            int prefKeyOffset = (maskedBorder & 0x10) + (maskedBorder | 0x10);
                            int prefSdk = getApplicationInfo().targetSdkVersion;
                            flow = (flowState & 0x31) + (flowState | 0x31);
                            flowCounter = flow % 128;
                            prefSdk += 31439;
                            char prefKeyChar = (char) (prefSdk - 1);
                            int prefBorder = getResources().getInteger(R.integer.viewfinder_border_width);
                            flow = (flowCounter ^ 5) + ((flowCounter & 5) << 1);
                            flowState = flow % 128;
                            // Both branches write the same boolean under a key derived from the
                            // same offset and char. Only the length argument differs.
                            if (flow % 2 == 0) {
                                int mixedBorder = (prefBorder ^ 0xfffffffc) | (prefBorder & ~3);
                                instance.put(decodeString(prefKeyOffset, prefKeyChar,
                                        (mixedBorder & ~0x5ce4) + (mixedBorder | 0xffffa31b)).intern(), true, true);
                            } else {
                                instance.put(decodeString(prefKeyOffset, prefKeyChar, (prefBorder & ~3) + 245)
                                        .intern(), true, true);
                            }
                            this.runOnUiThread(new RedeemHamiVideoSaveTask(this));
                            break;
                        }
                        // A false flag reads a message field and logs it, then posts
                        // RedeemHamiVideoUpdateTask. asString runs on whatever getField returns,
                        // so this field must be present whenever the flag is false.
                        int messageKeyOffset = getApplicationInfo().targetSdkVersion - 19;
                        int messagePkgLength = getPackageName().length();
                        int negMessageSdk = -getApplicationInfo().targetSdkVersion;
                        String message = handler.getField(decodeString(messageKeyOffset,
                                (char) ((0xe7a1 & messagePkgLength) + (messagePkgLength | 0xe7a1)),
                                (-negMessageSdk ^ 0xf3) + ((-negMessageSdk & 0xf3) << 1)).intern()).asString();
                        String messageLabel = this.label;
                        int messageCodePoint = getPackageName().codePointAt(11);
                        int messageSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length();
                        CrashLogger.log(messageLabel + decodeString(((messageCodePoint | 0xffffffc1) << 1)
                                - (messageCodePoint ^ 0xffffffc1),
                                (char) ((messageSpacebarLength ^ 0xfffffff5) + ((messageSpacebarLength & ~0xa) << 1)),
                                getApplicationInfo().targetSdkVersion + 250).intern() + message);
                        this.runOnUiThread(new RedeemHamiVideoUpdateTask(this));
                        flow = (flowState ^ 0x65) + ((flowState & 0x65) << 1);
                        flowCounter = flow % 128;
                        break;
                    }
                    // Reached when the flag field is absent. It logs the case and shows nothing
                    // new.
                    String missingLabel = this.label;
                    int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    int missingCodePoint = getPackageName().codePointAt(2);
                    CrashLogger.log(missingLabel + decodeString((-negBorder & 0xf) + (-negBorder | 0xf),
                            (char) ((missingCodePoint & ~0x2d) + (missingCodePoint | 0xffffffd2)),
                            getPackageName().length() + 295).intern());
                    flow = ((flowState | 0x13) << 1) - (flowState ^ 0x13);
                    flowCounter = flow % 128;
                    break;
                }
                case 44: {
                    FormHandler handler = entry2.getHandler();
                    // Bit masking with ~3 clears the two low bits of the resource integer. For
                    // example, 10 becomes 8.
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    char titleKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(7) - 95);
                    int pkgLength = getPackageName().length();
                    // The handler is used without a null check here, unlike event 43. Event 44
                    // must always carry one.
                    this.productTitle = handler.getField(decodeString((border ^ 0x12) + ((border & 0x12) << 1),
                            titleKeyChar, (pkgLength ^ 0x32) + ((pkgLength & 0x32) << 1)).intern()).asString();
                    this.runOnUiThread(new HamiVideoStartTask(this));
                    break;
                }
                case 45: {
                    this.runOnUiThread(new RedeemHamiVideoCloseTask(this));
                    break;
                }
                default:
                    break;
            }
            flow = flowCounter + 49;
            flowState = flow % 128;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones, unchanged to the caller instead of
            // wrapping it, so the bus sees the original exception type.
            throw sneakyThrow(thrown);
        }
    }
}
