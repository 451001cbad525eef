/*
 * Handles the two outcomes of an API call on a coupon list screen. On data it shows a notice built
 * from the owner's status text and the event, then has the owner load its list using a
 * four-character string decoded from a static table. On error it signs a request from the error
 * text and the stored filter value, and sends it through the owner's payment client with a nested
 * callback. The static counters stateIndex and nextState are rewritten modulo 128 as the methods
 * run, and their parity picks each branch.
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.ApiClient4;
import app.core.Event;
import app.core.PaymentClient;
import app.core.Request;

class MyCouponListActivity$5 implements ApiClient4.ResultCallback {
    private static int stateIndex = 0;
    private static int nextState = 1;
    private static long cipherKey = 7672011313738637904L;
    private static char[] cipherChars = {'-', '\u6269', '\uc499', '\u26c9'};
    /**
     * The owner supplies the status text, payment client and list loader used by both callbacks.
     */
    final MyCouponListActivity owner;
    /**
     * Passed unchanged as the second argument of buildSignedRequest in onError.
     */
    final String filterValue;

    MyCouponListActivity$5(MyCouponListActivity owner, String filterValue) {
        this.owner = owner;
        this.filterValue = filterValue;
    }

    @Override // app.core.ApiClient4.ResultCallback
    public void onData(Event event) {
        int i = 2 % 2;
        int state = nextState;
        // (s & 7) + (s | 7) equals s + 7, so with nextState 1 this is 8: stateIndex becomes 8 and
        // the even case 2 is taken.
        int mixed = (state & 7) + (state | 7);
        stateIndex = mixed % 128;
        switch (mixed % 2 != 0 ? 'c' : 2) {
            case 2:
                this.owner.showNotice(MyCouponListActivity.getStatusText(this.owner), event);
                break;
            default:
                this.owner.showNotice(MyCouponListActivity.getStatusText(this.owner), event);
                // Always throws ArithmeticException
                int zero = 58 / 0;
                break;
        }
        int i4 = nextState + 39;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {}
        MyCouponListActivity myCouponListActivity = this.owner;
        // intern() returns the pooled instance of the decoded characters.
        String decoded = decodeString(4, '\0', 0).intern();
        int i1 = nextState;
        // ((x | 65) << 1) - (x ^ 65) equals x + 65; for nextState 1 that is 66, which is even, so
        // case 14 runs.
        int i2 = ((i1 | 65) << 1) - (i1 ^ 65);
        stateIndex = i2 % 128;
        switch (i2 % 2 != 0 ? 'N' : 14) {
            case 14:
                MyCouponListActivity.dispatchLoadList(myCouponListActivity, decoded);
                return;
            default:
                MyCouponListActivity.dispatchLoadList(myCouponListActivity, decoded);
                // Always throws NullPointerException
                ((Object) null).hashCode();
                return;
        }
    }

    @Override // app.core.ApiClient4.ResultCallback
    public void onError(String error) {
        int i = 2 % 2;
        int i3 = stateIndex;
        // This works out to stateIndex + 115; from 0 it sets nextState to 115.
        int i1 = ((i3 | 115) << 1) - (i3 ^ 115);
        nextState = i1 % 128;
        if (i1 % 2 == 0) {}
        // The client is fetched twice: the second reference signs the request and the first
        // dispatches it.
        PaymentClient signingClient = MyCouponListActivity.getPaymentClient(this.owner);
        PaymentClient signingClient2 = MyCouponListActivity.getPaymentClient(this.owner);
        String filter = this.filterValue;
        Request request = signingClient2.buildSignedRequest(error, filter);
        MyCouponListActivity$5$1 callback = new MyCouponListActivity$5$1(this);
        // With stateIndex 0 this is 87, which is odd, so the default branch dispatches.
        int i2 = stateIndex + 87;
        nextState = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 0:
                signingClient.dispatch(request, callback);
                // Always throws NullPointerException
                ((Object) null).hashCode();
                break;
            default:
                signingClient.dispatch(request, callback);
                break;
        }
        int i4 = stateIndex + 52 - 1;
        nextState = i4 % 128;
        if (i4 % 2 == 0) {
            // Always throws NullPointerException
            ((Object) null).hashCode();
        }
    }

    /**
     * Each output char is cipherChars[offset + i] XOR (i * cipherKey) XOR xorKey, computed as a
     * long and cut to its low 16 bits by the casts. offset + length must stay within the
     * four-entry table.
     */
    private static String decodeString(int length, char xorKey, int offset) {
        int i = 2 % 2;
        char[] chars = new char[length];
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                return new String(chars);
            }
            // These counter updates do not affect the decoded characters.
            int i4 = stateIndex + 81;
            nextState = i4 % 128;
            if (i4 % 2 == 0) {}
            chars[i2] = (char) (int) (cipherChars[offset + i2] ^ i2 * cipherKey ^ xorKey);
            i2++;
            int i5 = nextState + 37;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {}
            int i6 = 2 % 2;
        }
    }
}
