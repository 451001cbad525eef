/*
 * Wraps the SDK service A0101001 for card and session operations. The card methods return true
 * when their SDK call returns. On an A0100110 or A0001111 failure they first run a reflectively
 * found no-argument method on the exception, then report the stack trace through ReportUtils and
 * return false. A JSONException runs one or two such methods and returns false, and any other
 * throwable is rethrown unchanged via sneakyThrow. removeCardAsync, startSession, resetState and
 * activateCard instead hand a task to runSerialized, whose one-permit gate lets a single task run
 * at a time. Later tasks queue in FIFO order until finishRun releases the permit and starts the
 * next one.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.A0010011.A0010001;
import com.sylatix.mpsdk.A0010011.A0101001;
import com.sylatix.mpsdk.componentinterface.A0010011.A0001111;
import com.sylatix.mpsdk.componentinterface.A0100110;
import com.sylatix.mpsdk.componentinterface.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1011100;

import flexjson.JSONException;

import app.core.BlockCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.CardRecord;

import tw.com.norvato.lib.token.utils.ReportUtils;
@SuppressWarnings("CanBeFinal")
final class SerialCardManager {
    // -------------------------------------------------
    // 基本設定
    // -------------------------------------------------
    A0101001 service;

    /**
     * This list is static, so every instance shares it. It holds, in arrival order, the tasks that
     * came in while the gate's permit was taken.
     */
    private static final List<Runnable> pendingTasks;
    /**
     * Has a single permit, created in the static block. Each task that starts in runSerialized or
     * finishRun takes it, and only finishRun gives it back.
     */
    private static Semaphore gate;

    SerialCardManager(A0101001 aSDK) {
        // 保存 SDK Platform 服務引用
        this.service = aSDK;
    }

    // -------------------------------------------------
    // 同步控制
    // -------------------------------------------------
    private void runSerialized(Runnable aTask) {
        // Both runSerialized and finishRun lock this first and pendingTasks second; keeping that
        // order avoids a lock-order deadlock. The queue and gate are static while this is per
        // instance, so the pendingTasks monitor is what serializes tasks across instances.
        synchronized (this) {
            synchronized (pendingTasks) {

                // The permit is still held by an earlier task that has not reached finishRun, so
                // the new task waits in the queue.
                if (!(gate.availablePermits() != 0)) {
                    if (gate.availablePermits() == 0) {
                        decodeString('\0', 17, 27).intern();
                        pendingTasks.add(aTask);
                    }
                } else {
                    decodeString('\u73cb', 0, 17).intern();

                    Runnable dequeueTask;
                    if (pendingTasks.size() == 0) {
                        dequeueTask = aTask;
                    } else {
                        // Keep FIFO order: queue the new task and run the oldest one
                        pendingTasks.add(aTask);
                        dequeueTask = pendingTasks.remove(0);
                    }

                    // Every acquire and release of the private gate happens under the pendingTasks
                    // lock, so the permit seen above is still free and this call does not block.
                    // The task runs on the caller's thread with both locks held, and it keeps the
                    // permit after it returns.
                    gate.acquireUninterruptibly();
                    dequeueTask.run();
                }
            }
        }
    }

    // 完成 SDK 操作後的清理
    void finishRun() {
        // Monitors are reentrant, so a task that calls finishRun from inside its own run starts
        // the next queued task nested on the same stack. Example: A runs while B and C queue;
        // finishRun releases the permit and runs B, which takes the permit again, and C waits for
        // the next finishRun.
        synchronized (this) {
            synchronized (pendingTasks) {
                decodeString('\u57be', 44, 17).intern();
                // Releasing first lets the next task reacquire the permit right away. With an
                // empty queue the permit stays free, and the next runSerialized call runs its task
                // at once.
                gate.release();

                if (pendingTasks.size() != 0) {
                    decodeString('\u73cb', 0, 17).intern();
                    Runnable nextTask = pendingTasks.remove(0);
                    gate.acquireUninterruptibly();
                    nextTask.run();
                }
            }
        }
    }

    /**
     * keyChars and keyLong feed decodeString. These fields have no initializers, so the static
     * block's call is what sets them.
     */
    static void initKeyTables() {
        keyChars = new char[]{};
        keyLong = 8536147255651170458L;
    }

    /**
     * keyBytes is the table decodeBytes reads, and keyInt supplies the b values at the reflective
     * calls.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyInt = 229;
    }

    // -------------------------------------------------
    // SDK 操作介面
    // -------------------------------------------------
    // Card lifecycle
    boolean deleteCard(String aCardId) {
        // Returns true once service.A0000010().A1001011 returns. An A0001111 is reported with its
        // stack trace and gives false, and a JSONException gives false without a report. Unlike
        // most methods here, this one is not synchronized.
        try {
            decodeString('\u9f01', 61, 17).intern();
            try {
                // Lets the catch below compile; the SDK call does not declare it
                if (false) {
                    throw (A0001111) null;
                }
                this.service.A0000010().A1001011(aCardId);
                return true;
            } catch (A0001111 e) {
                try {
                    // 229 & 3 is 1, so b is 1, b1 is -1 and -b1 is 1. The name is then 15 bytes
                    // (7*1 + 8), starting at 116 - 4*1 = 112 and subtracting keyBytes from index 4
                    // through 17.
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    // getMethod with null parameter types finds a public no-argument method,
                    // inherited ones included, and invoke runs it on the caught exception.
                    A0001111.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Invoke wraps the method's own throwable in an InvocationTargetException, so
                    // the cause is rethrown instead, while a failed lookup has no cause and is
                    // rethrown unchanged. Either way the report and the return false are skipped,
                    // and the outer catch passes the throwable on through sneakyThrow.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                decodeString('\u1671', 81, 22).intern();
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\u1671', 81, 22).intern();
                return false;
            }
        } catch (Throwable ex) {
            // sneakyThrow lets checked throwables leave a method that declares none, without
            // wrapping them.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Passes the card to service.A0111011().A1110011 while holding this, and returns true when
     * that call returns. Failures follow deleteCard's pattern, with A0100110 in place of A0001111,
     * and a JSONException runs a second reflective method.
     */
    synchronized boolean registerCard(final A1001011 aCard) {
        try {
            try {
                this.service.A0111011().A1110011(aCard);
                return true;
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\u1370', 103, 15).intern();
                try {
                    // This name is 8 bytes, starting at 116 - 4*0 = 116 and subtracting keyBytes
                    // from index 18 through 24.
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Looks the card up with WalletHelper.findCard and hands it to registerCard, whose own catches
     * turn SDK failures into false. The catches here see what findCard throws and anything
     * registerCard rethrows through sneakyThrow.
     */
    synchronized boolean registerCardById(String aCardId) {
        try {
            try {
                // Lets the catch below compile; the lookup does not declare it
                if (false) {
                    throw (A0100110) null;
                }
                A1001011 sdkSDK = WalletHelper.findCard(this.service, aCardId);
                return registerCard(sdkSDK);
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\u1370', 103, 15).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Makes the same A1110011 call as registerCard and maps its failures the same way.
     */
    synchronized boolean addCard(A1001011 aSDK) {
        try {
            try {
                this.service.A0111011().A1110011(aSDK);
                return true;
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\0', 118, 16).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * findCard runs inside this try, so lookup failures are reported here, while addCard's own
     * catches handle the SDK call.
     */
    synchronized boolean addCardById(String aCardId) {
        try {
            try {
                // Lets the catch below compile; the lookup does not declare it
                if (false) {
                    throw (A0100110) null;
                }
                return addCard(WalletHelper.findCard(this.service, aCardId));
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\0', 118, 16).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Passes the card to service.A0111011().A0000010 and returns true when that call returns;
     * failures map to false as in registerCard.
     */
    synchronized boolean updateCard(A1001011 aCard) {
        try {
            try {
                // Lets the catch below compile; the SDK call does not declare it
                if (false) {
                    throw (A0100110) null;
                }
                this.service.A0111011().A0000010(aCard);
                return true;
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\ud266', 134, 14).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Looks the card up and hands it to updateCard; lookup failures are caught here, and SDK
     * failures are caught in updateCard.
     */
    synchronized boolean updateCardById(String aCardId) {
        try {
            try {
                // Lets the catch below compile; the lookup does not declare it
                if (false) {
                    throw (A0100110) null;
                }
                return updateCard(WalletHelper.findCard(this.service, aCardId));
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
                return false;
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\ud266', 134, 14).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                return false;
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * The CardActionTask may run now or later. If it is queued, it runs on whichever thread calls
     * finishRun, so its failures surface there and not here.
     */
    synchronized void removeCardAsync(final A1001011 aSDK) {
        runSerialized(new CardActionTask(this, aSDK));
    }

    /**
     * Unlike the other ById methods this returns nothing, so a failed lookup shows only through
     * the report or the rethrown throwable.
     */
    synchronized void removeCardById(String aCardId) {
        try {
            try {
                // Lets the catch below compile; the lookup does not declare it
                if (false) {
                    throw (A0100110) null;
                }
                A1001011 sdkSDK = WalletHelper.findCard(this.service, aCardId);
                removeCardAsync(sdkSDK);
            } catch (A0100110 e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ReportUtils.reportEvent(decodeString('\0', 78, 3).intern(), Log.getStackTraceString(e));
            } catch (JSONException e) {
                try {
                    byte b = (byte) (keyInt & 3);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) -b1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString('\0', 148, 13).intern();
                try {
                    JSONException.class.getMethod(decodeBytes((short) 0, (byte) 13, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * This method and the delegates below it hold the instance lock for one SDK call and add no
     * error handling.
     */
    synchronized A1001011 findCard(String aCardId) {
        return WalletHelper.findCard(this.service, aCardId);
    }

    synchronized CardRecord getCardStore() {
        // The cast throws ClassCastException if the stored object is not a CardRecord.
        return (CardRecord) this.service.A0111100().A0111011();
    }

    synchronized A0010001 getConfig() {
        return this.service.A1001011();
    }

    /**
     * Unlike the boolean card methods, this one declares A0100110 and leaves handling it to the
     * caller.
     */
    synchronized List<A1001011> listCards() throws A0100110 {
        return this.service.A0111011().A1110011();
    }

    synchronized com.sylatix.mpsdk.componentinterface.A0010011.A0010001 fetchCredentials(byte[] aCredKey, A0111101 aChannelCfg) {
        return this.service.A0000010().A0000010(aCredKey, aChannelCfg);
    }

    synchronized void applyUpdate(A1011100 pinKeys, String pinBlock) {
        this.service.A0000010().A0000010(pinKeys, pinBlock);
    }

    // Session
    synchronized void startSession() {
        // The session call runs under the gate like the other queued tasks, so it waits for
        // finishRun while another task holds the permit.
        runSerialized(new Runnable() {
            @Override
            public void run() {
                decodeInts(new int[]{}, 19).intern();
                SerialCardManager.this.service.A0000010().A0111100();
            }
        });
    }

    synchronized void resetState() {
        // Like startSession, this waits in the queue while an earlier task still holds the permit.
        runSerialized(new Runnable() {
            @Override
            public void run() {
                decodeResetString('\u5136', 0, 21).intern();
                SerialCardManager.this.service.A0000010().A0000010();
            }
        });
    }

    synchronized void activateCard(final A1001011 aCard) {
        // The CardNotifyTask calls A0100001 on the card once the gate lets it run.
        runSerialized(new CardNotifyTask(this, aCard));
    }

    static char[] keyChars;
    static long keyLong;

    /**
     * Reads aLen chars of keyChars starting at aOff, XORing each with j * keyLong and aKey and
     * keeping the low 16 bits. keyChars must hold at least aOff + aLen entries; for the call
     * decodeString('\0', 78, 3) the chars come from keyChars[78] through keyChars[80].
     */
    private static String decodeString(char aKey, int aOff, int aLen) {
        char[] r = new char[aLen];
        for (int j=0; j< aLen; j++) {
            r[j] = (char) (keyChars[aOff+j]^(j*keyLong)^aKey);
        }
        return new String(r);
    }

    private static int[] sessionKey = {};

    // Decodes pairs of ints as blocks of four chars
    private static String decodeInts(int[] aData, int aLen) {
        // Each int carries two chars, high 16 bits first, so a pair of ints forms one four-char
        // block for BlockCipher.process. aData needs an even length, and aLen may be at most twice
        // that length; ten ints give twenty chars, and an aLen of 19 keeps nineteen of them.
        char[] block = new char[4];
        char[] out = new char[aData.length << 1];
        // The clone keeps sessionKey itself unchanged, whatever process does to its key argument.
        int[] key = sessionKey.clone();
        for (int i = 0; i < aData.length; i += 2) {
            block[0] = (char) (aData[i] >> 16);
            block[1] = (char) aData[i];
            block[2] = (char) (aData[i + 1] >> 16);
            block[3] = (char) aData[i + 1];
            BlockCipher.process(block, key, false);
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, aLen);
    }

    private static char[] resetKeyChars = {};
    private static long resetKeyLong = 4350143025385144569L;

    /**
     * Same scheme as decodeString, with its own table resetKeyChars and key resetKeyLong.
     */
    private static String decodeResetString(char aKey, int aOff, int aLen) {
        char[] r = new char[aLen];
        for (int j = 0; j < aLen; j++) {
            r[j] = (char) (resetKeyChars[aOff + j] ^ (j * resetKeyLong) ^ aKey);
        }
        return new String(r);
    }

    static int keyInt;
    static byte[] keyBytes;

    /**
     * Builds 7*aCount + 8 bytes. The first is 116 - 4*aBase, and each next one subtracts keyBytes
     * at the following index, beginning at aOff + 5. Each byte keeps the low 8 bits of the running
     * sum, and new String(out, 0) maps each byte to a char from 0 to 255.
     */
    private static String decodeBytes(short aCount, byte aOff, byte aBase) {
        int index = aOff + 4;
        int len = aCount * 7 + 8;
        int pos = 0;
        byte[] table = keyBytes;
        int value = 116 - aBase * 4;
        byte[] out = new byte[len];
        // Without a table the start value is shifted by the offset
        if (table == null) {
            value += -index;
        }
        while (true) {
            out[pos++] = (byte) value;
            if (pos == len) {
                return new String(out, 0);
            }
            index++;
            value += -table[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // pendingTasks is static and final, so it must be assigned exactly once, here. The gate
        // starts with one free permit, so the first runSerialized call runs its task at once.
        initKeyTables();
        initKeyBytes();
        gate = new Semaphore(1);
        pendingTasks = new ArrayList<>();
    }


}
