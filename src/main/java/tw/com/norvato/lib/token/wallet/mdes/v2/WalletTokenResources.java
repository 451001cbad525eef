package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.os.SystemClock;
import android.util.Log;

import com.pelvinex.cbp.sdk.facade.data.TokenStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.zip.ZipFile;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.streams.FileHelper;
import tw.com.norvato.lib.token.utils.streams.StreamUtils;
import tw.com.norvato.lib.token.wallet.InvalidWalletByteParameterException;
import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.card.model.CardField;
import tw.com.norvato.lib.token.wallet.mdes.v2.localized.TokenizationRequest;
import tw.com.norvato.lib.token.wallet.presenter.Navigator;
import tw.com.norvato.lib.token.wallet.utils.FileTask;

final class WalletTokenResources extends CacheEntry implements WalletResult.ErrorSource, ReferenceProvider {
    // rolling counters that choose between the code paths below
    private static int opIndex;
    private static int opCounter;
    private static char[] decodeTable;
    final WalletContext session;
    TokenizationRequest tokenEntry;
    TokenStatus tokenStatus = TokenStatus.SUSPENDED;
    String tokenRef;
    String tokenId;
    ErrorEvent callback;
    private FileTask packageSource;
    private long lastOpenTime = 0L;
    /** What openEntryStream returns for a resource that the package does not hold. */
    private static final InputStream environment = null;
    private static final byte[] decodeBytes;
    private static int decodeSeed;
    private static long decodeKey;

