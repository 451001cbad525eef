/*
 * Models a report for an invalid session over a fixed array of files, exposing its identifier,
 * files, headers and type through the Report interface and deleting the files on remove. Most
 * accessors advance the two shared static counters, so which file index getFileName and getFile
 * return depends on the order of calls made across every instance. Log text for remove is built by
 * decodeString from char arrays through CipherUtil.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;
import app.core.CipherUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class InvalidSessionReport implements Report {
    // Counters advanced on every call; their parity selects the branches taken below.
    private static int branchCounter = 0;
    private static int branchState = 1;
    // Keys handed to CipherUtil.decode when decoding strings.
    private static char secondKey = '\ua481';
    private static char fourthKey = '\u541e';
    private static char thirdKey = '\u52ac';
    private static char firstKey = '\ud8aa';
    private final File[] files;
    private final Map<String, String> customHeaders;
    private final String identifier;

    public InvalidSessionReport(String identifier, File[] files) {
        this.files = files;
        // Copies the shared header map into a new HashMap, so this report holds its own header
        // map.
        this.customHeaders = new HashMap<>(ReportUploader.HEADER_INVALID_CLS_FILE);
        this.identifier = identifier;
    }

    @Override
    public String getFileName() {
        // An odd step returns the second file. With the starting branchState of 1, the step is 46,
        // so the first call returns files[0] and leaves branchCounter at 46.
        int step = branchState + 45;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            return this.files[1].getName();
        }
        return this.files[0].getName();
    }

    @Override
    public String getIdentifier() {
        int step = branchCounter + 25;
        branchState = step % 128;
        String identifier = this.identifier;
        int next = branchState + 71;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
        return identifier;
    }

    @Override
    public File getFile() {
        int step = branchCounter + 97;
        branchState = step % 128;
        // An even step picks files[1]. From a branchCounter of 0, the step is 97, so files[0] is
        // used. When index 1 is chosen, the array needs at least two entries.
        File file = step % 2 == 0 ? this.files[1] : this.files[0];
        int next = branchState + 99;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // Always throws a NullPointerException.
            ((Object) null).hashCode();
        }
        return file;
    }

    @Override
    public File[] getFiles() {
        int step = branchCounter + 91;
        branchState = step % 128;
        File[] files = this.files;
        int next = branchState + 21;
        branchCounter = next % 128;
        return files;
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        int step = branchCounter + 27;
        branchState = step % 128;
        // Callers get a read-only view of the map copied in the constructor.
        Map<String, String> unmodifiableMap = Collections.unmodifiableMap(this.customHeaders);
        int next = branchCounter + 17;
        branchState = next % 128;
        return unmodifiableMap;
    }

    @Override
    public void remove() {
        int step = branchCounter + 7;
        branchState = step % 128;
        for (File file : this.files) {
            Fabric.getLogger().d(decodeString(new char[]{}).intern(),
                    decodeString(new char[]{}).intern() + file.getPath());
            // The boolean result of delete is not checked, so a file that cannot be deleted is
            // passed over without notice.
            file.delete();
        }
        int next = branchCounter + 61;
        branchState = next % 128;
        if (next % 2 == 0) {
            // Always throws a NullPointerException.
            ((Object) null).hashCode();
        }
    }

    @Override
    public Report.Type getType() {
        int step = branchState + 95;
        branchCounter = step % 128;
        // Every instance reports the JAVA type, whatever files it holds.
        Report.Type type = Report.Type.JAVA;
        int next = branchState + 49;
        branchCounter = next % 128;
        return type;
    }

    private static String decodeString(char[] inputData) {
        int step = branchCounter + 113;
        branchState = step % 128;
        char[] decryptedData = new char[inputData.length];
        // Only the first two slots of the chunk are used, whichever size is chosen.
        int offset = step % 2 == 0 ? 4 : 2;
        char[] encryptedChunk = new char[offset];
        int charIndex = 0;
        // Each pass reads two chars, so the input length must be even. The pair is read back from
        // the chunk after CipherUtil.decode has run on it with the four keys.
        while (charIndex < inputData.length) {
            encryptedChunk[0] = inputData[charIndex];
            encryptedChunk[1] = inputData[charIndex + 1];
            CipherUtil.decode(encryptedChunk, firstKey, secondKey, thirdKey, fourthKey);
            decryptedData[charIndex] = encryptedChunk[0];
            decryptedData[charIndex + 1] = encryptedChunk[1];
            charIndex += 2;
            int next = branchState + 7;
            branchCounter = next % 128;
        }
        // The first decoded char holds the length of the text that follows it.
        char lengthChar = decryptedData[0];
        // The stored length must not exceed the number of decoded chars after the first, or the
        // String constructor throws.
        return new String(decryptedData, 1, lengthChar);
    }
}
