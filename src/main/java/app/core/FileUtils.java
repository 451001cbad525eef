/*
 * Provides static helpers that delete a file tree, read a whole file or ZIP entry as text, and
 * write a string or stream to a file. All reading and writing goes through StreamUtils. Failures
 * come back as null or false instead of exceptions. Deletion wraps its work in a Callable that
 * either runs at once or is handed to TaskExecutor; nested entries are then removed synchronously
 * inside that task.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import tw.com.norvato.lib.executor.TaskExecutor;

public final class FileUtils
{
    private static long decodeKey = 7932958556121157243L;
    private static char[] decodeData = {};

    /**
     * When inCurrentThread is false the task is only submitted and true is returned at once, so
     * the result then says nothing about whether deletion worked; in the synchronous case any
     * exception from the task becomes false.
     */
    public static boolean deleteRecursively(@NonNull final String path, final boolean inCurrentThread)
    {
        final Callable<Boolean> task = new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return deleteTarget();
            }

            public Boolean deleteTarget()
            {
                final File file = new File(path);
                // A path that is already absent counts as deleted, so repeated calls also return
                // true.
                if (!file.exists()) {
                    return true;
                }

                // Children go first, each deleted synchronously, because File.delete fails on a
                // non-empty directory; the first child that cannot be removed stops the walk and
                // returns false, leaving the remaining entries in place.
                if (file.isDirectory()) {
                    for (final File f : ByteUtils.asList(file.listFiles())) {
                        if (!deleteRecursively(f.getAbsolutePath(), true)) {
                            return false;
                        }
                    }
                }

                if (!file.delete()) {
                    LogHelper.logError(decodeString(18, '\uca8e', 0).intern());
                    return false;
                }

                return true;
            }
        };

        if (inCurrentThread) {
            try {
                return task.call();
            } catch (Exception e) {
                return false;
            }
        }

        TaskExecutor.submit(task);
        return true;
    }

    // Each character is the stored char xor'ed with (index * key) and the mask.
    private static String decodeString(int length, char mask, int offset)
    {
        // Reads length chars from decodeData starting at offset; at index 0 the key term is zero,
        // so that char is xor'ed only with the mask, and the char cast keeps the low 16 bits of
        // the long result.
        final char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) ((long) decodeData[offset + i] ^ (long) i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    @Nullable
    public static String readText(@NonNull final File file)
    {
        InputStream input;

        // A missing file and a read error both give null, so callers cannot tell them apart; once
        // opened, the stream is closed in finally on every path.
        try {
            input = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        try {
            return StreamUtils.readString(input);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(input);
        }
    }

    @Nullable
    public static String readZipEntry(@NonNull final ZipFile zipFile, @NonNull final String entryName)
    {
        // A missing entry gives null; only the entry stream is closed here, the ZipFile stays open
        // for the caller.
        final ZipEntry entry = zipFile.getEntry(entryName);
        if (entry == null) {
            return null;
        }

        InputStream input;
        try {
            input = zipFile.getInputStream(entry);
        } catch (IOException e) {
            return null;
        }

        try {
            return StreamUtils.readString(input);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(input);
        }
    }

    public static boolean writeString(
            @NonNull final File file,
            @NonNull final String content,
            @Nullable final StreamUtils.ProgressListener listener)
    {
        // Converts the text with StreamUtils.toStream, then follows writeStream, including its
        // false-on-failure result.
        return writeStream(file, StreamUtils.toStream(content), listener);
    }

    public static boolean writeStream(
            @NonNull final File file,
            @NonNull final InputStream input,
            @Nullable final StreamUtils.ProgressListener listener)
    {
        FileOutputStream output = null;
        try {
            // FileOutputStream creates or truncates the file, so old content is gone before
            // copying starts; bytes written before a later failure stay in the file.
            output = new FileOutputStream(file);
            StreamUtils.copyStream(output, input, listener);
            // Closing inside the try makes a failed close also return false; the input stream is
            // never closed here and stays the caller's.
            output.close();
        } catch (final Exception e) {
            // output is still null when the constructor threw, so only an opened stream is closed,
            // and close errors are ignored since false is returned anyway.
            if (output != null) {
                try {
                    output.close();
                } catch (final Exception ignored) {
                }
            }
            return false;
        }

        return true;
    }
}
