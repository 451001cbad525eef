/*
 * Connects the single-use key, session and logging interfaces to a remote task queue, a
 * notification decryptor and a Logger2. initialize wires the shared objects: one RemoteSessionImpl
 * queue goes both to the RemoteTaskQueue in cardEventHandler and to the SingleUseKeyManagerImpl in
 * keyService. Because every public method dereferences those fields, initialize has to run first.
 * Key requests are built by keyService and pass through processPendingRequest; remove checks push
 * payloads, decrypts them into the queue and handles one queued entry. createSession stores the
 * cryptoContext that reportError later needs, and the checked failures of remove, createSession
 * and reportError leave through rethrow without being declared.
 */
package com.sylatix.mpsdk.remotemanagement;

import android.text.TextUtils;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenInfo;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.ExponentBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.KeyExponents;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrimeBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session.ComponentSession;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.componentinterface.session.Logger2;
import com.sylatix.mpsdk.componentinterface.session.SingleUseKeyManager;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.RemoteTaskQueue;
import com.sylatix.mpsdk.remotemanagement.constants.SecureStore;
import com.sylatix.mpsdk.remotemanagement.constants.SessionDataSource;
import com.sylatix.mpsdk.remotemanagement.data.NotificationData;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.data.RemoteSessionImpl;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDPushNotification;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.api.RemoteSessionFactory;
import com.sylatix.mpsdk.remotemanagement.api.SingleUseKeyManagerImpl;
import com.sylatix.mpsdk.remotemanagement.api.SingleUseKeyState;
import com.sylatix.mpsdk.remotemanagement.session.operation.DeleteTokenOperationHolder;
import com.sylatix.mpsdk.remotemanagement.session.operation.PendingActionOperationHolder;
import com.sylatix.mpsdk.remotemanagement.cmsd.RemoteSessionHandler;
import com.sylatix.mpsdk.remotemanagement.session.operation.ReplenishOperationHolder;
import com.sylatix.mpsdk.remotemanagement.session.operation.SessionRequestHolder;
import com.sylatix.mpsdk.remotemanagement.session.operation.SessionResultHolder;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Passes itself into both RemoteTaskQueue and SingleUseKeyManagerImpl during initialize, so those
 * collaborators can call back into the session-data and logging methods below while this handler
 * also serves as the SingleUseKeyManager for its caller.
 */
