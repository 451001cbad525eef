package app.core;

public class CardUpdateTask extends AsyncRequestTask {
    // Lookup table, shift and input selection used by decodeString.
    private static char[] decodeTable = {};
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static int decodeShift = 285;
    private CardData cardData;

    /**
     * Sets mode 3 and caches getResultCode() in charTable, and every SettingsStore3 call in this
     * class then uses that value as its id; cardData is assigned last, after the parent
     * constructor has run.
     */
    CardUpdateTask(CardData cardData) {
        super(cardData);
        this.cardData = null;
        this.mode = 3;
        this.charTable = getResultCode();
        this.cardData = cardData;
    }

    /**
     * Static, so it needs no task instance; it removes the entry for the given id through a fresh
     * SettingsStore3.
     */
    static void setStep(int i) {
        SettingsStore3 settingsStore3 = new SettingsStore3();
        settingsStore3.removeEntry2(i);
    }

    @Override
    void onFailure() {
        // The parent's failure handling runs before the stored state is written.
        super.onFailure();
        updateState(false);
    }

    @Override
    void onSuccess() {
        super.onSuccess();
        updateState(true);
    }

    /**
     * Writes state 4 on success and state 41 on failure under this task's id, so the two outcomes
     * stay distinguishable in the store.
     */
    void updateState(boolean success) {
        SettingsStore3 settingsStore3 = new SettingsStore3();
        int id = this.charTable;
        settingsStore3.setState(id, success ? 4 : 41);
    }

    void compare2() {
        SettingsStore3 settingsStore3 = new SettingsStore3();
        int i = this.charTable;
        settingsStore3.removeText(i);
        // Ids 1 and 2 also carry extra text that has to go.
        if (this.charTable == 1 || this.charTable == 2) {
            settingsStore3.removeExtraText(this.charTable);
        }
    }

    /**
     * Stops the task through the parent first, then clears any loaded entry for this task's id.
     */
    public void cancel() {
        super.stopTask();
        resetLoadedEntry();
    }

    void resetLoadedEntry() {
        SettingsStore3 settingsStore3 = new SettingsStore3();
        int ratingValue3 = this.charTable;
        // The check uses this task's id, but the deletion is called with -1 rather than that id.
        if (settingsStore3.isLoaded(ratingValue3)) {
            settingsStore3.deleteEntry(-1);
        }
    }

    @Override
    public boolean checkState(ApiError.ErrorDetail errorDetail) {
        if (super.checkState(errorDetail)) {
            return true;
        }
        boolean verified = this.session.verify(errorDetail);
        String format = String.format(decodeString(127, new byte[0], (char[]) null, (int[]) null).intern(),
                verified, this.finished);
        ErrorReporter.handleCardError(errorDetail, format);
        if (!verified) {
            return true;
        }
        if (checkCardStatus(errorDetail)) {
            return true;
        }
        SettingsStore3 settingsStore3 = new SettingsStore3();
        return !settingsStore3.isReady(this.charTable);
    }

    /**
     * Returns the stored entry only when its label is non-empty, otherwise null; getLabel must not
     * return null, since equals is called on its result.
     */
    public ConfigStore getConfig() {
        SettingsStore3 settingsStore3 = new SettingsStore3();
        String label = settingsStore3.getLabel(this.charTable);
        if (!label.equals("")) {
            return settingsStore3.getEntry(this.charTable);
        }
        return null;
    }

    /**
     * Reports the error on every path and returns true only when the session manager maps
     * this.message to COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY; a null cardData or an unmapped message
     * returns false.
     */
    public boolean checkCardStatus(ApiError.ErrorDetail errorDetail) {
        if (this.cardData == null) {
            String message = new StringBuilder()
                    .append(decodeString(127, new byte[0], (char[]) null, (int[]) null).intern())
                    .append(this.finished)
                    .toString();
            ErrorReporter.handleCardError(errorDetail, message);
            return false;
        }
        CardEventCode errorCode = SessionManager2.getInstance().getErrorCode(this.message);
        if (errorCode == null) {
            String message = new StringBuilder()
                    .append(decodeString(127, new byte[0], (char[]) null, (int[]) null).intern())
                    .append(this.finished)
                    .toString();
            ErrorReporter.handleCardError(errorDetail, message);
            return false;
        }
        // Any other mapped code is reported with its name and the finished flag, and returns
        // false.
        if (errorCode != CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY) {
            String format = decodeString(127, new byte[0], (char[]) null, (int[]) null).intern();
            ErrorReporter.handleCardError(errorDetail, String.format(format, errorCode.name(), this.finished));
            return false;
        }
        String format = decodeString(127, new byte[0], (char[]) null, (int[]) null).intern();
        ErrorReporter.handleCardError(errorDetail, String.format(format, errorCode.name(), this.finished));
        return true;
    }

    // Reads the input back to front and maps each value through the lookup table.
    private static String decodeString(int key, byte[] bytes, char[] chars, int[] ints) {
        char[] table = decodeTable;
        int shift = decodeShift;
        // useByteInput is tested first, so while it is true the chars and ints arguments are never
        // read.
        if (useByteInput) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[bytes[length - 1 - index] + key] - shift);
            }
            return new String(result);
        }
        if (useCharInput) {
            int length = chars.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (table[chars[length - 1 - index] - key] - shift);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (table[ints[length - 1 - index] - key] - shift);
        }
        return new String(result);
    }

}
