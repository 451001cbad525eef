/*
 * Callback that writes each reported value into target, placing error values in its alias and
 * results in its additionalData, while getId returns label. target must be set before either
 * callback fires. Two shared static counters are stepped modulo 128 on every call.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

final class ProvisionRecord implements ResultCallback, TokenReference {
    private static int environment = 0;
    private static int finished = 1;
    String pendingId;
    String pendingToken;
    String label;
    OtpTokenInfo target;

    @Override
    public String getId() {
        int next = finished + 51;
        environment = next % 128;
        String result = label;
        int step = environment + 121;
        finished = step % 128;
        return result;
    }

    @Override
    public void onError(String value) {
        int next = environment + 21;
        finished = next % 128;
        target.alias = value;
    }

    @Override
    public void onResult(String value) {
        int next = finished + 19;
        environment = next % 128;
        target.additionalData = value;
        if (next % 2 != 0) {
            ((ProvisionRecord) null).superHashCode();
        }
        int step = environment + 3;
        finished = step % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
