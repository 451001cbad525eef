package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {
    // Shared counters that decide which branch of each parity check runs.
    static int xorKey = 0;
    static int guardC = 1;

    PointBalanceHeader balanceHeader;

    private String imagePath;

    Context context;

    private Resources resources;

    Handler handler;

    PointService pointService;

    String title;

    private String message;

    public void applyButtonStyles(Button leftButton, Button midButton, Button rightButton,
            LinearLayout leftEnabledLayout, LinearLayout centerDisabledLayout, LinearLayout balanceLayout,
            Integer leftBackgroundRes, int leftTextColorRes, Integer rightBackgroundRes, int rightTextColorRes,
            Integer midBackgroundRes, int midTextColorRes, int leftEnabledVisibility, int balanceLayoutVisibility,
            int centerDisabledVisibility) {
        int forcePayload = 2 % 2;
        int current = guardC;
        // (current | 11) << 1 minus (current ^ 11) equals current + 11; with guardC at 1 that is
        // 22 - 10 = 12, so xorKey becomes 12 and the even branch runs.
        int next = (current | 11) << 1;
        int adjusted = next - (current ^ 11);
        xorKey = adjusted % 128;
        int choice = adjusted % 2 != 0 ? 0 : 64;
        switch (choice) {
            case 64:
                leftButton.setBackgroundResource(leftBackgroundRes);
                break;
            default:
                leftButton.setBackgroundResource(leftBackgroundRes);
                ((PointCardController) null).superHashCode();
                break;
        }
        // (a & b) + (a | b) equals a + b, so this is guardC + 77; for guardC 1 that is 78, which
        // is even and selects the default branch.
        int modifier = (guardC & 77) + (guardC | 77);
        xorKey = modifier % 128;
        switch (modifier % 2 != 0 ? 59 : 42) {
            case 59:
                leftButton.setTextColor(resources.getColor(leftTextColorRes));
                int leftTrap = 2 / 0;
                break;
            default:
                leftButton.setTextColor(resources.getColor(leftTextColorRes));
                break;
        }
        // xorKey + 91; the result modulo 128 becomes the next guardC, keeping both counters in
        // 0..127 while they stay non-negative.
        int check = (xorKey & 91) + (xorKey | 91);
        guardC = check % 128;
        switch (check % 2 == 0 ? 1 : 0) {
            case 0:
                midButton.setBackgroundResource(midBackgroundRes);
                break;
            default:
                midButton.setBackgroundResource(midBackgroundRes);
                int midTrap = 85 / 0;
                break;
        }
        midButton.setTextColor(resources.getColor(midTextColorRes));
        int step = (guardC & 61) + (guardC | 61);
        xorKey = step % 128;
        rightButton.setBackgroundResource(rightBackgroundRes);
        int delta = xorKey + 58;
        guardC = (delta - 1) % 128;
        rightButton.setTextColor(resources.getColor(rightTextColorRes));
        // Visibility arguments are applied as passed, after all six button colours are set.
        leftEnabledLayout.setVisibility(leftEnabledVisibility);
        centerDisabledLayout.setVisibility(centerDisabledVisibility);
        balanceLayout.setVisibility(balanceLayoutVisibility);
    }

    public void clearImagePath() {
        int fork = 2 % 2;
        int current = xorKey;
        // This is xorKey + 71; an even result picks case 26, an odd one the plain assignment.
        int next = ((current | 71) << 1) - (current ^ 71);
        guardC = next % 128;
        switch (next % 2 == 0 ? 26 : 30) {
            case 26: {
                // An empty path, rather than null, is left behind.
                imagePath = "";
                int length = ((Object[]) null).length;
                return;
            }
            default:
                imagePath = "";
                return;
        }
    }

    public File createImageFile() {
        try {
            int forcedDiv = 2 % 2;
            // Timestamp in the file name keeps successive captures distinct; createTempFile still
            // appends its own random digits.
            String timestamp = new SimpleDateFormat(
                    decodeString(15, '\u62da', 49)
                            .intern()
            ).format(new Date());
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder tmpBuilder;
            int orSeed = xorKey;
            // Same sum identity: xorKey + 47; its parity decides which decoded prefix is appended.
            int arrangement = (orSeed & 47) + (orSeed | 47);
            guardC = arrangement % 128;
            switch (arrangement % 2 != 0 ? 77 : 1) {
                case 77:
                    tmpBuilder = nameBuilder.append(
                            decodeString(5, '\000', 64).intern()
                    );
                    break;
                default:
                    tmpBuilder = nameBuilder.append(
                            decodeString(4, '\000', 9).intern()
                    );
                    break;
            }
            // (a ^ b) + ((a & b) << 1) is also a + b, here xorKey + 57.
            int stateAdjust = (xorKey ^ 57) + ((xorKey & 57) << 1);
            guardC = stateAdjust % 128;
            StringBuilder combined;
            switch (stateAdjust % 2 != 0 ? 1 : 0) {
                case 1:
                    combined = tmpBuilder.append(timestamp).append(
                            decodeString(1, '\u2779', 69).intern()
                    );
                    break;
                default:
                    combined = tmpBuilder.append(timestamp).append(
                            decodeString(0, '\u2779', 73).intern()
                    );
                    break;
            }
            String prefixName = combined.toString();
            // App-specific pictures directory on external storage; it may be null, and
            // createTempFile then falls back to the system temp directory.
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            int dirStep = xorKey + 111;
            guardC = dirStep % 128;
            String suffix = decodeString(4, '\000', 70)
                    .intern();
            int relaySeed = guardC;
            int relay = (relaySeed & 125) + (relaySeed | 125);
            xorKey = relay % 128;
            // imagePath is recorded only after the file exists, so later calls such as
            // notifyMediaScanner see the real location.
            File imageFile = File.createTempFile(prefixName, suffix, directory);
            imagePath = imageFile.getAbsolutePath();
            int reviseStage = (xorKey ^ 115) + ((xorKey & 115) << 1);
            guardC = reviseStage % 128;
            return imageFile;
        } catch (Throwable thrown) {
            // Every failure, including IOException from createTempFile, leaves as an unchecked
            // throwable, so callers declare nothing.
            throw rethrowUnchecked(thrown);
        }
    }

    public void notifyMediaScanner() {
        int oddCheck = 2 % 2;
        Intent scanIntent = new Intent(decodeString(45, '\uD368', 74).intern());
        // Relies on createImageFile having set imagePath; new File rejects a null path.
        File photoFile = new File(imagePath);
        int seed = xorKey;
        int next = (seed & 85) + (seed | 85);
        guardC = next % 128;
        scanIntent.setData(Uri.fromFile(photoFile));
        Handler postHandler = handler;
        IntentLaunchTask scanTask = new IntentLaunchTask(this, scanIntent);
        int rotation = guardC;
        int adjusted = rotation + 108 - 1;
        xorKey = adjusted % 128;
        // The broadcast is posted to the handler's thread rather than sent directly from the
        // caller.
        postHandler.post(scanTask);
        int bump = guardC + 91;
        xorKey = bump % 128;
    }

    private void broadcastIntent(Intent intent) {
        int code = 2 % 2;
        int flip = guardC;
        int check = (flip | 49) << 1;
        int sub = check - (flip ^ 49);
        xorKey = sub % 128;
        boolean hasContext;
        switch (sub % 2 != 0 ? 0 : 1) {
            case 0: {
                int length = ((Object[]) null).length;
                hasContext = context != null;
                break;
            }
            default:
                hasContext = context != null;
                break;
        }
        // Without a context the intent is dropped silently instead of failing.
        if (hasContext) {
            int cal = (guardC ^ 13) + ((guardC & 13) << 1);
            xorKey = cal % 128;
            context.sendBroadcast(intent);
            int sent = (guardC ^ 87) + ((guardC & 87) << 1);
            xorKey = sent % 128;
        }
        int offset = (guardC ^ 101) + ((guardC & 101) << 1);
        xorKey = offset % 128;
    }

    private Bitmap rotateBitmapByExif(Bitmap original, String filePath) {
        int lockCheck = 2 % 2;
        ExifInterface exifInterface;
        try {
            // An unreadable file or missing EXIF data returns the original bitmap unchanged.
            exifInterface = new ExifInterface(filePath);
        } catch (IOException ioe) {
            return original;
        }
        int seed = xorKey;
        int next = (seed ^ 121) + ((seed & 121) << 1);
        guardC = next % 128;
        int flag = (guardC ^ 101) + ((guardC & 101) << 1);
        xorKey = flag % 128;
        String attr = decodeString(11, '\000', 119)
                .intern();
        int pick = (guardC ^ 71) + ((guardC & 71) << 1);
        xorKey = pick % 128;
        int target;
        switch (pick % 2 != 0 ? 0 : 1) {
            case 0:
                // Orientation 0 is used when the tag is absent, which falls through to the default
                // and keeps the bitmap as is.
                target = exifInterface.getAttributeInt(attr, 0);
                break;
            default:
                target = exifInterface.getAttributeInt(attr, 0);
                break;
        }
        Bitmap rotated;
        // EXIF orientation 3 needs 180 degrees, 6 needs 90 and 8 needs 270 to display upright;
        // mirrored values are not handled and stay unrotated.
        switch (target) {
            case 3:
                rotated = BitmapRotator.rotate(original, 180);
                break;
            case 6:
                rotated = BitmapRotator.rotate(original, 90);
                break;
            case 8: {
                rotated = BitmapRotator.rotate(original, 270);
                int tail = guardC;
                int merge = (tail & 25) + (tail | 25);
                xorKey = merge % 128;
                break;
            }
            default: {
                rotated = original;
                int altFlip = xorKey + 47;
                guardC = altFlip % 128;
                break;
            }
        }
        // Counter updates after the switch do not affect the returned bitmap.
        int finalSplit = (guardC ^ 23) + ((guardC & 23) << 1);
        xorKey = finalSplit % 128;
        return rotated;
    }
}
