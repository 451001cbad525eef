/*
 * Handles results from a ResultProvider on behalf of a ProductSendActivity. When onError gets a
 * string, it reads the text of two EditText fields from the activity and builds a Request from
 * them, the error string and the extra string held since construction. It then sends that Request
 * through an ApiClient6, with a new TextInputResultCallback wrapping this listener. When onData
 * gets an event, it passes the event, with a string read from the activity, to the activity's
 * handleEvent. Both callbacks update two static counters and choose a branch from the parity of
 * each new value, and rethrow lets any Throwable leave them without a throws clause.
 */
package app.core;

import android.text.Editable;
import android.widget.EditText;

class TextInputListener implements ResultProvider.Listener {
    /**
     * Static counters shared by every instance and both callbacks; each update stores a small
     * positive sum % 128, so both stay in 0..127, and the parity of the sum picks a switch case.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Owning activity, read for the API client, both input fields and the string passed to
     * handleEvent.
     */
    final ProductSendActivity activity;
    /**
     * Passed unchanged as the last argument of every request built in onError.
     */
    final String extra;

    /**
     * Only stores the two arguments; plain field assignments cannot throw, so the labelled block
     * always ends at the return.
     */
    TextInputListener(ProductSendActivity u, String s) {
        RuntimeException e;
        l1: {
            try {
                activity = u;
            } catch (RuntimeException e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    extra = s;
                } catch (RuntimeException e1) {
                    e = e1;
                    break l1;
                }
            } catch (IllegalStateException e1) {
                throw e1;
            }
            return;
        }
        throw e;
    }

    @Override
    public void onError(String s) {
        try {
            int guard = 2 % 2;
            // With the starting counters, stateA 0 gives 125, so stateB becomes 125.
            int v1 = stateA + 125;
            stateB = v1 % 128;
            if (v1 % 2 == 0) {
            }
            // Client that sends the request; the client that builds it is fetched again inside
            // each branch below.
            ApiClient6 b = ProductSendActivity.access$3600(activity);
            ProductSendActivity u = activity;
            // This is stateA + 91; with stateA 0 it is 91, which is odd, so the switch takes the
            // default case.
            int v2 = stateA + 92 - 1;
            stateB = v2 % 128;
            Exception e;
            l1: {
                RuntimeException e1;
                l2: {
                    ApiClient6 b1;
                    Editable text;
                    switch (v2 % 2 == 0 ? 27 : 98) {
                        // Reached only when v2 is even; it does the same reads as the default
                        // case, and then the superHashCode call ends this path by throwing.
                        case 27:
                            {
                                try {
                                    b1 = ProductSendActivity.access$3600(u);
                                } catch (ClassCastException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                ProductSendActivity u1;
                                try {
                                    u1 = activity;
                                } catch (Exception e2) {
                                    e = e2;
                                    break l1;
                                }
                                EditText text1;
                                try {
                                    try {
                                        text1 = ProductSendActivity.access$3300(u1);
                                    } catch (Exception e2) {
                                        e = e2;
                                        break l1;
                                    }
                                } catch (NullPointerException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                try {
                                    try {
                                        try {
                                            text = text1.getText();
                                        } catch (Exception e2) {
                                            e = e2;
                                            break l1;
                                        }
                                    } catch (NullPointerException e2) {
                                        e1 = e2;
                                        break l2;
                                    }
                                } catch (IllegalStateException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                try {
                                    ((TextInputListener) null).superHashCode();
                                    break;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        // Usual path: fetches the client that builds the request and the text of
                        // the first input field from access$3300.
                        default:
                            {
                                try {
                                    b1 = ProductSendActivity.access$3600(u);
                                } catch (IllegalArgumentException e2) {
                                    e = e2;
                                    break l1;
                                }
                                text = ProductSendActivity.access$3300(activity).getText();
                                break;
                            }
                    }
                    // Continuing the trace, stateB 125 gives 142, stateA becomes 14, and the even
                    // value selects the default case below.
                    int v3 = stateB + 17;
                    stateA = v3 % 128;
                    String s1;
                    Editable text1;
                    switch (v3 % 2 != 0 ? 46 : 33) {
                        // Taken only when v3 is odd; it does the same reads as the default case
                        // before the superHashCode call throws.
                        case 46:
                            {
                                try {
                                    s1 = text.toString();
                                } catch (UnsupportedOperationException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                ProductSendActivity u1;
                                try {
                                    try {
                                        u1 = activity;
                                    } catch (UnsupportedOperationException e2) {
                                        e1 = e2;
                                        break l2;
                                    }
                                } catch (IllegalStateException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                EditText text2;
                                try {
                                    text2 = ProductSendActivity.access$3400(u1);
                                } catch (UnsupportedOperationException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                try {
                                    try {
                                        text1 = text2.getText();
                                    } catch (UnsupportedOperationException e2) {
                                        e1 = e2;
                                        break l2;
                                    }
                                } catch (IllegalArgumentException e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                try {
                                    ((TextInputListener) null).superHashCode();
                                    break;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        // Turns the first field's text into a string and reads the second field's
                        // text from access$3400.
                        default:
                            {
                                s1 = text.toString();
                                text1 = ProductSendActivity.access$3400(activity).getText();
                                break;
                            }
                    }
                    // Request arguments in order: first field text, second field text, the string
                    // received by onError, and the stored extra.
                    Request vv = b1.buildRequest(s1, text1.toString(), s, extra);
                    // A new callback is built for each call, so each request gets its own callback
                    // bound to this listener.
                    TextInputResultCallback callback = new TextInputResultCallback(this);
                    try {
                        // A failure while sending breaks out to the throw after block l1, and the
                        // outer catch then passes it on unchanged.
                        b.send(vv, callback);
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                    int v4 = stateB;
                    // This equals v4 + 0x33, since (a|b) doubled minus (a^b) is a+b; with stateB
                    // 125 it is 176, stateA becomes 48, and the even value returns through the
                    // default case.
                    int v5 = ((v4 | 0x33) << 1) - (v4 ^ 0x33);
                    stateA = v5 % 128;
                    switch (v5 % 2 != 0 ? 49 : 35) {
                        case 49:
                            {
                                try {
                                    ((TextInputListener) null).superHashCode();
                                    return;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        default:
                            return;
                    }
                }
                // Exceptions caught into e1 inside block l2 leave here; those caught into e leave
                // one level further out.
                throw e1;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onData(Event e) {
        try {
            int guard = 2 % 2;
            int v1;
            Exception e1;
            try {
                v1 = stateB;
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                throw e1;
            }
            // Adds 101 to stateB; from the starting stateB of 1 this is 102, so stateA becomes
            // 102.
            int v2 = v1 + 102 - 1;
            int v3 = v2 % 128;
            RuntimeException e2;
            try {
                stateA = v3;
            } catch (IndexOutOfBoundsException e3) {
                e2 = e3;
                throw e2;
            }
            if (v2 % 2 != 0) {
            }
            ProductSendActivity u = activity;
            // String read from the activity and passed to handleEvent as its first argument, along
            // with the event.
            String s = ProductSendActivity.access$2300(activity);
            int v4 = stateA;
            // Same bitwise addition as in onError, here v4 + 0x37; with stateA 102 it gives 157,
            // stateB becomes 29, and the odd value picks the default case.
            int v5 = ((v4 | 0x37) << 1) - (v4 ^ 0x37);
            stateB = v5 % 128;
            switch (v5 % 2 == 0 ? 1 : 0) {
                // Taken only for an even v5; handleEvent still runs first, and an
                // UnsupportedOperationException from it is kept in e2 and thrown after the switch.
                case 1:
                    {
                        try {
                            u.handleEvent(s, e);
                        } catch (UnsupportedOperationException e3) {
                            e2 = e3;
                            break;
                        }
                        try {
                            ((TextInputListener) null).superHashCode();
                            return;
                        } catch (Throwable e3) {
                            throw e3;
                        }
                    }
                // Usual path: hands the event to the activity and returns; any exception it raises
                // leaves through the outer catch.
                default:
                    try {
                        u.handleEvent(s, e);
                        return;
                    } catch (Exception e3) {
                        e1 = e3;
                        throw e1;
                    }
            }
            throw e2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws t unchanged; the unchecked cast lets T be inferred as an unchecked type at each call
     * site, so checked exceptions escape undeclared. The RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Called on a null receiver above, so it always raises a NullPointerException there.
    private int superHashCode() {
        return super.hashCode();
    }
}
