/*
 * Represents one secure element, reached through an ApduCommand built from a card type and an
 * optional slot, and runs wallet operations through an OtaCipherSession built from the supplied
 * data. processResult, decrypt and encrypt each open the cipher session with checkOpen, make one
 * call, and close the session. When one of these fails, it records an ErrorEvent on the owning
 * SeWallet with its own numeric code. getId caches the element id once it has been fetched.
 * getAppletState classifies the applet from the session's ready, failed, keyGeneration, keyType
 * and keySlot fields.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Locale;

import tw.com.norvato.lib.wallet.ServiceErrorWalletException;

final class SecureElementSession2 implements ErrorEvent.Identifiable {
    private final SeWallet seWallet;
    final ApduCommand apduCommand;
    private String cachedId = null;
    private OtaCipherSession otaCipherSession;
    CardSwitchHandler cardSwitchHandler = null;
    CardInfoProvider cardInfoProvider = null;
    M4Mv2Service m4mv2Service = null;
    M4mAidListener m4mAidListener = null;

    SecureElementSession2(SeWallet service, int uicc, int slot, byte[] data) {
        this.seWallet = service;
        this.apduCommand = ApduCommand.create(uicc, slot);
        otaCipherSession = new OtaCipherSession( this.apduCommand, data);
    }

    SecureElementSession2(SeWallet service, int uicc, byte[] data) {
        this.seWallet = service;
        this.apduCommand = ApduCommand.create(uicc);
        otaCipherSession = new OtaCipherSession( this.apduCommand, data);
    }

    String getShortId() {
        final String id = this.getId();
        // A null id gives "Unknown" and an empty id gives "NoSE"; otherwise the first and last
        // four characters are kept, so "ABCDEF1234" becomes "ABCD...1234".
        if (id == null) return "Unknown";
        else
            return "".equals(id) ? "NoSE" : id.substring(0, 4) + "..." + id.substring(id.length() - 4);
    }

    String getId() {
        if (this.cachedId != null) return this.cachedId;
        else {
            // When the session is not ready, keyGeneration 1 returns null and a failed session
            // returns an empty string, both without trying to open.
            if (!otaCipherSession.ready) {
                if (otaCipherSession.keyGeneration == 1)
                    return null;
                if (otaCipherSession.failed)
                    return "";
            }

            try {
                this.checkOpen();
            } catch (ServiceErrorWalletException e) {
                // a failed open shows up in the session state checked below
            }

            if (otaCipherSession.ready) {
                otaCipherSession.release2();
            }

            if (otaCipherSession.keyGeneration == 1) {
                return null;
            } else {
                // If fetchVersion returns null, the cache stays empty and the next call repeats
                // the open and fetch.
                this.cachedId = otaCipherSession.fetchVersion();
                otaCipherSession.close();
                return this.cachedId;
            }
        }
    }

    private void checkOpen() {
        if (!otaCipherSession.open()) {
            throw new ServiceErrorWalletException((byte) 1, 13);
        }
    }

    /**
     * Opens the given channel and, when that fails, records error code 1 on the wallet.
     */
    boolean checkAccess(CardSession2 channel) {
        if (!channel.open()) {
            this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 1, ErrorCode3.ERROR_ACCESS_WALLET, ""));
            return false;
        } else {
            return true;
        }
    }

    /**
     * With keySlot 1, side 0 is rejected with code 2. Any other side switches the cipher (code 3
     * on failure) and then submits the payload (code 4). Any other keySlot submits the data
     * directly (code 5). Every path after checkOpen closes the session, and checkOpen throws when
     * the session will not open.
     */
    boolean processResult(int side, byte[] data) {
        Object[] logArgs = {side, ByteUtils.toEncodedString(data)};
        this.checkOpen();
        if (otaCipherSession.keySlot == 1) {
            if (side == 0) {
                LogHelper.logError("Error.");
                this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 2, ErrorCode3.ERROR_ACCESS_WALLET, ""));
                otaCipherSession.close();
                return false;
            } else if (!otaCipherSession.changeCipher(side)) {
                this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 3, ErrorCode3.ERROR_ACCESS_WALLET, ""));
                ((OtaCipherSession) this.otaCipherSession).close();
                return false;
            } else {
                boolean result = otaCipherSession.submitPayload(data);
                if (!result)
                    this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 4, ErrorCode3.ERROR_ACCESS_WALLET, ""));
                ((OtaCipherSession) this.otaCipherSession).close();
                return result;
            }
        } else {
            boolean result = ((OtaCipherSession) this.otaCipherSession).submitData(data);
            if (!result)
                this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 5, ErrorCode3.ERROR_ACCESS_WALLET, ""));
            ((OtaCipherSession) this.otaCipherSession).close();
            return result;
        }
    }

    /**
     * A null result is returned to the caller after error code 6 is recorded; encrypt below
     * follows the same steps with code 7.
     */
    byte[] decrypt(byte[] data) {
        (new Object[1])[0] = ByteUtils.toEncodedString(data);
        this.checkOpen();
        data = ((OtaCipherSession) this.otaCipherSession).decryptData(data);
        ((OtaCipherSession) this.otaCipherSession).close();
        if (data == null) {
            this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 6, ErrorCode3.ERROR_ACCESS_WALLET, ""));
        }

        return data;
    }

    byte[] encrypt(byte[] data) {
        (new Object[1])[0] = ByteUtils.toEncodedString(data);
        this.checkOpen();
        data = ((OtaCipherSession) this.otaCipherSession).encryptData(data);
        ((OtaCipherSession) this.otaCipherSession).close();
        if (data == null) {
            this.seWallet.setLastResult(new ErrorEvent(this.seWallet, this, (byte) 7, ErrorCode3.ERROR_ACCESS_WALLET, ""));
        }

        return data;
    }

    /**
     * Unlike decrypt and encrypt, a missing token throws with code 14 instead of recording an
     * error event.
     */
    byte[] readData() {
        this.checkOpen();
        byte[] data = ((OtaCipherSession) this.otaCipherSession).fetchTimestampToken();
        ((OtaCipherSession) this.otaCipherSession).close();
        if (data == null) {
            throw new ServiceErrorWalletException((byte) 1, 14);
        }
        return data;
    }

    /**
     * When the card is not connected, records error 23, logs the carrier name and ICCID for both
     * SIM slots, then reports and throws. An exception while logging is reported and does not stop
     * the throw.
     */
    AppletStatus getAppletState() {
        if (!this.apduCommand.isConnected()) {
            ServiceErrorWalletException e = new ServiceErrorWalletException((byte) 1, 23);
            this.seWallet.setLastResult((ErrorEvent) e.getError());
            try {
                ErrorLogger2.info(String.format(Locale.ENGLISH,
                        "Carrier Name for sim 1:%s", SimInfoHelper.getCarrierName(0)));
                ErrorLogger2.info(String.format(Locale.ENGLISH,
                        "ICCID for sim 1:%s", SimInfoHelper.getSimSerialNumber3(0)));
                ErrorLogger2.info(String.format(Locale.ENGLISH,
                        "Carrier Name for sim 2:%s", SimInfoHelper.getCarrierName(1)));
                ErrorLogger2.info(String.format(Locale.ENGLISH,
                        "ICCID for sim 2:%s", SimInfoHelper.getSimSerialNumber3(1)));
            } catch (Exception ex) {
                ErrorLogger2.report(ex);
            }
            ErrorLogger2.report(e);

            throw e;
        } else {
            // A ready session is opened once so release2 can run; if it cannot be opened, the
            // applet is reported as missing.
            if (otaCipherSession.ready) {
                try {
                    this.checkOpen();
                } catch (ServiceErrorWalletException e) {
                    LogHelper.logError("Applet is not exist.");
                    return AppletStatus.AppletNotExist;
                }

                otaCipherSession.release2();
                otaCipherSession.close();
            }

            if (otaCipherSession.failed)
                return AppletStatus.AppletNotExist;
            // Checks run in this order: failed, then a nonzero keyGeneration, then keyType 2, then
            // any keyType other than 0 or 1.
            if (otaCipherSession.keyGeneration != 0) {
                LogHelper.logError("Applet needs perso.");
                return AppletStatus.NeedPerso;
            }

            if (otaCipherSession.keyType == 2) {
                LogHelper.logError("Applet needs perso.");
                return AppletStatus.NeedPerso;
            }

            switch (otaCipherSession.keyType) {
                case 0:
                    // keyType 0 is rewritten to 1 on the session, so later calls go straight to
                    // the case 1 path.
                    otaCipherSession.keyType = 1;
                    break;
                case 1:
                    break;
                default:
                    LogHelper.logError("Applet with error state.");
                    return AppletStatus.AppletNotExist;
            }

            // keySlot 0 means Normal; any other slot means the applet needs registration.
            if (otaCipherSession.keySlot == 0)
                return AppletStatus.Normal;
            else
                return AppletStatus.NeedRegistration;
        }
    }

    String getIccid() {
        return this.apduCommand.getCardSession().getIccid();
    }

    int getSlot() {
        return this.apduCommand.getSlotNumber();
    }

    @Override
    public byte getType() {
        return 2;
    }

    @Override
    @NonNull
    public String describe() {
        return "se:" + this.getShortId();
    }
}
