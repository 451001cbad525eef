/*
 * Receives the outcome of an ApiClient4 request for a PointProductInfoActivity. onData passes a
 * flag to access$3600, then forwards the event to handleEvent along with the activity's
 * access$2300 value. onError sends a new request through the activity's access$3300 client. That
 * request is built from access$3900, the error text and the stored value, and its reply goes to a
 * PointsRequestCallback wrapping this instance.
 */
package app.core;

class PointsLoadCallback implements ApiClient4.ResultCallback {
    // Counters mixed into the control flow; they pick the branches below.
    private static int lastState = 0;
    private static int nextState = 1;
    final String value;
    final PointProductInfoActivity outer;

    PointsLoadCallback(PointProductInfoActivity receiver, String value) {
        this.outer = receiver;
        this.value = value;
    }

    @Override
    public void onData(Event event) {
        int i = 2 % 2;
        int i1 = nextState + 63;
        lastState = i1 % 128;
        // nextState starts at 1 and is only read in this class. So nextState + 63 gives 64, which
        // is even, and the else branch passes false.
        if (i1 % 2 != 0) {
            PointProductInfoActivity.access$3600(this.outer, true);
        } else {
            PointProductInfoActivity.access$3600(this.outer, false);
        }
        this.outer.handleEvent(PointProductInfoActivity.access$2300(this.outer), event);
        int i2 = nextState + 49;
        lastState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onError(String str) {
        String str2;
        String str3;
        lastState = (nextState + 59) % 128;
        int i1 = nextState + 53;
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            str2 = PointProductInfoActivity.access$3900(this.outer);
            str3 = this.value;
            int i2 = 65 / 0;
        } else {
            str2 = PointProductInfoActivity.access$3900(this.outer);
            str3 = this.value;
        }
        PointProductInfoActivity.access$3300(this.outer).send(PointProductInfoActivity.access$3300(this.outer).buildRequest("", str2, str, str3), new PointsRequestCallback(this));
        int i3 = nextState + 50 - 1;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
