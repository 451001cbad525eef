/*
 * Relays the result of an ApiClient4 request to a MainThreadDispatcher, keyed by the BaseLoader
 * session's mode. On error, the text is stored under AppConfig2.appId: in a new Bundle when the
 * mode equals 268435456, otherwise on the session, which is then marked pending and posted itself.
 * On data, the event is posted directly. Two static counters, shared by all instances, are
 * rewritten on every call, and only their parity selects a branch.
 */
package app.core;

import android.os.Bundle;

class MessageForwarder implements ApiClient4.ResultCallback {
    private MainThreadDispatcher sender;
    private BaseLoader session;
    private static int internalCounter = 0;
    private static int offset = 1;

    MessageForwarder(final MainThreadDispatcher sender, final BaseLoader session) {
        super();
        this.sender = sender;
        this.session = session;
    }

    @Override
    public void onError(String errorText) {
        offset = (internalCounter + 91) % 128;

        int tag = session.getMode();
        if (offset % 2 == 0) {
            // throws NullPointerException
            ((MessageForwarder) null).hashCode();
        }

        if (tag == 268435456) {
            int key = tag;
            Bundle data = new Bundle();

            data.putString(AppConfig2.appId, errorText);
            // (c|75)*2 - (c^75) equals c+75, so offset becomes (internalCounter+75)%128; both
            // branches post the same message.
            offset = (((internalCounter | 75) << 1) - (internalCounter ^ 75)) % 128;

            if (offset % 2 == 0) {
                sender.postMessage(key, true, data);
            } else {
                sender.postMessage(key, true, data);
            }

        } else {
            int key = tag;

            session.putArgument(AppConfig2.appId, errorText);
            // This expression equals internalCounter+9, and both branches call markPending, so the
            // session is always marked pending before it is posted.
            offset = ((internalCounter ^ 9) + ((internalCounter & 9) << 1)) % 128;

            if (offset % 2 == 0) {
                session.markPending();
            } else {
                session.markPending();
            }

            offset = ((internalCounter ^ 35) + ((internalCounter & 35) << 1)) % 128;

            if (offset % 2 == 0) {
                // no-op
            }

            sender.postMessage(key, true, session);

            // This value is overwritten at the end of onError before anything reads it.
            internalCounter = ((offset & 123) + (offset | 123)) % 128;
        }

        internalCounter = (offset + 117) % 128;
        if (internalCounter % 2 != 0) {
            // throws NullPointerException
            ((MessageForwarder) null).hashCode();
        }
    }

    @Override
    public void onData(Event event) {
        internalCounter = (offset + 111) % 128;
        // The flag passed to postMessage is false when (offset+111)%128 is even; starting from
        // offset 1 this gives 112, so the flag is false.
        boolean cond = ((internalCounter % 2 != 0) ? false : true);
        if (cond) {
            sender.postMessage(session.getMode(), false, event);
        } else {
            sender.postMessage(session.getMode(), true, event);
        }
        internalCounter = (offset + 39) % 128;
        if (internalCounter % 2 != 0) {
            // throws ArithmeticException
            int trap = 8 / 0;
        }
    }
}