    WalletTokenResources(WalletContext session, FileTask packageSource) {
        try {
            this.session = session;
            this.packageSource = packageSource;
            if (packageSource != null) {
                decodeText('\u0475', 0, 7).intern();
                (new Object[1])[0] = packageSource.getFilePath();
                ZipFile zipFile = new ZipFile(packageSource.getFilePath());
                String json = FileHelper.readZipEntry(zipFile, decodeText('\u0000', 7, 11).intern());
                decodeText('\u0000', 18, 9).intern();
                (new Object[1])[0] = json;
                TokenizationRequest request = TokenizationRequest.fromJson(json);
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    try {
                        byte nameSeed = decodeBytes[34];
                        Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                .invoke(closeError, null);
                    } catch (Throwable reflectError) {
                        Throwable cause = reflectError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectError;
                    }
                    ReportUtils.reportEvent(decodeText('\u0000', 27, 3).intern(), Log.getStackTraceString(closeError));
                }

                if (request != null && !request.validate()) {
                    // the exception class is looked up by reflection
                    try {
                        byte nameSeed = decodeBytes[34];
                        throw (Throwable) Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                this.tokenEntry = request;
                if (!this.isPackageReadable()) {
                    try {
                        byte nameSeed = decodeBytes[34];
                        throw (Throwable) Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                this.tokenRef = this.tokenEntry.getReferenceId();
                this.tokenId = request.vPanEnrollmentId;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void checkTokenState() {
        int step = opCounter + 119;
        opIndex = step % 128;
        MdesCore.AlertState state = this.session.getAlertState();
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((WalletTokenResources) null).hashCode();
        }
        if (state != MdesCore.AlertState.READY) {
            throw new IllegalWalletByteStateException((byte) 2, 35);
        }
        step = opIndex + 67;
        opCounter = step % 128;
    }

    @Override
    public synchronized String getReference() {
        int step = opIndex + 83;
        opCounter = step % 128;
        String reference = this.tokenRef;
        step = opCounter + 99;
        opIndex = step % 128;
        return reference;
    }

    @Override
    public CacheEntry.StatusType getAccessMode() {
        int step = opCounter + 9;
        opIndex = step % 128;
        CacheEntry.StatusType type = CacheEntry.StatusType.NORMAL;
        step = opIndex + 67;
        opCounter = step % 128;
        return type;
    }

    private boolean isPackageReadable() {
        try {
            int step = opCounter + 49;
            opIndex = step % 128;
            if (this.packageSource != null) {
                openFailed: {
                    ZipFile zipFile;
                    try {
                        zipFile = new ZipFile(this.packageSource.getFilePath());
                    } catch (IOException openError) {
                        try {
                            byte nameSeed = decodeBytes[34];
                            Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                    .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                    .invoke(openError, null);
                        } catch (Throwable reflectError) {
                            Throwable cause = reflectError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectError;
                        }
                        ReportUtils.reportEvent(decodeText('\u0000', 27, 3).intern(), Log.getStackTraceString(openError));
                        break openFailed;
                    } finally {
                        decodeText('\u0000', 30, 10).intern();
                    }

                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException closeError) {
                            try {
                                byte nameSeed = decodeBytes[34];
                                Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                        .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                        .invoke(closeError, null);
                            } catch (Throwable reflectError) {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            ReportUtils.reportEvent(decodeText('\u0000', 27, 3).intern(), Log.getStackTraceString(closeError));
                        }
                    }
                    return true;
                }
                step = opIndex + 55;
                opCounter = step % 128;
                return false;
            }

            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private ZipFile openPackageZip() {
        try {
            int step = opIndex + 75;
            opCounter = step % 128;
            boolean opened = step % 2 == 0
                    ? (SystemClock.elapsedRealtime() | this.lastOpenTime) < 60000L
                    : SystemClock.elapsedRealtime() - this.lastOpenTime < 60000L;
            if (!opened) {
                step = opCounter + 91;
                opIndex = step % 128;
                if (this.session.resolver.packageSourceOpen(this.packageSource)) {
                    opened = true;
                    this.lastOpenTime = SystemClock.elapsedRealtime();
                }
            }

            if (!opened || this.packageSource == null) {
                step = opIndex + 107;
                opCounter = step % 128;
                try {
                    throw (Throwable) Class.forName(decodeKeyString(decodeBytes[34], 25, (short) 39))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } else {
                return new ZipFile(this.packageSource.getFilePath());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void releaseSource() {
        int step = opIndex + 55;
        opCounter = step % 128;
        this.packageSource.close();
        this.packageSource = null;
        if (step % 2 == 0) {
            // always throws NullPointerException
            ((WalletTokenResources) null).hashCode();
        }
    }

    @Override
    public synchronized String getDisplayRef() {
        String displayRef = decodeText('\u0000', 40, 8).intern() + this.tokenRef;
        int step = opIndex + 5;
        opCounter = step % 128;
        return displayRef;
    }

    @Override
    public synchronized String getTokenNumber() {
        int step = opIndex + 75;
        opCounter = step % 128;
        String account = this.tokenEntry.getExpiry();
        step = opIndex + 75;
        opCounter = step % 128;
        return account;
    }

    @Override
    public synchronized String getTokenAlias() {
        int step = opIndex + 43;
        opCounter = step % 128;
        String alias = this.tokenEntry.getCardNumber();
        step = opCounter + 63;
        opIndex = step % 128;
        return alias;
    }

    @Override
    public synchronized String getTokenDetail() {
        int step = opCounter + 87;
        opIndex = step % 128;
        String name = this.tokenEntry.getHolderName();
        step = opCounter + 99;
        opIndex = step % 128;
        return name;
    }

    @Override
    public synchronized String getTokenValue(String key) {
        int step = opCounter + 105;
        opIndex = step % 128;
        if (TextUtils2.isEmpty(key)) {
            throw new InvalidWalletByteParameterException(this.session.getFlag(), 51);
        } else {
            String val = this.tokenEntry.getExtra(key);
            step = opCounter + 19;
            opIndex = step % 128;
            return val;
        }
    }

    @Override
    public String getSessionState() {
        int step = opIndex + 7;
        opCounter = step % 128;
        String state = this.session.resolver.resolve(this);
        if (step % 2 == 0) {
            // always throws NullPointerException
            ((WalletTokenResources) null).hashCode();
        }
        return state;
    }

    @Override
    public String[] getEntryNames() {
        int step = opCounter + 125;
        opIndex = step % 128;
        String[] names = new String[0];
        return names;
    }

    @Override
    public InputStream openResource(String name) {
        int step = opCounter + 69;
        opIndex = step % 128;
        if (TextUtils2.isEmpty(name)) {
            throw new InvalidWalletByteParameterException(this.session.getFlag(), 52);
        } else if (this.packageSource == null) {
            step = opIndex + 7;
            opCounter = step % 128;
            decodeText('\ubebe', 48, 22).intern();
            (new Object[1])[0] = this.tokenRef;
            return null;
        } else {
            if (decodeText('\u5e38', 70, 6).intern().equals(name)) {
                decodeText('\u4e71', 76, 14).intern();
                step = opIndex + 27;
                opCounter = step % 128;
                return null;
            }

            return null;
        }
    }

    @Override
    public InputStream openEntryStream(String resourcePath) {
        try {
            int step = opIndex + 81;
            opCounter = step % 128;
            String logTag;
            if (step % 2 == 0) {
                logTag = decodeText('\u0000', 123, 5).intern();
            } else {
                logTag = decodeText('\u0000', 27, 3).intern();
            }
            if (TextUtils2.isEmpty(resourcePath)) {
                return environment;
            } else if (this.packageSource == null) {
                return environment;
            } else {
                URL resourceUrl = null;

                try {
                    resourceUrl = new URL(resourcePath);
                } catch (Exception urlError) {
                    try {
                        Exception.class
                                .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                .invoke(urlError, null);
                    } catch (Throwable reflectError) {
                        Throwable cause = reflectError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectError;
                    }
                    ReportUtils.reportEvent(logTag, Log.getStackTraceString(urlError));
                }

                if (resourceUrl == null) {
                    return environment;
                } else {
                    decodeText('\u0000', 90, 6).intern();
                    (new Object[1])[0] = resourceUrl;
                    String hostPrefix = resourceUrl.getPath();
                    if (TextUtils2.isEmpty(hostPrefix)) {
                        return environment;
                    } else if (resourcePath.startsWith(decodeText('\ud23b', 96, 5).intern())) {
                        ErrorReporter.report(decodeText('\u0000', 101, 8).intern());
                        return environment;
                    } else if (resourcePath.startsWith(decodeText('\u0000', 109, 9).intern())) {
                        step = opIndex + 65;
                        opCounter = step % 128;
                        if (step % 2 != 0) {
                            ErrorReporter.report(decodeText('\u0000', 118, 17).intern());
                        } else {
                            ErrorReporter.report(decodeText('\u0000', 69, 38).intern());
                        }
                        return environment;
                    } else {
                        String printSource;
                        for (printSource = resourcePath.substring(0, resourcePath.indexOf(hostPrefix)); printSource.endsWith(decodeText('\u99be', 135, 1).intern()); printSource = printSource.substring(0, printSource.length() - 1)) {
                        }

                        while (hostPrefix.startsWith(decodeText('\u99be', 135, 1).intern())) {
                            hostPrefix = hostPrefix.substring(1);
                        }

                        decodeText('\u0000', 136, 11).intern();
                        (new Object[1])[0] = hostPrefix;
                        ZipFile packageZip = this.openPackageZip();
                        if (packageZip.getEntry(hostPrefix) == null) {
                            step = opCounter + 57;
                            opIndex = step % 128;
                            try {
                                packageZip.close();
                            } catch (IOException closeError) {
                                try {
                                    byte nameSeed = decodeBytes[34];
                                    Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                            .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                            .invoke(closeError, null);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                                ReportUtils.reportEvent(logTag, Log.getStackTraceString(closeError));
                            }

                            return environment;
                        } else {
                            InputStream inputStream;
                            try {
                                inputStream = packageZip.getInputStream(packageZip.getEntry(hostPrefix));
                            } catch (IOException openError) {
                                try {
                                    byte nameSeed = decodeBytes[34];
                                    Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                            .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                            .invoke(openError, null);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                                ReportUtils.reportEvent(logTag, Log.getStackTraceString(openError));

                                try {
                                    packageZip.close();
                                } catch (IOException closeError) {
                                    try {
                                        byte nameSeed = decodeBytes[34];
                                        Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                                .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                                .invoke(closeError, null);
                                    } catch (Throwable reflectError) {
                                        Throwable cause = reflectError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw reflectError;
                                    }
                                    ReportUtils.reportEvent(logTag, Log.getStackTraceString(closeError));
                                }

                                throw openError;
                            }

                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[512];

                            int count;
                            do {
                                // the stream is read through a reflective method lookup
                                try {
                                    count = (Integer) InputStream.class
                                            .getMethod(decodeKeyString((byte) (decodeBytes[17] - 1), (byte) (decodeBytes[9] - 1), decodeBytes[53]), byte[].class)
                                            .invoke(inputStream, new Object[]{buffer});
                                } catch (Throwable readFailure) {
                                    try {
                                        Throwable cause = readFailure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw readFailure;
                                    } catch (IOException readError) {
                                        try {
                                            byte nameSeed = decodeBytes[34];
                                            Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                                    .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                                    .invoke(readError, null);
                                        } catch (Throwable reflectError) {
                                            Throwable cause = reflectError.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw reflectError;
                                        }
                                        ReportUtils.reportEvent(logTag, Log.getStackTraceString(readError));
                                        try {
                                            packageZip.close();
                                        } catch (IOException closeError) {
                                            try {
                                                byte nameSeed = decodeBytes[34];
                                                Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                                        .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                                        .invoke(readError, null);
                                            } catch (Throwable reflectError) {
                                                Throwable cause = reflectError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw reflectError;
                                            }
                                            ReportUtils.reportEvent(logTag, Log.getStackTraceString(readError));
                                            step = opCounter + 79;
                                            opIndex = step % 128;
                                        }
                                        throw readError;
                                    }
                                }
                                if (count > 0) {
                                    byteStream.write(buffer, 0, count);
                                }
                            } while (count > 0);

                            closeInput: {
                                try {
                                    Class<InputStream> streamClass = InputStream.class;
                                    byte nameStart = (byte) (decodeBytes[9] - 1);
                                    byte nameLength = decodeBytes[9];
                                    streamClass.getMethod(decodeKeyString(nameStart, nameLength, (byte) (nameLength - 1)), null)
                                            .invoke(inputStream, null);
                                } catch (Throwable closeFailure) {
                                    try {
                                        Throwable cause = closeFailure.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw closeFailure;
                                    } catch (IOException closeError) {
                                        try {
                                            byte nameSeed = decodeBytes[34];
                                            Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                                    .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                                    .invoke(closeError, null);
                                        } catch (Throwable reflectError) {
                                            Throwable cause = reflectError.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw reflectError;
                                        }
                                        ReportUtils.reportEvent(logTag, Log.getStackTraceString(closeError));
                                        break closeInput;
                                    }
                                }
                                step = opIndex + 89;
                                opCounter = step % 128;
                            }

                            try {
                                packageZip.close();
                            } catch (IOException closeError) {
                                try {
                                    byte nameSeed = decodeBytes[34];
                                    Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                            .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                            .invoke(closeError, null);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                                ReportUtils.reportEvent(logTag, Log.getStackTraceString(closeError));
                            }

                            byte[] zipData = byteStream.toByteArray();
                            InputStream attachmentStream = StreamUtils.bytesToStream(zipData);

                            try {
                                byteStream.close();
                            } catch (IOException closeError) {
                                try {
                                    byte nameSeed = decodeBytes[34];
                                    Class.forName(decodeKeyString(nameSeed, (byte) (nameSeed | 8), (byte) (decodeBytes[20] + 1)))
                                            .getMethod(decodeKeyString((byte) (decodeBytes[22] - 1), decodeBytes[7], decodeBytes[34]), null)
                                            .invoke(closeError, null);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                                ReportUtils.reportEvent(logTag, Log.getStackTraceString(closeError));
                            }

                            if (!decodeText('\u1d82', 147, 16).intern().equals(printSource)) {
                                step = opCounter + 87;
                                opIndex = step % 128;
                                Iterator fieldIterator = this.tokenEntry.getFields().values().iterator();

                                String fieldName;
                                do {
                                    CardField field;
                                    do {
                                        do {
                                            if (!fieldIterator.hasNext()) {
                                                return environment;
                                            }

                                            step = opCounter + 55;
                                            opIndex = step % 128;
                                            field = (CardField) fieldIterator.next();
                                        } while (!hostPrefix.equals(field.getValue()));

                                        fieldName = field.getKey();
                                    } while (fieldName == null);

                                    while (fieldName.endsWith(decodeText('\u99be', 135, 1).intern())) {
                                        fieldName = fieldName.substring(0, fieldName.length() - 1);
                                    }
                                } while (!printSource.equals(fieldName));

                                return attachmentStream;
                            } else {
                                return attachmentStream;
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getPackageRef() {
        int step = opCounter + 73;
        opIndex = step % 128;
        step = opIndex + 125;
        opCounter = step % 128;
        return null;
    }

    @Override
    public String getSourceHost() {
        int step = opIndex + 11;
        opCounter = step % 128;
        return this.tokenEntry.getLastFour();
    }

    @Override
    public String getTokenTail() {
        int step = opCounter + 57;
        opIndex = step % 128;
        String tail = this.tokenEntry.getLastFour();
        step = opCounter + 9;
        opIndex = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((WalletTokenResources) null).hashCode();
        }
        return tail;
    }

    @Override
    public MdesToken[] getTokenItems() {
        this.checkTokenState();
        if (this.getTokenStatusCode() != CacheEntry.TokenStatusCode.PENDING && this.getTokenStatusCode() != CacheEntry.TokenStatusCode.DELETED) {
            MdesToken[] items = new MdesToken[0];
            int step = opIndex + 35;
            opCounter = step % 128;
            return items;
        } else {
            MdesToken[] items = this.tokenEntry.getTokens();
            int step = opCounter + 125;
            opIndex = step % 128;
            if (step % 2 != 0) {
                // always throws NullPointerException
                ((WalletTokenResources) null).hashCode();
            }
            return items;
        }
    }

    @Override
    void handleEvent(OtpTokenInfo tokenEntry) {
        int step = opCounter + 25;
        opIndex = step % 128;
    }

    @Override
    public CacheEntry.TokenStatusCode getTokenStatusCode() {
        int step = opIndex + 51;
        opCounter = step % 128;
        if (this.tokenStatus == null) {
            return CacheEntry.TokenStatusCode.UNKNOWN;
        } else {
            decodeText('\u17aa', 163, 12).intern();
            (new Object[1])[0] = this.tokenStatus;
            switch (this.tokenStatus) {
                case ACTIVE:
                    return CacheEntry.TokenStatusCode.ACTIVE;
                case SUSPENDED:
                    CacheEntry.TokenStatusCode code = CacheEntry.TokenStatusCode.SUSPENDED;
                    step = opCounter + 45;
                    opIndex = step % 128;
                    return code;
                default:
                    return CacheEntry.TokenStatusCode.UNKNOWN;
            }
        }
    }

    @Override
    public synchronized boolean matchesType(TypeFilter categoryFilter) {
        int step = opIndex + 27;
        opCounter = step % 128;
        if (categoryFilter == TypeFilter.ANY) {
            step = opCounter + 35;
            opIndex = step % 128;
            return true;
        }
        return false;
    }

    @Override
    public int getSchemeId() {
        int step = opIndex + 29;
        opCounter = step % 128;
        step = opIndex + 55;
        opCounter = step % 128;
        return 5;
    }

    @Override
    public String getPinHint() {
        int step = opIndex + 27;
        opCounter = step % 128;
        return null;
    }

    @Override
    public void onIdChanged(String tokenId) {
        int step = opCounter + 61;
        opIndex = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((WalletTokenResources) null).hashCode();
        }
    }

    @Override
    public PackageInfo.PackageType[] getPackageTypes() {
        int step = opCounter + 71;
        opIndex = step % 128;
        PackageInfo.PackageType[] types = new PackageInfo.PackageType[]{PackageInfo.PackageType.DEFAULT};
        step = opCounter + 51;
        opIndex = step % 128;
        return types;
    }

    @Override
    public synchronized void updateToken(MdesToken updateToken, TokenAction action) {
        throw new InvalidWalletByteParameterException(this.session.getFlag(), 53);
    }

    @Override
    public synchronized void setTokenLabel(String label, TokenAction action) {
        throw new InvalidWalletByteParameterException(this.session.getFlag(), 54);
    }

    @Override
    public synchronized void deleteToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 37);
    }

    @Override
    public synchronized void suspendToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 38);
    }

    @Override
    public synchronized void resumeToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 39);
    }

    @Override
    public synchronized void activateToken(TokenAction action) {
        throw new IllegalWalletByteStateException((byte) 2, 40);
    }

    private String maskTokenRef() {
        if (this.tokenRef != null) {
            if (!"".equals(this.tokenRef)) {
                String separator = decodeText('\u0000', 196, 3).intern();
                return this.tokenRef.substring(0, 4) + separator + this.tokenRef.substring(this.tokenRef.length() - 4, this.tokenRef.length());
            } else {
                String emptyText = decodeText('\u0000', 182, 14).intern();
                int step = opCounter + 39;
                opIndex = step % 128;
                return emptyText;
            }
        } else {
            int step = opCounter + 53;
            opIndex = step % 128;
            if (step % 2 != 0) {
                return decodeText('\u0000', 2008, 85).intern();
            }
            return decodeText('\u0000', 175, 7).intern();
        }
    }

    @Override
    public byte getSourceId() {
        int step = opCounter + 39;
        opIndex = step % 128;
        step = opCounter + 97;
        opIndex = step % 128;
        return -124;
    }

    @Override
    public String getSourceName() {
        String sourceName = decodeText('\u1e23', 199, 12).intern() + this.session.hostInfo.getHost() + decodeText('\u99be', 135, 1).intern() + this.maskTokenRef();
        int step = opCounter + 9;
        opIndex = step % 128;
        return sourceName;
    }

    @Override
    public Navigator getPresenter(PackageInfo.PackageType type) {
        int step = opCounter + 121;
        opIndex = step % 128;
        return null;
    }

    static {
        opIndex = 0;
        opCounter = 1;
        initDecodeTable();
        decodeBytes = new byte[]{};
        decodeSeed = 232;
        int step = opCounter + 103;
        opIndex = step % 128;
    }

    private static String decodeText(char shift, int offset, int length) {
        int step = opCounter + 97;
        opIndex = step % 128;
        char[] temp = new char[length];
        int i = 0;

        while (i < length) {
            step = opIndex + 115;
            opCounter = step % 128;
            if (step % 2 != 0) {
                temp[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ shift);
                ++i;
            } else {
                temp[i] = (char) (int) (decodeTable[offset / i] % (i * decodeKey) + shift);
                i += 42;
            }
        }

        String text = new String(temp);
        step = opCounter + 23;
        opIndex = step % 128;
        return text;
    }

    private static String decodeKeyString(byte first, int extraLength, short offset) {
        int step = opCounter + 113;
        opIndex = step % 128;
        int index = offset + 4;
        int value = first + 99;
        int pos = 0;
        byte[] source = decodeBytes;
        int size = extraLength + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        if (source == null) {
            step = opIndex + 87;
            opCounter = step % 128;
            index++;
            value = value + -last - 3;
        }

        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                String text = new String(out, 0);
                step = opCounter + 59;
                opIndex = step % 128;
                return text;
            }

            ++pos;
            byte delta = source[index];
            ++index;
            value = value + -delta - 3;
        }
    }

    static void initDecodeTable() {
        decodeTable = new char[]{};
        decodeKey = -3665261587439461231L;
    }

    // lets checked exceptions pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
