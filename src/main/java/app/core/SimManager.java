/*
 * Gives APDU access to SIM-based secure elements. startService must run first: it starts the
 * secure element service that matches the platform, creates the shared ReaderCache and registers
 * for SIM state changes. The cache reports reader counts and presence changes to listener on the
 * shared task queue. getInstance then opens a session for a slot, transceive opens a logical
 * channel by AID, and transmit sends commands on that channel.
 */
package app.core;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class SimManager extends ApduCommand {
    /**
     * Shared by all instances. It is created once, either when the service source is built or when
     * the service first reports readiness, whichever comes first under the class lock.
     */
    private static ReaderCache cache;
    /**
     * Single queue on which service startup, service callbacks and all listener notifications run.
     */
    private static TaskQueue serviceExecutor = new TaskQueue("openMobileManagement");
    /**
     * Per-slot instances. An entry is set to null when its card is reported absent, so the next
     * getInstance builds a new one.
     */
    private final static LongKeyMap<SimManager> instances = new LongKeyMap<>();
    private SessionWrapper session = null;
    private ChannelBase channel = null;
    /**
     * Slot of the SIM whose ICCID is the current identifier, between 0 and slotCount - 1 once
     * selectFirstSim succeeds.
     */
    private int channelIndex = 0;
    /**
     * Read once per instance at construction, so this instance does not count SIMs activated
     * later.
     */
    private final int slotCount = SimInfoHelper.getActiveSimCount();

    /**
     * Queues service startup. Without the phone state permission it logs and stops, leaving the
     * cache unset, so reader counts read 0 and getInstance returns null.
     */
    static void startService() {
        serviceExecutor.submitTask("startService", new Runnable() {
            @Override
            public void run() {
                LogHelper.runSafely(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppPackageInfo.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                            LogHelper.logError("Need permission:%s to access swp sim", Manifest.permission.READ_PHONE_STATE);
                            return;
                        }
                        // Relays cache events to listener on the queue, always with slot 1. Error,
                        // OTA, card response and channel-closed events are dropped.
                        final SecureElementListener callback = new SecureElementListener() {
                            @Override
                            public void onError(int slot, @NonNull ErrorCode error) {
                            }

                            @Override
                            public void onReaderStatus(int slot, final int readerCount) {
                                serviceExecutor.submitTask("callback-count", new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onReaderStatus(1, readerCount);
                                    }
                                }, null);
                            }

                            @Override
                            public void onSelectResult(int slot, final int readerIndex, final boolean present) {
                                // Forgetting the instance for an absent card makes getInstance
                                // open a fresh session once the card returns.
                                if (!present) {
                                    synchronized (instances) {
                                        instances.put(readerIndex, null);
                                    }
                                }
                                serviceExecutor.submitTask("callback-present", new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSelectResult(1, readerIndex, present);
                                    }
                                }, null);
                            }

                            @Override
                            public void onOtaProgress(int slot, int readerIndex, @NonNull String instance, @NonNull String hash, @NonNull String step) {
                            }

                            @Override
                            public void onCardResponse(int slot, int readerIndex, @NonNull String apdu, @NonNull String response) {
                            }

                            @Override
                            public void onChannelClosed(int slot, int readerIndex) {
                            }
                        };
                        ReaderSource.ServiceListener serviceListener = new ReaderSource.ServiceListener() {
                            @Override
                            public void onReaderReady(final ReaderSource reader) {
                                LogHelper.runSafely(new Runnable() {
                                    @Override
                                    public void run() {
                                        serviceExecutor.submitTask("startService.serviceConnected", new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null source means the service failed to connect,
                                                // which is reported as ERROR_STARTING_SERVICE.
                                                if (reader == null) {
                                                    serviceExecutor.submitTask("callback-count", new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            listener.onError(1, SecureElementListener.ErrorCode.ERROR_STARTING_SERVICE);
                                                        }
                                                    }, null);
                                                    return;
                                                }

                                                // The cache may already exist from the construction
                                                // path below; the class lock makes sure only one is
                                                // created.
                                                synchronized (SimManager.class) {
                                                    if (cache == null) {
                                                        cache = new ReaderCache(reader, callback);
                                                    }
                                                }

                                                // Refreshes here because a cache built before
                                                // connection skips its first scan when the service
                                                // did not yet report connected.
                                                cache.refresh();

                                                // Rescans presence on each SIM_STATE_CHANGED
                                                // broadcast whose "ss" extra is LOADED or ABSENT,
                                                // but only while the service reports connected. A
                                                // failure during the rescan is reported as
                                                // ERROR_QUERY_SECURE_ELEMENT. A new receiver is
                                                // registered each time a non-null source reports
                                                // ready.
                                                BroadcastReceiver receiver = new BroadcastReceiver() {
                                                    @Override
                                                    public void onReceive(final Context context, final Intent intent) {
                                                        if (!cache.isAvailable()) {
                                                            return;
                                                        }
                                                        serviceExecutor.submitTask("SIM_STATE_CHANGED.onReceive", new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                                                                    final String stateExtra = intent.getStringExtra("ss");
                                                                    if ("LOADED".equals(stateExtra) || "ABSENT".equals(stateExtra)) {
                                                                        cache.refresh();
                                                                    }
                                                                }
                                                            }
                                                        }, new TaskQueue.ErrorHandler() {
                                                            @Override
                                                            public void onError(@NonNull Throwable ex) {
                                                                serviceExecutor.submitTask("callback-count", new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        listener.onError(1, SecureElementListener.ErrorCode.ERROR_QUERY_SECURE_ELEMENT);
                                                                    }
                                                                }, null);
                                                            }
                                                        });
                                                    }
                                                };

                                                ((Context) EnvironmentInfo.getContext()).registerReceiver(receiver, new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));
                                            }
                                        }, null);
                                    }
                                });
                            }
                        };

                        final ReaderSource service;

                        // API 28 and up use the platform OMAPI service, and older releases use the
                        // org.simalliance binding. On 28 and up, the presence of the old binding
                        // class is only recorded.
                        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                            if (ClassChecker.isClassPresent("org.simalliance.openmobileapi.SEService")) {
                                ErrorReporter.logValue("seek_for_android_in_P", true);
                            }
                            service = new AndroidService(serviceListener, serviceExecutor);
                        } else {
                            service = new SimalService(serviceListener);
                        }

                        // Creating the cache here gives the static queries a cache before
                        // connection; its constructor scans only if the service already reports
                        // connected.
                        synchronized (SimManager.class) {
                            if (cache == null) {
                                cache = new ReaderCache(service, callback);
                            }
                        }
                    }
                });
            }
        }, new TaskQueue.ErrorHandler() {
            // Any uncaught startup failure is logged and reported to listener as
            // ERROR_STARTING_SERVICE.
            @Override
            public void onError(@NonNull Throwable ex) {
                ErrorReporter.logException(ex);
                serviceExecutor.submitTask("callback-count", new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(1, SecureElementListener.ErrorCode.ERROR_STARTING_SERVICE);
                    }
                }, null);
            }
        });
    }

    /**
     * Keeps the reader list and the last known card presence per reader, so that only changes are
     * reported. Every query method calls refresh first, so each query reads the readers again and
     * may fire presence callbacks.
     */
    static class ReaderCache {
        private final ReaderSource provider;
        private final SecureElementListener callback;
        private CardAccess[] readers;
        private Boolean[] presence;

        private ReaderCache(@NonNull ReaderSource provider, @NonNull SecureElementListener callback) {
            this.provider = provider;
            this.callback = callback;
            if (provider.checkAvailable()) {
                refresh();
            }
        }

        /**
         * The first call stores the readers and reports the count and each reader's presence;
         * later calls report only readers whose presence changed. If the count differs, e.g. 2
         * cached and 3 now, the cache is cleared and rebuilt through the first-call path, so all
         * three are reported again. Zero readers gives empty arrays and a count of 0.
         */
        synchronized void refresh() {
            CardAccess[] newReaders = provider.getReaders();
            int readerCount = newReaders.length;
            if (readers == null) {
                // copy the initial readers array.
                readers = new CardAccess[readerCount];
                System.arraycopy(newReaders, 0, readers, 0, readerCount);

                presence = new Boolean[readerCount];
                callback.onReaderStatus(1, readerCount);
                for (int slotNumber = 0; slotNumber < readerCount; slotNumber++) {
                    boolean cardPresent = newReaders[slotNumber].isAvailableSafely();
                    presence[slotNumber] = cardPresent;
                    callback.onSelectResult(1, slotNumber, cardPresent);
                }
            } else {
                if (readers.length != readerCount) {
                    ErrorReporter.logWarning("reader size does not equal to cache");
                    readers = null;
                    refresh();
                } else {
                    for (int slotNumber = 0; slotNumber < readerCount; slotNumber++) {
                        boolean currentPresent = newReaders[slotNumber].isAvailableSafely();
                        //Card insert or removed.
                        if (presence[slotNumber] != currentPresent) {
                            presence[slotNumber] = currentPresent;
                            callback.onSelectResult(1, slotNumber, currentPresent);
                        }
                    }
                }
            }
        }

        synchronized CardAccess getReader(int slotNumber) {
            refresh();
            if (readers != null && readers.length > slotNumber) {
                return readers[slotNumber];
            }
            return null;
        }

        synchronized int getReaderCount() {
            refresh();
            if (readers == null) {
                return 0;
            }
            return readers.length;
        }

        /**
         * Returns the first index with a card present, e.g. presence false, true gives 1. With no
         * card present, or no readers, it returns 0, the same as when slot 0 holds the card.
         */
        synchronized int getFirstPresentIndex() {
            refresh();
            if (readers == null) {
                return 0;
            }
            for (int i = 0; i < presence.length; i++) {
                if (presence[i]) {
                    return i;
                }
            }
            return 0;
        }

        synchronized boolean isPresentAt(int slotNumber) {
            refresh();
            // Out-of-range slots and entries not yet scanned count as absent.
            if (presence == null || presence.length <= slotNumber || presence[slotNumber] == null) {
                return false;
            }
            return presence[slotNumber];
        }

        /**
         * Does not refresh; only checks the service connection.
         */
        boolean isAvailable() {
            return provider.checkAvailable();
        }
    }

    /**
     * Returns 0 both when the service was never started and when it is not connected.
     */
    static int getReaderCount() {
        if (cache == null || !cache.isAvailable()) {
            return 0;
        }
        return cache.getReaderCount();
    }

    static int getFirstPresentIndex() {
        if (cache != null && cache.isAvailable()) {
            return cache.getFirstPresentIndex();
        }
        return 0;
    }

    /**
     * Holds the class lock across lookup and session opening, so concurrent calls for one slot
     * share one instance. The instance stays in the map even when its session fails, and a later
     * call retries the open on it.
     */
    @Nullable
    static SimManager getInstance(int slotIndex) {
        synchronized (SimManager.class) {
            SimManager instance = null;
            synchronized (instances) {
                if (instances.size() > slotIndex) {
                    instance = instances.get(slotIndex);
                }
                if (instance == null) {
                    instance = new SimManager(slotIndex);
                    instances.put(slotIndex, instance);
                }
            }
            if (instance.openSession()) {
                return instance;
            }
            LogHelper.logError("OpenMobile initService error");
        }
        return null;
    }

    private SimManager(int slotIndex) {
        super(1, slotIndex);
    }

    /**
     * A session that already exists returns true at once, without another SIM selection. Otherwise
     * success needs the cache, a reader at this slot with a card present, an opened session and an
     * active SIM with an ICCID. A session opened here is kept even if no ICCID is found, so the
     * next call returns true.
     */
    private synchronized boolean openSession() {
        if (session != null) {
            return true;
        }
        if (cache == null) {
            return false;
        }
        CardAccess card = cache.getReader(slotIndex);
        if (card == null) {
            return false;
        }
        if (!card.isAvailableSafely()) {
            return false;
        }

        try {
            session = card.openSession();
        } catch (IOException ex) {
            return false;
        }

        if (session == null) {
            return false;
        }
        return selectFirstSim();
    }

    @Override
    protected byte[] transceive(@NonNull byte[] commandApdu, byte cdata) {
        // isValid() reports whether the session is closed, so this returns null when there is no
        // session or it has been closed.
        if (session == null || session.isValid()) {
            return null;
        }
        // Only one logical channel is kept; the previous one is closed before a new one opens.
        if (channel != null) {
            closeChannel();
        }
        // The command bytes serve as the AID and cdata as P2 for the select.
        channel = session.openChannel(commandApdu, cdata);
        if (channel == null) {
            // A failed open is reported as the NOT_FOUND status words; a channel with no select
            // response is reported as OK_STATUS.
            return StatusWords.NOT_FOUND;
        }
        byte[] result = channel.getSelectResponseSafely();
        if (result == null) {
            return StatusWords.OK_STATUS;
        }
        return result;
    }

    @Override
    protected byte[] transmit(@NonNull byte[] commandApdu) {
        // Needs a channel opened by transceive; otherwise it logs and returns null.
        if (channel == null || channel.isClosedSafely()) {
            ErrorReporter.logWarning("Channel is not opened.");
            return null;
        }
        return channel.transmitSafely(commandApdu);
    }

    @Override
    protected void closeChannel() {
        try {
            if (channel != null && !channel.isClosedSafely()) {
                channel.closeSafely();
            }
        } catch (Exception ignore) {
            // Ignore close errors.
        } finally {
            // Cleared even if closing throws, so later calls never reuse a closed or half-closed
            // channel.
            channel = null;
        }
    }

    @Override
    public String describe() {
        return "OpenMobile#" + slotIndex;
    }

    @Override
    protected boolean check() {
        // Uses the cache's refreshed presence for this slot, so the check may fire presence
        // callbacks.
        return cache != null && cache.isPresentAt(slotIndex);
    }

    /**
     * Moves to the next SIM slot and uses its ICCID as the identifier. With slotCount 2 and
     * channelIndex 0 it moves to 1; at channelIndex 1 it returns false. The index is advanced even
     * when the new slot has no ICCID and false is returned.
     */
    public boolean selectNextSim() {
        if (slotCount == channelIndex + 1) {
            return false;
        } else {
            channelIndex++;
            String iccid = SimInfoHelper.getSimSerialNumber(channelIndex);
            if (iccid == null) {
                return false;
            }
            identifier = new WalletIdentifier(WalletIdentifier.IdentifierKind.ICCID, iccid);
            return true;
        }
    }

    /**
     * Picks the lowest slot with an ICCID. For example, if slot 0 has none and slot 1 has one,
     * channelIndex becomes 1. If no slot has one, it logs and returns false, leaving channelIndex
     * and identifier unchanged.
     */
    public boolean selectFirstSim() {
        String firstSimCardIccid = null;
        int index = 0;
        for (; index < slotCount; index++) {
            String id = SimInfoHelper.getSimSerialNumber(index);
            if (id != null) {
                firstSimCardIccid = id;
                break;
            }
        }
        if (index == slotCount) {
            LogHelper.logError("no iccid found");
            return false;
        }

        channelIndex = index;
        identifier = new WalletIdentifier(WalletIdentifier.IdentifierKind.ICCID, firstSimCardIccid);
        return true;
    }
}
