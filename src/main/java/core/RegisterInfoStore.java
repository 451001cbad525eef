package core;

/**
 * Holds the card holder data typed into the registration form, in memory, for the registration
 * step that follows. The values are kept as StringBuffers so they can be wiped after use.
 */
public final class RegisterInfoStore {
    private static final RegisterInfoStore INSTANCE = new RegisterInfoStore();

    private StringBuffer phone;
    private StringBuffer name;
    private StringBuffer idNumber;
    private StringBuffer birthday;
    private StringBuffer address;

    private RegisterInfoStore() {
    }

    public static RegisterInfoStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUserInfo(StringBuffer phone, StringBuffer name, StringBuffer idNumber,
            StringBuffer birthday, StringBuffer address) {
        this.phone = phone;
        this.name = name;
        this.idNumber = idNumber;
        this.birthday = birthday;
        this.address = address;
    }
}
