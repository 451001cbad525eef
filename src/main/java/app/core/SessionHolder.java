/*
 * Lazy singleton that wraps one Session2, taken from Logger5 under the class's simple name, and
 * gates writes on a static opened flag. open starts the session and sets the flag, send writes
 * only while the flag is set, and reset shuts the session down and clears the flag. close closes
 * the session when the flag is set but does not clear it. Call open before send, since messages
 * sent earlier are dropped with no error.
 */
package app.core;

public class SessionHolder {

    private static SessionHolder instance = null;
    // Control-flow counters; some parities deliberately raise runtime exceptions.
    private static int flowCounter;
    private Session2 session;
    private static final String TAG = SessionHolder.class.getSimpleName();
    private static boolean opened;
    private static int flowSeed;

    static {
        flowCounter = 0;
        flowSeed = 1;
        // With flowSeed 1, i is 116, so flowCounter starts at 116 and opened starts false.
        int i = flowSeed + 116 - 1;
        flowCounter = i % 128;
        opened = i % 2 != 0;
    }

    /**
     * Builds the holder on the first call; later calls return that same object.
     */
    public static SessionHolder getInstance() {
        int i = 2 % 2;
        int next = (flowSeed ^ 47) + ((flowSeed & 47) << 1);
        flowCounter = next % 128;
        if (instance == null) {
            instance = new SessionHolder();
        }
        SessionHolder sessionHolder = instance;
        int after = ((flowCounter | 21) << 1) - (flowCounter ^ 21);
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((SessionHolder) null).hashCode();
        }
        return sessionHolder;
    }

    private SessionHolder() {
        // The session is fetched once here, so every later call on this holder uses the same
        // Session2.
        this.session = Logger5.getInstance().getPair().getSession(TAG);
    }

    public void open() {
        int i = 2 % 2;
        int next = ((flowCounter | 37) << 1) - (flowCounter ^ 37);
        flowSeed = next % 128;
        this.session.open();
        // Set only after session.open returns, so if open throws the flag stays as it was.
        opened = true;
        int after = flowSeed + 71;
        flowCounter = after % 128;
        int parity = after % 2;
    }

    public void close() {
        int i = 2 % 2;
        int next = flowSeed + 68 - 1;
        flowCounter = next % 128;
        // Returns without closing when open has not run or reset has cleared the flag.
        if (!opened) {
            return;
        }
        int after = flowCounter + 50 - 1;
        flowSeed = after % 128;
        this.session.close();
        if (after % 2 == 0) {
            ((SessionHolder) null).hashCode();
        }
        int last = flowSeed + 48 - 1;
        flowCounter = last % 128;
        int parity = last % 2;
    }

    public void send(String message) {
        int i = 2 % 2;
        int next = flowCounter + 111;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // While the flag is false the message is dropped with no error.
        if (opened) {
            int after = flowSeed + 1;
            flowCounter = after % 128;
            this.session.write(message);
            if (after % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i3 = 2 % 2;
        }
        int last = (flowSeed ^ 111) + ((flowSeed & 111) << 1);
        flowCounter = last % 128;
        int parity = last % 2;
    }

    public void reset() {
        int i = 2 % 2;
        int next = (flowSeed & 85) + (flowSeed | 85);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int zero = 30 / 0;
        }
        if (!opened) {
            return;
        }
        // After shutdown and clearing the flag, send and close leave the session alone until open
        // is called again.
        this.session.shutdown();
        opened = false;
        int after = (flowCounter & 47) + (flowCounter | 47);
        flowSeed = after % 128;
        int i2 = 2 % 2;
    }
}
