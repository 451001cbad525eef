package tw.com.norvato.lib.token.utils.streams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;

/**
 * File helpers of the wallet's package store: read and write whole files, read one entry of a
 * package archive, and delete files or directory trees.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Deletes the file or directory at path; a directory is emptied first when recursive is set.
     * Returns whether nothing is left at path.
     */
    public static boolean delete(String path, boolean recursive) {
        return delete(new File(path), recursive);
    }

    private static boolean delete(File file, boolean recursive) {
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    /** Writes everything the stream holds into file, replacing it; false when that fails. */
    public static boolean writeStream(File file, InputStream stream, StreamUtils2.CopyListener listener) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return StreamUtils2.copyStream(new FileOutputStream(file), stream, listener);
        } catch (IOException e) {
            ErrorReporter.report("%s", e);
            return false;
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }

    /** Writes text into file as UTF-8, replacing it; false when that fails. */
    public static boolean writeText(File file, String text, StreamUtils2.CopyListener listener) {
        return writeStream(file, StreamUtils.toInputStream(text), listener);
    }

    /** The text of file, or null when it can't be read. */
    public static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream stream = new FileInputStream(file);
            try {
                return StreamUtils.readText(stream);
            } finally {
                StreamUtils.closeQuietly(stream);
            }
        } catch (IOException e) {
            ErrorReporter.report("%s", e);
            return null;
        }
    }

    /** The text of the archive's entry name, or null when there is none. */
    public static String readZipEntry(ZipFile zipFile, String name) throws IOException {
        ZipEntry entry = zipFile.getEntry(name);
        if (entry == null) {
            return null;
        }
        InputStream stream = zipFile.getInputStream(entry);
        try {
            return StreamUtils.readText(stream);
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }
}
