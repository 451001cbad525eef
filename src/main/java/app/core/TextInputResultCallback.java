package app.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class TextInputResultCallback implements Callback {
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] charTable = {};
    private static char charKey = '\u0003';
    final TextInputListener listener;

    TextInputResultCallback(TextInputListener outer) {
        try {
            listener = outer;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            int guard = 2 % 2;
            RuntimeException e1;
            try {
                int v1 = stateB;
                int v2 = (v1 & 0x39) + (v1 | 0x39);
                stateA = v2 % 128;
                int v3 = v2 % 2;
            } catch (NullPointerException e2) {
                e1 = e2;
                throw e1;
            }
            switch (call.isCanceled() ? 0 : 1) {
                case 1:
                    {
                        ProductSendActivity.access$3700(listener.activity);
                        int v1 = stateA;
                        int v2 = (v1 ^ 0x6f) + ((v1 & 0x6f) << 1);
                        stateB = v2 % 128;
                        switch (v2 % 2 == 0 ? 43 : 64) {
                            case 64:
                                {
                                    int v3 = 2 % 2;
                                    return;
                                }
                            default:
                                return;
                        }
                    }
                default:
                    {
                        int v1 = stateA;
                        int v2 = (v1 ^ 0x59) + ((v1 & 0x59) << 1);
                        stateB = v2 % 128;
                        switch (v2 % 2 == 0 ? 1 : 0) {
                            case 1:
                                listener.activity.dismissProgress();
                                try {
                                    int v3 = 5 / 0;
                                    break;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            default:
                                {
                                    TextInputListener outer;
                                    Exception e2;
                                    try {
                                        outer = listener;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        throw e2;
                                    }
                                    ProductSendActivity u;
                                    try {
                                        u = outer.activity;
                                    } catch (Exception e3) {
                                        e2 = e3;
                                        throw e2;
                                    }
                                    try {
                                        u.dismissProgress();
                                        break;
                                    } catch (NumberFormatException e3) {
                                        e1 = e3;
                                        throw e1;
                                    }
                                }
                        }
                        int v3 = 2 % 2;
                        break;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            int guard = 2 % 2;
            l1: {
                JSONObject object;
                JSONException e;
                try {
                    String s = response.body().string();
                    object = new JSONObject(s);
                } catch (JSONException e1) {
                    e = e1;
                    break l1;
                }
                Exception e1;
                l2: {
                    int v1;
                    int v2;
                    try {
                        int v3 = stateB;
                        v1 = (v3 & 0x61) + (v3 | 0x61);
                        v2 = v1 % 128;
                    } catch (UnsupportedOperationException e2) {
                        e1 = e2;
                        break l2;
                    }
                    RuntimeException e2;
                    try {
                        try {
                            stateA = v2;
                            int v3 = v1 % 2;
                        } catch (UnsupportedOperationException e3) {
                            e1 = e3;
                            break l2;
                        }
                    } catch (IllegalStateException e3) {
                        e2 = e3;
                        throw e2;
                    }
                    String s;
                    try {
                        if (false) {throw (JSONException) null;}
                        s = decodeString((byte) 95, 7,
                            new char[]{}).intern();
                    } catch (JSONException e3) {
                        e = e3;
                        break l1;
                    }
                    int v3 = stateA + 86 - 1;
                    stateB = v3 % 128;
                    int v4 = v3 % 2;
                    String string;
                    String s1;
                    try {
                        switch (v4 == 0 ? 52 : 16) {
                            case 16:
                                string = object.getString(s);
                                s1 = decodeString((byte) 71, 7,
                                    new char[]{});
                                break;
                            default:
                                string = object.getString(s);
                                s1 = decodeString((byte) 93, 118,
                                    new char[]{});
                                break;
                        }
                    } catch (JSONException e3) {
                        e = e3;
                        break l1;
                    }
                    int v5 = stateB;
                    int v6 = (v5 ^ 0x39) + ((v5 & 0x39) << 1);
                    stateA = v6 % 128;
                    int v7 = v6 % 2;
                    l4: {
                        ProductSendActivity u;
                        try {
                            if (false) {throw (JSONException) null;}
                            switch (string.contains(s1.intern()) ? 0 : 1) {
                                case 0:
                                    listener.activity.dismissProgress();
                                    u = listener.activity;
                                    break;
                                default:
                                    listener.activity.showTitledMessage(tw.com.galvonex.easyhami.R.string.str_point_lifeshop_msg_title, string, false);
                                    break l4;
                            }
                        } catch (JSONException e3) {
                            e = e3;
                            break l1;
                        }
                        int v8;
                        int v9;
                        try {
                            int v10 = stateA;
                            v8 = (v10 ^ 7) + ((v10 & 7) << 1);
                            v9 = v8 % 128;
                        } catch (Exception e3) {
                            e1 = e3;
                            break l2;
                        }
                        try {
                            try {
                                stateB = v9;
                            } catch (Exception e3) {
                                e1 = e3;
                                break l2;
                            }
                        } catch (NullPointerException e3) {
                            e2 = e3;
                            throw e2;
                        }
                        int v10;
                        try {
                            v10 = v8 % 2 == 0 ? 0 : 1;
                        } catch (Exception e3) {
                            e1 = e3;
                            break l2;
                        }
                        try {
                            if (false) {throw (JSONException) null;}
                            switch (v10) {
                                case 0:
                                    ProductSendActivity.access$3500(u);
                                    break;
                                default:
                                    ProductSendActivity.access$3500(u);
                                    return;
                            }
                        } catch (JSONException e3) {
                            e = e3;
                            break l1;
                        }
                        try {
                            try {
                                if (false) {throw (JSONException) null;}
                                int v11 = 77 / 0;
                                return;
                            } catch (JSONException e3) {
                                e = e3;
                                break l1;
                            }
                        } catch (Throwable e3) {
                            throw e3;
                        }
                    }
                    int v8;
                    try {
                        v8 = stateB;
                    } catch (NumberFormatException e3) {
                        e1 = e3;
                        break l2;
                    }
                    int v9 = (v8 ^ 0x21) + ((v8 & 0x21) << 1);
                    int v10 = v9 % 128;
                    try {
                        stateA = v10;
                        int v11 = v9 % 2;
                    } catch (ArrayStoreException e3) {
                        e2 = e3;
                        throw e2;
                    }
                    int v11 = 2 % 2;
                    return;
                }
                throw e1;
            }
            ProductSendActivity.access$3700(listener.activity);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an encoded string literal pairwise through the character table.
    private static String decodeString(byte b, int length, char[] cs) {
        try {
            int guard = 2 % 2;
            int v1 = stateA + 9;
            stateB = v1 % 128;
            if (v1 % 2 == 0) {
            }
            char[] cs1;
            int len;
            char c;
            char[] cs2;
            int v2;
            Exception e;
            try {
                cs1 = charTable;
                len = length;
                c = charKey;
                cs2 = new char[length];
                v2 = length % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (v2 != 0) {
                len = length - 1;
                cs2[len] = (char) (cs[len] - b);
            }
            l1:
            switch (len > 1 ? 55 : 41) {
                case 55:
                    {
                        int pos = 0;
                        while (true) {
                            switch (pos < len ? 1 : 0) {
                                case 1:
                                    {
                                        int v3;
                                        try {
                                            int v4 = stateA + 111;
                                            stateB = v4 % 128;
                                            v3 = v4 % 2;
                                        } catch (Exception e1) {
                                            e = e1;
                                            throw e;
                                        }
                                        l3: {
                                            char c1;
                                            char c2;
                                            l4: {
                                                if (v3 == 0) {
                                                    c1 = cs[pos];
                                                    c2 = cs[pos*0];
                                                    if ((c1 != c2)) {break l4;}
                                                } else {
                                                    c1 = cs[pos];
                                                    c2 = cs[pos+1];
                                                    if ((c1 != c2)) {break l4;}
                                                }
                                                int v4 = stateB + 87;
                                                stateA = v4 % 128;
                                                if (v4 % 2 != 0) {
                                                    cs2[pos] = (char) (c1 * b);
                                                    cs2[pos % 0] = (char) (c2 << b);
                                                    break l3;
                                                }
                                                cs2[pos] = (char) (c1 - b);
                                                cs2[pos+1] = (char) (c2 - b);
                                                break l3;
                                            }
                                            int v4 = CharCipher.rowOf(c1, c);
                                            int v5 = CharCipher.colOf(c1, c);
                                            int v6 = CharCipher.rowOf(c2, c);
                                            int v7 = CharCipher.colOf(c2, c);
                                            if (v5 == v7) {
                                                int v8 = CharCipher.indexOf(v4, c);
                                                int v9 = CharCipher.indexOf(v6, c);
                                                int v10 = CharCipher.compose(v8, v5, c);
                                                int v11 = CharCipher.compose(v9, v7, c);
                                                cs2[pos] = cs1[v10];
                                                cs2[pos+1] = cs1[v11];
                                            } else {
                                                switch (v4 == v6 ? 0 : 1) {
                                                    case 0:
                                                        {
                                                            int v8 = CharCipher.indexOf(v5, c);
                                                            int v9 = CharCipher.indexOf(v7, c);
                                                            int v10 = CharCipher.compose(v4, v8, c);
                                                            int v11 = CharCipher.compose(v6, v9, c);
                                                            cs2[pos] = cs1[v10];
                                                            cs2[pos+1] = cs1[v11];
                                                            int v12 = 2 % 2;
                                                            break;
                                                        }
                                                    default:
                                                        {
                                                            int v8 = CharCipher.compose(v4, v7, c);
                                                            int v9 = CharCipher.compose(v6, v5, c);
                                                            cs2[pos] = cs1[v8];
                                                            cs2[pos+1] = cs1[v9];
                                                            break;
                                                        }
                                                }
                                            }
                                        }
                                        pos += 2;
                                        int v4 = stateB + 95;
                                        stateA = v4 % 128;
                                        if (v4 % 2 != 0) {
                                        }
                                        int v5 = 2 % 2;
                                        continue;
                                    }
                                default:
                                    break l1;
                            }
                        }
                    }
                default:
                    break;
            }
            return new String(cs2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
