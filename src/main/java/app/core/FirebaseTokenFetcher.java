package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

final class FirebaseTokenFetcher implements LogHelper.Supplier {

    private static char[] cipherAlphabet = {};
    private static char gridWidth = '\u0004';

    final String appName;

    FirebaseTokenFetcher(String appName) {
        this.appName = appName;
    }

    @Override
    public Object get() {
        return fetchInstanceToken();
    }
    /**
     * Fetches the instance ID token of the named Firebase app, blocking until
     * the task completes. Returns null if the task was unsuccessful.
     */
    public String fetchInstanceToken() {
        FirebaseApp app = FirebaseApp.getInstance(appName);
        final Task<InstanceIdResult> task = FirebaseInstanceId.getInstance(app).getInstanceId();
        final Object lock = new Object();

        task.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull final Task<InstanceIdResult> task) {
                LogHelper.runSafely(new Runnable() {
                    @Override
                    public void run() {
                        synchronized(lock) {
                            lock.notify();
                        }
                    }
                });
            }
        });

        synchronized(lock) {
            if (!task.isComplete()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) { }
            }
        }

        if (!task.isSuccessful()) {
            LogHelper.logError(decode((byte) 124, 24, new char[]{}).intern(), task.getException());
            return null;
        }

        return task.getResult().getToken();
    }

    /**
     * Decodes a string enciphered in pairs of characters over a grid
     * of the cipher alphabet.
     */
    private static String decode(byte offset, int length, char[] encoded) {
        char[] alphabet = cipherAlphabet;
        char width = gridWidth;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                char second = encoded[i + 1];
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[i + 1] = (char) (second - offset);
                    continue;
                }
                int row1 = CharCipher.rowOf(first, width);
                int column1 = CharCipher.columnOf(first, width);
                int row2 = CharCipher.rowOf(second, width);
                int column2 = CharCipher.columnOf(second, width);
                if (column1 == column2) {
                    int shiftedRow1 = CharCipher.shift(row1, width);
                    int shiftedRow2 = CharCipher.shift(row2, width);
                    decoded[i] = alphabet[CharCipher.cellIndex(shiftedRow1, column1, width)];
                    decoded[i + 1] = alphabet[CharCipher.cellIndex(shiftedRow2, column2, width)];
                } else if (row1 == row2) {
                    int shiftedColumn1 = CharCipher.shift(column1, width);
                    int shiftedColumn2 = CharCipher.shift(column2, width);
                    decoded[i] = alphabet[CharCipher.cellIndex(row1, shiftedColumn1, width)];
                    decoded[i + 1] = alphabet[CharCipher.cellIndex(row2, shiftedColumn2, width)];
                } else {
                    decoded[i] = alphabet[CharCipher.cellIndex(row1, column2, width)];
                    decoded[i + 1] = alphabet[CharCipher.cellIndex(row2, column1, width)];
                }
            }
        }
        return new String(decoded);
    }
}
