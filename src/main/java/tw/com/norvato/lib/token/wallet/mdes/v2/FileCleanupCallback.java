/*
 * Connects FileTask to a sweep's future batch. onTask wraps each offered task in a TokenSyncTask,
 * adds it to the batch that CacheSweepTask.fetchAndWait awaits, and accepts it by returning true.
 * onFile deletes each reported file recursively by absolute path, except one whose name equals a
 * string built by decodeString.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.File;

import tw.com.norvato.lib.token.utils.TaskRunner;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

import tw.com.norvato.lib.token.utils.streams.FileHelper;
class FileCleanupCallback implements FileTask.Callback {
    final TaskRunner.FutureBatch batch;
    final CacheSweepTask sweepTask;

    private static int callCount = 0;
    private static int callIndex = 1;
    private static char[] decodeTable = {};
    private static long decodeKey = 3587312077464732132L;

    FileCleanupCallback(CacheSweepTask sweepTask, TaskRunner.FutureBatch batch) {
        this.sweepTask = sweepTask;
        this.batch = batch;
    }

    @Override
    public boolean onTask(FileTask fileTask) {
        batch.add(new TokenSyncTask(this, fileTask));
        int v = callCount + 13;
        callIndex = v % 128;
        if (v % 2 == 0) { }
        return true;
    }

    @Override
    public void onFile(File file) {
        int v1 = callCount + 21;
        callIndex = v1 % 128;
        if (v1 % 2 == 0) { }

        decodeString('\uc66d', 0, 27).intern();
        Object[] args = {file.getName()};

        // A file with that one name is kept; all others fall through to deletion.
        if (decodeString('\u6f49', 27, 14).intern().equals(file.getName())) {  return;  }

        String path = file.getAbsolutePath();
        boolean recursive = true;
        // Recursive, so a reported directory is removed together with its contents.
        FileHelper.delete(path, recursive);

        int v2 = callIndex + 95;
        callCount = v2 % 128;
    }

    /**
     * Builds each char from a decodeTable entry XORed with the index times decodeKey and with
     * xorKey. offset selects the slice of the table, so offset + length must not exceed the table
     * length.
     */
    private static String decodeString(char xorKey, int offset, int length) {
        int v = callIndex + 113;
        callCount = v % 128;
        char[] chunk;
        int i;
        switch (v % 2 != 0 ? 35 : 27) {
            case 27:  chunk = new char[length];  i = 0;
                break;
            default:  chunk = new char[length];  i = 0;
                break;
        }
        v = callCount + 9;
        callIndex = v % 128;
        while (i < length) {
            v = callCount + 27;
            callIndex = v % 128;
            if (v % 2 == 0) {
                chunk[i] = (char) (int) (decodeTable[offset * i] + (i - decodeKey) & xorKey);
                i += 67;
                continue;
            }
            chunk[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ xorKey);
            i++;
        }
        return new String(chunk);
    }
}