public class RemoteManagementHandler implements SingleUseKeyManager, SessionDataSource, KeyEventLogger {
    /**
     * Mixed into each character that decryptString's XOR branch produces, as index * cipherSeed;
     * it is assigned once by initTables inside the static block.
     */
    private static long cipherSeed;
    /**
     * Source characters for decryptString: in the XOR branch a call reads length entries starting
     * at offset, so offset + length has to stay within the array.
     */
    private static char[] stringTable;
    /**
     * Static, so one pair of counters is shared by every instance and thread. Each method adds a
     * constant to one of them and stores the result modulo 128 in the other, and the parity of
     * that sum picks the branch that runs.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Step table for decryptClassName: after the first output byte, each entry read at the
     * advancing offset, minus 3, is added to the running byte value.
     */
    private static final byte[] byteTable;
    private static int seed;
    /**
     * Logger2 from initialize. flush, close and most log methods forward to it, and remove calls
     * it for the second recognised pending action; logEvent is the exception and submits a session
     * request instead.
     */
    private Logger2 keyProvider;
    /**
     * Request id saved by the latest logEvent call; clear reports it together with paymentCard and
     * then sets it back to null.
     */
    private String pendingRequestId;
    /**
     * KeyContext from initialize; createSession passes it to operationCallback.issue when a
     * channel is given, and keyService receives the same instance.
     */
    private KeyContext config;
    /**
     * Decrypts push notifications in remove, built from the same tokenManager and sessionState
     * that initialize stores in operationCallback and cryptoProvider.
     */
    private PushNotificationDecryptor pushConverter;
    /**
     * Replaced on each createSession call by operationCallback.getSession(). reportError refuses
     * to build RSA components while this is null or has no key type, so createSession has to run
     * before reportError.
     */
    private ModulusBytes cryptoContext;
    /**
     * A new RemoteSessionImpl per initialize call, shared with cardEventHandler and keyService.
     * remove enqueues each decrypted notification here and then polls one entry back out.
     */
    private RemoteSession pendingActionQueue;
    /**
     * Factory for each operation this handler submits: key sets, key stores, session config,
     * pending actions and session requests, plus the credentials returned by getProvider.
     */
    private RemoteSessionFactory keyService;
    /**
     * SessionState from initialize. Its isActive gates remove, its marker status has to match a
     * notification's mobile keyset id, and it receives the RSA components built by reportError.
     */
    private SessionState cryptoProvider;
    /**
     * Card passed to the latest logEvent call. clear reports it together with pendingRequestId,
     * but it is never reset here, so it keeps that card until the next logEvent.
     */
    private MchipCardProfile paymentCard;
    /**
     * RemoteTaskQueue that takes operations through lookupName. Its count, busy flag and current
     * key info decide whether new work is submitted, reset or refused.
     */
    private SecureStore cardEventHandler;
    /**
     * TokenManager from initialize, used for session lookup, key derivation, issue and renew in
     * createSession and reportError; the same instance also goes to pushConverter and keyService.
     */
    private TokenManager operationCallback;
    private final EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decryptString('\u32ff',
            0, 20).intern()).append(RemoteManagementHandler.class.getName()).toString());

    static {
        // With stateIndex starting at 1, the step below gives i = 60 and stateCounter = 60; 60 is
        // even, so the switch selects case 1, which only breaks.
        stateCounter = 0;
        stateIndex = 1;
        // Runs in the static block, so stringTable and cipherSeed are set before any instance
        // field initializer, such as the logger label, calls decryptString.
        initTables();
        byteTable = new byte[]{};
        seed = 43;
        int i = stateIndex + 59;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                break;
            default:
                try {
                    ((RemoteManagementHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
    }

    @Override
    public void initialize(TokenManager tokenManager, SessionProvider sessionProvider, Logger2 logger2,
            SessionState sessionState, KeyContext keyContext, KeyCounters keyCounters) {
        // The queue is built first because both RemoteTaskQueue and SingleUseKeyManagerImpl take
        // it. Calling initialize again replaces every collaborator, and work left in the old queue
        // is no longer reachable from this handler.
        pendingActionQueue = new RemoteSessionImpl();
        cardEventHandler = new RemoteTaskQueue(this, pendingActionQueue);
        cryptoProvider = sessionState;
        operationCallback = tokenManager;
        config = keyContext;
        keyProvider = logger2;
        pushConverter = new PushNotificationDecryptor(tokenManager, sessionState);
        // keyService gets this handler, the shared queue and the same tokenManager, keyContext and
        // sessionState, so operations it builds can call back into the logging methods here.
        keyService = new SingleUseKeyManagerImpl(sessionProvider, tokenManager, this, pendingActionQueue, keyContext,
                sessionState, keyCounters);
        int i = stateIndex + 93;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Builds a key-set operation for the reference and statuses, sends it through
     * processPendingRequest, then reads its key value straight away. If the task queue already
     * held work, the operation was reset rather than submitted, and the value comes from the reset
     * operation.
     */
    @Override
    public String getKeyByStatus(String reference, SingleUseKeyStatus[] statuses) {
        int i = stateIndex + 115;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        ReplenishOperationHolder operation = keyService.createKeySet(reference, statuses);
        processPendingRequest(operation);
        String keyValue = operation.getKeyValue();
        int j = stateIndex + 115;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
        return keyValue;
    }

    /**
     * Same submit-then-read flow as getKeyByStatus, but the operation comes from
     * keyService.createKeyStore; the reference and statuses go to it unchanged.
     */
    @Override
    public String getKey(String reference, SingleUseKeyStatus[] statuses) {
        int i = stateIndex + 77;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        DeleteTokenOperationHolder operation = keyService.createKeyStore(reference, statuses);
        processPendingRequest(operation);
        String keyValue = operation.getKeyValue();
        int j = stateCounter + 57;
        stateIndex = j % 128;
        if (j % 2 == 0) {}
        return keyValue;
    }

    /**
     * Same submit-then-read flow, using the operation from keyService.getSessionConfig, which
     * takes no arguments from the caller.
     */
    @Override
    public String getKeyId() {
        int i = stateCounter + 41;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        RemoteSessionHandler operation = keyService.getSessionConfig();
        processPendingRequest(operation);
        String keyValue = operation.getKeyValue();
        int j = stateCounter + 59;
        stateIndex = j % 128;
        if (j % 2 == 0) {}
        return keyValue;
    }

    /**
     * Checks a push payload, decrypts it into the pending queue, then handles one queued
     * notification. The guards run in order: empty payload, busy task queue, inactive session,
     * keyset mismatch, and each ends in a CryptoException. Any CryptoException from the body is
     * rebuilt with a fixed prefix and keeps its own error code. Any other Exception is rebuilt
     * with the same prefix and the error code used for an empty payload.
     */
    @Override
    public void remove(String payload) {
        try {
            // Null and zero-length payloads are refused before any queue or session state is read.
            if (payload == null || payload.length() == 0) {
                String message = decryptString('\0', 20, 39).intern();
                String errorCode = decryptString('\u4d89', 59, 13).intern();
                throw new CryptoException(message, errorCode);
            }
            CryptoException cryptoException;
            Throwable throwable;
            cryptoFailure: {
                Exception exception;
                otherFailure: {
                    busy: {
                        try {
                            try {
                                // A busy task queue jumps to the busy block below, which always
                                // ends in an exception, so a payload arriving while a request is
                                // running is refused and never enqueued.
                                if (cardEventHandler.isBusy()) {
                                    break busy;
                                }
                                // Checked before parsing, so an inactive session refuses even a
                                // well-formed payload.
                                if (!cryptoProvider.isActive()) {
                                    (new Object[1])[0] = decryptString('\u4ad7', 124, 31).intern();
                                    String message = decryptString('\0', 155, 65).intern();
                                    String errorCode = decryptString('\u4ad7', 124, 31).intern();
                                    throw new CryptoException(message, errorCode);
                                }
                                // A parse failure that is not a CryptoException lands in the
                                // otherFailure handler and is rebuilt there.
                                CmsDPushNotification pushNotification = CmsDPushNotification.valueOf(payload);
                                // The notification has to name the same mobile keyset as the
                                // session marker's status; on a mismatch it is refused before any
                                // decryption takes place.
                                if (!cryptoProvider.getMarker().getStatus().equals(pushNotification.getMobileKeysetId())) {
                                    (new Object[1])[0] = decryptString('\u177a', 220, 22).intern();
                                    String message = decryptString('\u06bf', 242, 32).intern();
                                    String errorCode = decryptString('\u177a', 220, 22).intern();
                                    throw new CryptoException(message, errorCode);
                                }
                                NotificationData notificationData = pushConverter.decryptNotification(pushNotification);
                                // The decrypted notification goes into the shared queue; the code
                                // below works on whatever poll returns, not directly on
                                // notificationData.
                                pendingActionQueue.enqueue(notificationData);
                                cardEventHandler.clear();
                            } catch (CryptoException e) {
                                cryptoException = e;
                                break cryptoFailure;
                            } catch (Exception e) {
                                exception = e;
                                break otherFailure;
                            }
                        } catch (Throwable t) {
                            throwable = t;
                            throw throwable;
                        }
                        int i = stateIndex + 121;
                        stateCounter = i % 128;
                        PendingActionOperationHolder pendingOperation;
                        NotificationData nextNotification;
                        if (i % 2 != 0) {
                            pendingOperation = null;
                            // Only one notification is taken per call, and an empty queue ends the
                            // call quietly; both parity branches do the same work.
                            nextNotification = pendingActionQueue.poll();
                            if (nextNotification == null) {
                                return;
                            }
                        } else {
                            pendingOperation = null;
                            nextNotification = pendingActionQueue.poll();
                            if (nextNotification == null) {
                                return;
                            }
                        }
                        int j = stateIndex + 105;
                        stateCounter = j % 128;
                        if (j % 2 != 0) {}
                        // A notification without token info, or with no pending action, is dropped
                        // after polling, and no operation is submitted.
                        if (nextNotification.getTokenInfo() != null) {
                            TokenInfo tokenInfo = nextNotification.getTokenInfo();
                            if (tokenInfo.getPendingAction() != null) {
                                String pendingAction = tokenInfo.getPendingAction();
                                int actionIndex = -1;
                                // The hash narrows the choice and equals confirms it, so a string
                                // that only shares a hash leaves actionIndex at -1 and reaches the
                                // default case.
                                switch (pendingAction.hashCode()) {
                                    case -2055493451:
                                        switch (pendingAction.equals(decryptString('\u6432', 314, 9).intern()) ? 72 : 62) {
                                            case 72:
                                                actionIndex = 0;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case 1657877864:
                                        switch (pendingAction.equals(decryptString('\0', 323, 16).intern()) ? 1 : 0) {
                                            case 0:
                                                break;
                                            default:
                                                {
                                                    int k = stateIndex + 77;
                                                    stateCounter = k % 128;
                                                    if (k % 2 != 0) {}
                                                    actionIndex = 1;
                                                    break;
                                                }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                switch (actionIndex) {
                                    case 0:
                                        // The first recognised action becomes a pending-action
                                        // operation built from the whole notification and is
                                        // submitted below.
                                        pendingOperation = keyService.createPendingActionOperation(nextNotification);
                                        break;
                                    case 1:
                                        // The second recognised action never builds an operation:
                                        // it logs the token's unique reference when there is one,
                                        // and otherwise calls keyProvider.start().
                                        if (tokenInfo.getTokenUniqueReference() != null) {
                                            keyProvider.logMessage(tokenInfo.getTokenUniqueReference());
                                            break;
                                        }
                                        keyProvider.start();
                                        break;
                                    default:
                                        {
                                            tokenInfo.getPendingAction();
                                            break;
                                        }
                                }
                            }
                            if (pendingOperation != null) {
                                // Submitted straight to the task queue, without the count check
                                // that processPendingRequest makes.
                                cardEventHandler.lookupName(pendingOperation);
                            }
                            return;
                        }
                        return;
                    }
                    // Another request is still being processed
                    int i = stateCounter + 103;
                    // Reached only from the busy check. Whether or not the queue reports a current
                    // key, this block ends in the CryptoException below, and the catch hands it to
                    // the cryptoFailure handler.
                    stateIndex = i % 128;
                    int busyParity = i % 2;
                    try {
                        try {
                            noCurrent: {
                                SingleUseKeyState current;
                                switch (busyParity == 0 ? 25 : 5) {
                                    case 5:
                                        current = cardEventHandler.getKeyInfo();
                                        if (current != null) {
                                            break;
                                        }
                                        break noCurrent;
                                    default:
                                        current = cardEventHandler.getKeyInfo();
                                        switch (current != null ? 94 : 75) {
                                            case 94:
                                                break;
                                            default:
                                                break noCurrent;
                                        }
                                        break;
                                }
                                current.getLabel();
                            }
                            String message = decryptString('\0', 72, 34).intern();
                            String errorCode = decryptString('\0', 106, 18).intern();
                            throw new CryptoException(message, errorCode);
                        } catch (CryptoException e) {
                            cryptoException = e;
                            break cryptoFailure;
                        } catch (Exception e) {
                            exception = e;
                        }
                    } catch (Throwable t) {
                        throwable = t;
                        throw throwable;
                    }
                }
                // Rebuilds a non-CryptoException failure. The new message is the prefix decoded
                // below followed by the String returned by a no-argument Throwable method looked
                // up by name, and the error code matches the empty-payload check.
                try {
                    try {
                        Class<Throwable> throwableClass = Throwable.class;
                        byte index = (byte) byteTable[12];
                        byte key = (byte) index;
                        throwableClass.getMethod(decryptClassName(index, key, (byte) key), null).invoke(exception, null);
                    } catch (Throwable t) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException, so the cause is rethrown when there is one
                        // and the wrapper itself otherwise.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String prefix = decryptString('\0', 274, 40).intern();
                    StringBuilder builder = new StringBuilder(prefix);
                    String detail;
                    try {
                        Class throwableClass = Throwable.class;
                        byte index = (byte) byteTable[12];
                        byte key = (byte) index;
                        detail = (String) throwableClass.getMethod(decryptClassName(index, key, (byte) key), null)
                                .invoke(exception, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String message = builder.append(detail).toString();
                    String errorCode = decryptString('\u4d89', 59, 13).intern();
                    throw new CryptoException(message, errorCode);
                } catch (Throwable t) {
                    throwable = t;
                    throw throwable;
                }
            }
            // Rebuilds a CryptoException with the same prefix-plus-detail message; the error code
            // is taken from the original exception.
            try {
                try {
                    Class<Throwable> throwableClass = Throwable.class;
                    byte index = (byte) byteTable[12];
                    byte key = (byte) index;
                    throwableClass.getMethod(decryptClassName(index, key, (byte) key), null).invoke(cryptoException, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String prefix = decryptString('\0', 274, 40).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String detail;
                try {
                    Class throwableClass = Throwable.class;
                    byte index = (byte) byteTable[12];
                    byte key = (byte) index;
                    detail = (String) throwableClass.getMethod(decryptClassName(index, key, (byte) key), null)
                            .invoke(cryptoException, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String message = builder.append(detail).toString();
                // Keeping the original error code lets callers still tell the empty, busy,
                // inactive and keyset-mismatch refusals apart after the message is rebuilt.
                String errorCode = cryptoException.getErrorCode();
                throw new CryptoException(message, errorCode);
            } catch (Throwable t) {
                throwable = t;
            }
            throw throwable;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Cancels through the task queue and returns true whatever state the queue was in;
     * pendingActionQueue is not touched directly.
     */
    @Override
    public boolean cancelAll() {
        int i = stateIndex + 29;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        cardEventHandler.cancel();
        int j = stateCounter + 91;
        stateIndex = j % 128;
        if (j % 2 == 0) {}
        return true;
    }

    /**
     * Submits the request through lookupName only when the task queue count is zero or below.
     * Otherwise nothing is submitted: the queue is reset, and the request is marked ACTION_RESET
     * and reset, so the caller then reads the key value of a reset operation. Example: count 0
     * submits the request; count 1 resets both the queue and the request.
     */
    private void processPendingRequest(SingleUseKeyState request) {
        int i = stateIndex + 93;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            // Both parity branches apply the same test, count <= 0, written once as an if and once
            // as a switch.
            if (cardEventHandler.getCount() <= 0) {
                cardEventHandler.lookupName(request);
                return;
            }
        } else {
            switch (cardEventHandler.getCount() > 0 ? 0 : 1) {
                case 1:
                    {
                        cardEventHandler.lookupName(request);
                        return;
                    }
                default:
                    break;
            }
        }
        SingleUseKeyState current = cardEventHandler.getKeyInfo();
        if (current != null) {
            current.getLabel();
            int j = stateCounter + 83;
            stateIndex = j % 128;
            if (j % 2 == 0) {}
        }
        cardEventHandler.reset();
        request.setCount(ActionCode.ACTION_RESET);
        request.reset();
        int k = stateIndex + 31;
        stateCounter = k % 128;
        switch (k % 2 != 0 ? 88 : 78) {
            case 88:
                try {
                    ((RemoteManagementHandler) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Logs the request id paired with the request's key value; request has to be non-null because
     * its key value is read.
     */
    @Override
    public final void logKeyEvent(SingleUseKeyState request, String requestId) {
        int i = stateIndex + 81;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                keyProvider.logPair(requestId, request.getKeyValue());
                break;
            default:
                keyProvider.logPair(requestId, request.getKeyValue());
                try {
                    ((RemoteManagementHandler) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int j = stateCounter + 83;
        stateIndex = j % 128;
        if (j % 2 == 0) {}
    }

    /**
     * Passes the request's key value together with the id, code, message and exception to
     * logErrorDetailed; both parity branches make the same call.
     */
    @Override
    public final void logKeyWarning(SingleUseKeyState request, String requestId, String errorCode,
            String errorMessage, Exception exception) {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                keyProvider.logErrorDetailed(requestId, request.getKeyValue(), errorCode, errorMessage, exception);
                break;
            default:
                keyProvider.logErrorDetailed(requestId, request.getKeyValue(), errorCode, errorMessage, exception);
                break;
        }
    }

    /**
     * Only the logger is cleared; handler state such as pendingRequestId and paymentCard is left
     * as it is.
     */
    @Override
    public final void flush() {
        int i = stateIndex + 97;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        keyProvider.clear();
        int j = stateCounter + 53;
        stateIndex = j % 128;
        if (j % 2 == 0) {}
    }

    /**
     * Routed to keyProvider.logException, while logException below goes to keyProvider.logWarning,
     * so the two names cross over.
     */
    @Override
    public final void logWarning(String requestId, String errorCode, Exception exception) {
        int i = stateIndex + 71;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                keyProvider.logException(requestId, errorCode, exception);
                break;
            default:
                keyProvider.logException(requestId, errorCode, exception);
                break;
        }
        int j = stateIndex + 59;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
    }

    /**
     * Reports the card and request id stored by logEvent once, then drops the id. An empty or null
     * id, or a null card, skips the report. Example: after logEvent(card, "r1"), clear() calls
     * logInfo(card, "r1"); a second clear() finds the id null and returns at once.
     */
    @Override
    public final void clear() {
        int i = stateCounter + 79;
        stateIndex = i % 128;
        switch (i % 2 == 0 ? 15 : 3) {
            case 3:
                // TextUtils.isEmpty treats null and "" alike, so either one returns here without
                // reaching the logger.
                if (!TextUtils.isEmpty(pendingRequestId)) {
                    break;
                }
                pendingRequestId = null;
                return;
            default:
                if (!TextUtils.isEmpty(pendingRequestId)) {
                    break;
                }
                pendingRequestId = null;
                return;
        }
        int j = stateCounter + 109;
        stateIndex = j % 128;
        switch (j % 2 == 0 ? 0 : 1) {
            case 1:
                // A stored id without a card also skips the report, but the id is still dropped.
                if (paymentCard != null) {
                    break;
                }
                pendingRequestId = null;
                return;
            default:
                {
                    MchipCardProfile card = paymentCard;
                    try {
                        ((RemoteManagementHandler) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (card != null) {
                        break;
                    }
                    pendingRequestId = null;
                    return;
                }
        }
        int k = stateCounter + 87;
        stateIndex = k % 128;
        if (k % 2 == 0) {
            keyProvider.logInfo(paymentCard, pendingRequestId);
        } else {
            keyProvider.logInfo(paymentCard, pendingRequestId);
        }
        // The id is cleared after the report, so the same pair is never reported twice.
        pendingRequestId = null;
    }

    /**
     * Logs an error without an exception by passing null as the last argument to
     * keyProvider.logError.
     */
    @Override
    public final void logMessage(String requestId, String errorCode, String errorMessage) {
        int i = stateCounter + 41;
        stateIndex = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                keyProvider.logError(requestId, errorCode, errorMessage, null);
                break;
            default:
                keyProvider.logError(requestId, errorCode, errorMessage, null);
                break;
        }
        int j = stateIndex + 71;
        stateCounter = j % 128;
        switch (j % 2 != 0 ? 1 : 0) {
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Saves the card and id for a later clear, then submits a session request for the id right
     * away through lookupName, skipping processPendingRequest's count check.
     */
    @Override
    public final void logEvent(MchipCardProfile card, String requestId) {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        paymentCard = card;
        pendingRequestId = requestId;
        // The request is built on the shared queue; its third argument is a fixed decoded value,
        // not taken from the caller.
        SessionRequestHolder request = keyService.createSession(pendingActionQueue, requestId,
                decryptString('\0', 339, 7).intern());
        cardEventHandler.lookupName(request);
        int j = stateIndex + 17;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
    }

    /**
     * Forwards the id, code, message and exception unchanged to keyProvider.logError.
     */
    @Override
    public final void logError(String requestId, String errorCode, String errorMessage, Exception exception) {
        int i = stateIndex + 33;
        stateCounter = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                keyProvider.logError(requestId, errorCode, errorMessage, exception);
                break;
            default:
                keyProvider.logError(requestId, errorCode, errorMessage, exception);
                try {
                    ((RemoteManagementHandler) null).superHashCode();
                    break;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    /**
     * Forwards to keyProvider.flush(); none of this handler's own fields change.
     */
    @Override
    public final void close() {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        keyProvider.flush();
        int j = stateIndex + 115;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
    }

    /**
     * Goes to keyProvider.logWarning; see logWarning above for the reverse mapping.
     */
    @Override
    public final void logException(String requestId, String errorCode, Exception exception) {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        keyProvider.logWarning(requestId, errorCode, exception);
        int j = stateCounter + 9;
        stateIndex = j % 128;
        switch (j % 2 == 0 ? 28 : 4) {
            case 28:
                return;
            default:
                return;
        }
    }

    /**
     * Hands the entries list to keyProvider.logEntries along with the id and code; the list is
     * passed on as given.
     */
    @Override
    public final void logBatch(String requestId, String errorCode, ArrayList<CardDataSource> entries) {
        int i = stateCounter + 93;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        keyProvider.logEntries(requestId, errorCode, entries);
        int j = stateIndex + 99;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
    }

    /**
     * Like logKeyWarning but routed to logExceptionDetailed; request has to be non-null because
     * its key value is read.
     */
    @Override
    public final void logKeyError(SingleUseKeyState request, String requestId, String errorCode,
            String errorMessage, Exception exception) {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        keyProvider.logExceptionDetailed(requestId, request.getKeyValue(), errorCode, errorMessage, exception);
        int j = stateIndex + 119;
        stateCounter = j % 128;
        if (j % 2 != 0) {}
    }

    /**
     * Returns keyService.getCredentials() directly, so initialize has to have run first.
     */
    @Override
    public final SessionResultHolder getProvider() {
        int i = stateIndex + 67;
        stateCounter = i % 128;
        SessionResultHolder result;
        switch (i % 2 != 0 ? 35 : 43) {
            case 35:
                result = keyService.getCredentials();
                break;
            default:
                result = keyService.getCredentials();
                break;
        }
        return result;
    }

    /**
     * Derives session keys from sessionData using the current token-manager session and, when a
     * channel is given, issues session details for its target. The session from getSession is kept
     * in cryptoContext for reportError. A GeneralSecurityException from any step is replaced by a
     * throwable built at run time, and rethrow lets it escape undeclared.
     */
    @Override
    public ComponentSession createSession(byte[] sessionData, Channel2 channel) {
        try {
            int i = stateIndex + 1;
            stateCounter = i % 128;
            int firstParity = i % 2;
            GeneralSecurityException securityException;
            Throwable throwable;
            failure: {
                PrimeBytes sessionKeys;
                ExponentBytes sessionDetails;
                noChannel: {
                    try {
                        try {
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // Overwrites cryptoContext on every call, before deriveKey runs, so
                            // the field changes even if a later step fails.
                            cryptoContext = operationCallback.getSession();
                            sessionKeys = operationCallback.deriveKey(cryptoContext, sessionData);
                            // A null channel skips issue and yields a session whose
                            // getSessionDetails returns null.
                            switch (channel != null ? 0 : 1) {
                                case 0:
                                    break;
                                default:
                                    sessionDetails = null;
                                    break noChannel;
                            }
                        } catch (GeneralSecurityException e) {
                            securityException = e;
                            break failure;
                        }
                    } catch (Throwable t) {
                        throwable = t;
                        throw throwable;
                    }
                    int j = stateCounter + 17;
                    stateIndex = j % 128;
                    int secondParity = j % 2;
                    try {
                        try {
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // Uses the same cryptoContext as deriveKey together with the
                            // KeyContext stored by initialize.
                            sessionDetails = operationCallback.issue(cryptoContext, config, channel.getTarget());
                        } catch (GeneralSecurityException e) {
                            securityException = e;
                            break failure;
                        }
                    } catch (Throwable t) {
                        throwable = t;
                        throw throwable;
                    }
                    int k = stateIndex + 89;
                    stateCounter = k % 128;
                    int thirdParity = k % 2;
                    try {
                        switch (thirdParity != 0 ? 0 : 1) {
                            default:
                                break;
                        }
                    } catch (Throwable t) {
                        throwable = t;
                        throw throwable;
                    }
                }
                try {
                    try {
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        // The handler passes itself to the session, which keeps it alongside the
                        // keys and details.
                        return new RemoteManagementSession(this, sessionKeys, sessionDetails);
                    } catch (GeneralSecurityException e) {
                        securityException = e;
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw throwable;
                }
            }
            try {
                // Failure message for the security error; the throwable's class and its (String,
                // Throwable) constructor are resolved by name at run time.
                String message = decryptString('\0', 346, 73).intern();
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = securityException;
                    arguments[0] = message;
                    byte index = (byte) byteTable[10];
                    byte key = (byte) index;
                    throw (Throwable) Class.forName(decryptClassName(index, key, (byte) key))
                            .getDeclaredConstructor(String.class, Throwable.class).newInstance(arguments);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Throwable t) {
                throwable = t;
            }
            throw throwable;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns keyExponents into RSA components under the current cryptoContext and stores them on
     * the session state under the reference. Each exponent part goes through
     * operationCallback.renew. If cryptoContext is null or has no key type, a throwable with a
     * fixed message is thrown instead, so createSession has to run first.
     */
    @Override
    public void reportError(KeyExponents keyExponents, String reference) {
        try {
            int i = stateCounter + 71;
            stateIndex = i % 128;
            missingContext: {
                String keyAlgorithm;
                switch (i % 2 == 0 ? 0 : 1) {
                    case 1:
                        keyAlgorithm = keyExponents.getAlgorithm();
                        switch (cryptoContext != null ? 0 : 1) {
                            case 1:
                                break missingContext;
                            default:
                                break;
                        }
                        break;
                    default:
                        {
                            keyAlgorithm = keyExponents.getAlgorithm();
                            ModulusBytes context = cryptoContext;
                            int selector;
                            try {
                                ((RemoteManagementHandler) null).superHashCode();
                                selector = context != null ? 30 : 43;
                            } catch (Throwable t) {
                                throw t;
                            }
                            switch (selector) {
                                case 30:
                                    break;
                                default:
                                    break missingContext;
                            }
                            break;
                        }
                }
                // A context without a key type falls through to the same error as a missing
                // context.
                if (cryptoContext.getKeyType() != null) {
                    try {
                        try {
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // The three renew calls run in the order secondary, primary, tertiary;
                            // if any of them throws, setMarker is never reached, so this call
                            // stores no partial set.
                            ModulusBytes secondaryModulus = operationCallback.renew(cryptoContext, keyExponents.getSecondary());
                            ModulusBytes primaryModulus = operationCallback.renew(cryptoContext, keyExponents.getPrimary());
                            ModulusBytes tertiaryModulus = operationCallback.renew(cryptoContext, keyExponents.getTertiary());
                            // Maps primary to getModulus, tertiary to getPrivateExponent and
                            // secondary to getPublicExponent; all captured values are fixed when
                            // the object is constructed.
                            RsaKeyComponents components = new RsaKeyComponents() {
                                // Per-instance counters touched only by the getters below; the
                                // values those getters return never depend on them.
                                private int counterA = 0;
                                private int counterB = 1;
                                private RemoteManagementHandler handler;
                                private String algorithm;
                                private ModulusBytes primary;
                                private ModulusBytes tertiary;
                                private ModulusBytes secondary;

                                {
                                    handler = RemoteManagementHandler.this;
                                    algorithm = keyAlgorithm;
                                    primary = primaryModulus;
                                    tertiary = tertiaryModulus;
                                    secondary = secondaryModulus;
                                }

                                @Override
                                public final String getKeyType() {
                                    int i = counterB + 5;
                                    counterA = i % 128;
                                    if (i % 2 != 0) {}
                                    String value = algorithm;
                                    int j = counterB + 15;
                                    counterA = j % 128;
                                    switch (j % 2 != 0 ? 67 : 89) {
                                        case 89:
                                            return value;
                                        default:
                                            return value;
                                    }
                                }

                                @Override
                                public final ModulusBytes getModulus() {
                                    int i = counterB + 119;
                                    counterA = i % 128;
                                    ModulusBytes value;
                                    switch (i % 2 != 0 ? 9 : 12) {
                                        case 9:
                                            value = primary;
                                            break;
                                        default:
                                            value = primary;
                                            break;
                                    }
                                    return value;
                                }

                                @Override
                                public final ModulusBytes getPrivateExponent() {
                                    int i = counterB + 21;
                                    counterA = i % 128;
                                    ModulusBytes value;
                                    switch (i % 2 != 0 ? 0 : 1) {
                                        case 1:
                                            value = tertiary;
                                            break;
                                        default:
                                            value = tertiary;
                                            break;
                                    }
                                    return value;
                                }

                                @Override
                                public final ModulusBytes getPublicExponent() {
                                    int i = counterA + 109;
                                    counterB = i % 128;
                                    if (i % 2 == 0) {}
                                    ModulusBytes value = secondary;
                                    int j = counterA + 97;
                                    counterB = j % 128;
                                    switch (j % 2 == 0 ? 0 : 1) {
                                        case 1:
                                            return value;
                                        default:
                                            return value;
                                    }
                                }
                            };
                            // Stores the components under the reference; this is the only way
                            // reportError returns normally.
                            cryptoProvider.setMarker(components, reference);
                            return;
                        } catch (GeneralSecurityException e) {
                            // Same replacement as in createSession: a fixed message plus the
                            // security exception, passed to a (String, Throwable) constructor
                            // resolved by name.
                            String message = decryptString('\0', 346, 73).intern();
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = e;
                                arguments[0] = message;
                                byte index = (byte) byteTable[10];
                                byte key = (byte) index;
                                throw (Throwable) Class.forName(decryptClassName(index, key, (byte) key))
                                        .getDeclaredConstructor(String.class, Throwable.class).newInstance(arguments);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            // Reached when the context is missing or has no key type; builds a throwable of a
            // class named at run time from a single String message.
            String message = decryptString('\0', 419, 50).intern();
            int j = stateCounter + 97;
            stateIndex = j % 128;
            if (j % 2 == 0) {}
            try {
                Object[] arguments = {message};
                byte index = (byte) byteTable[10];
                byte key = (byte) index;
                throw (Throwable) Class.forName(decryptClassName(index, key, (byte) key)).getDeclaredConstructor(String.class)
                        .newInstance(arguments);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the string table
    private static String decryptString(char key, int offset, int length) {
        // In the XOR branch, character index is stringTable[offset + index] XOR index * cipherSeed
        // XOR key. The long result is narrowed to char, so only its low 16 bits count.
        char[] result = new char[length];
        int index = 0;
        int i = stateCounter + 55;
        stateIndex = i % 128;
        if (i % 2 == 0) {}
        while (true) {
            switch (index < length ? 75 : 15) {
                case 75:
                    {
                        int j = stateCounter + 3;
                        stateIndex = j % 128;
                        switch (j % 2 == 0 ? 0 : 1) {
                            case 0:
                                result[index] = (char) (int) (stringTable[offset / index] / (index % cipherSeed) % key);
                                index += 115;
                                continue;
                            default:
                                result[index] = (char) (int) (stringTable[offset + index] ^ index * cipherSeed ^ key);
                                index++;
                                continue;
                        }
                    }
                default:
                    return new String(result);
            }
        }
    }

    /**
     * Sets the two inputs decryptString depends on; the static block calls it before any string is
     * decoded.
     */
    static void initTables() {
        stringTable = new char[]{};
        cipherSeed = -1955322903392020543L;
    }

    // Decodes an obfuscated name from the byte table
    private static String decryptClassName(byte base, short start, short size) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        if (i % 2 != 0) {}
        // The output has size * 28 + 10 bytes and the first byte is base * 3 + 103. Each later
        // byte is the previous one plus the next table entry minus 3. Example: size 1 gives 38
        // bytes and reads 37 entries.
        int length = size * 28 + 10;
        int value = base * 3 + 103;
        byte[] table = byteTable;
        int position = 0;
        // offset is increased before each read, so the first entry read is at 41 - start * 37.
        int offset = 40 - start * 37;
        byte[] result = new byte[length];
        switch (table == null ? 98 : 29) {
            case 98:
                value = offset + value - 3;
                break;
            default:
                break;
        }
        while (true) {
            offset++;
            int current = position;
            position++;
            result[current] = (byte) value;
            if (position == length) {
                // new String(bytes, 0) takes each byte as the low eight bits of a char with a zero
                // high byte, so each byte maps to exactly one char.
                return new String(result, 0);
            }
            byte delta = table[offset];
            int j = stateCounter + 125;
            stateIndex = j % 128;
            if (j % 2 == 0) {}
            value = value + delta - 3;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Returns Object.hashCode() for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
