package app;

import app.core.CrashLogger;
import app.core.Detail;
import app.core.ItemListBase;
import app.core.StringCipher;
import app.core.StringHolder;

public class ParseRequest extends ItemListBase<RequestListener> {
    // Rolling counters; on some parities a path deliberately throws.
    private static int stepA = 0;
    private static int stepB = 1;
    private static long decodeKey = 6866108125033847139L;

    public ParseRequest(int mode) {
        super(mode);
    }

    @Override
    protected void dispatch(boolean complete, Object data) {
        try {
            int counter = stepA + 0x79;
            stepB = counter % 128;
            if (super.mode == 1) {
                CrashLogger.logCrash(decode(new char[]{}).intern() + complete);
            } else {
                StringBuilder builder = new StringBuilder();
                String prefix = decode(new char[]{});
                counter = stepB + 0x2b;
                stepA = counter % 128;
                String message = builder.append(prefix.intern()).append(complete).toString();
                counter = stepA + 0xf;
                stepB = counter % 128;
                CrashLogger.logCrash(message);
            }
            switch (complete ? '\u0000' : '\u0001') {
                case 1: {
                    for (int i = 0; i < super.config.size(); i++) {
                        super.config.get(i).onComplete();
                    }
                    break;
                }
                default: {
                    counter = stepB + 0x75;
                    stepA = counter % 128;
                    if (counter % 2 != 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    if (data != null) {
                        counter = stepA + 0x6b;
                        stepB = counter % 128;
                        if (Class.forName("").isInstance(data)) {
                            Detail detail = (Detail) data;
                            String label = detail.label.trim();
                            String expected = decode(new char[]{});
                            counter = stepA + 11;
                            stepB = counter % 128;
                            if (counter % 2 == 0) {
                                // Throws a NullPointerException.
                                ((ParseRequest) null).baseHashCode();
                            }
                            if (label.equals(expected.intern())) {
                                counter = stepB + 101;
                                stepA = counter % 128;
                                for (int i = 0; i < super.config.size(); i++) {
                                    counter = stepA + 0x75;
                                    stepB = counter % 128;
                                    super.config.get(i).onDetail(super.mode, detail.tag());
                                }
                            } else {
                                counter = stepA + 0x69;
                                stepB = counter % 128;
                                for (int i = 0; i < super.config.size(); i++) {
                                    RequestListener listener = super.config.get(i);
                                    int mode = super.mode;
                                    counter = stepB + 0x11;
                                    stepA = counter % 128;
                                    listener.onStatus(mode, detail.source, detail.label);
                                    counter = stepB + 0x67;
                                    stepA = counter % 128;
                                }
                            }
                        }
                        if (Class.forName("").isInstance(data)) {
                            counter = stepB + 39;
                            stepA = counter % 128;
                            for (int i = 0; i < super.config.size(); i++) {
                                super.config.get(i).onItemsReady(super.mode, (StringHolder) data);
                            }
                        }
                        return;
                    }
                    for (int i = 0; i < super.config.size(); i++) {
                        counter = stepB + 0x3d;
                        stepA = counter % 128;
                        RequestListener listener = super.config.get(i);
                        if (counter % 2 != 0) {
                            // Throws a NullPointerException.
                            int length = ((Object[]) null).length;
                        }
                        listener.onStatus(super.mode, null, null);
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void start() {
        int requestMode = super.mode;
        RequestParser sax20ParserFactory = createParser(super.mode, new ResponseHandler());
        RequestProcessor processor = new RequestProcessor(requestMode, sax20ParserFactory, null);
        int counter = stepA + 73;
        stepB = counter % 128;
        processor.process();
        counter = stepB + 0xd;
        stepA = counter % 128;
        if (counter % 2 != 0) {
            // Throws an ArithmeticException.
            int trap = 58 / 0;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] encoded) {
        int counter = stepA + 29;
        stepB = counter % 128;
        char[] decodedString = StringCipher.decodeString(decodeKey, encoded);
        int index = counter % 2 == 0 ? 2 : 4;
        while (index < decodedString.length) {
            int offset = index - 4;
            decodedString[index] = (char) ((decodedString[index] ^ decodedString[index % 4]) ^ (((long) offset) * decodeKey));
            index++;
            counter = stepB + 57;
            stepA = counter % 128;
        }
        return new String(decodedString, 4, decodedString.length - 4);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
