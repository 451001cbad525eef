package app.core;

import tw.com.galvonex.easyhami.R;

class EncryptRequestTask implements ResultProvider.ResultCallback {
    private static int branchState = 0;
    private static int branchSeed = 1;
    private static char[] cipherTable = {};
    private static char tableWidth = '\u0004';
    final EInvoiceActivity2 activity;
    final String appId;
    final String endpoint;
    final String sessionId;

    EncryptRequestTask(EInvoiceActivity2 eInvoiceActivity2, String str, String str2, String str3) {
        try {
            this.activity = eInvoiceActivity2;
            this.appId = str;
            this.sessionId = str2;
            this.endpoint = str3;
        } catch (NumberFormatException e) {
            throw e;
        } catch (UnsupportedOperationException e2) {
            throw e2;
        }
    }

    @Override
    public void onError(String str) {
        int i2 = branchSeed + 103;
        branchState = i2 % 128;
        EInvoiceActivity2 eInvoiceActivity2 = this.activity;
        String str3 = this.appId;
        String str4 = this.sessionId;
        if (i2 % 2 != 0) {
            int i4 = 62 / 0;
        }
        String str5 = this.endpoint;
        Request request = eInvoiceActivity2.buildRequest(str3, str4, str, str5);
        EncryptResponseHandler handler = new EncryptResponseHandler(this);
        int i5 = branchSeed + 45;
        branchState = i5 % 128;
        eInvoiceActivity2.execute(request, handler);
        if (i5 % 2 != 0) {
            int i6 = 95 / 0;
        }
        int i7 = branchSeed + 57;
        branchState = i7 % 128;
        if (i7 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onData(Event event) {
        if (event != null) {
            int i2 = branchSeed + 63;
            branchState = i2 % 128;
            EInvoiceActivity2 eInvoiceActivity2 = this.activity;
            String encodedTitle;
            if (i2 % 2 != 0) {
                encodedTitle = decode((byte) 64, 90, new char[]{});
            } else {
                encodedTitle = decode((byte) 76, 7, new char[]{});
            }
            int i4 = branchSeed + 43;
            branchState = i4 % 128;
            String title = encodedTitle.intern();
            String failure = this.activity.getString(R.string.str_e_invoice_get_encrypt_failure);
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            String content = this.activity.getString(R.string.str_e_invoice_get_encrypt_failure_content);
            StringBuilder builder = new StringBuilder().append(decode((byte) 79, 4, new char[]{}).intern());
            int i7 = branchState + 123;
            branchSeed = i7 % 128;
            String detail = builder.append(event.message).toString();
            eInvoiceActivity2.showAlert(true, title, failure, content, true, detail);
            int i10 = branchSeed + 59;
            branchState = i10 % 128;
        }
        int i2 = branchSeed + 61;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 43 / 0;
        }
    }

    // Decodes character pairs with a Playfair-style table lookup
    private static String decode(byte shift, int length, char[] input) {
        char[] table = cipherTable;
        char width = tableWidth;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            int i = 0;
            while (i < length) {
                int i3 = branchSeed + 7;
                branchState = i3 % 128;
                char first;
                char second;
                if (i3 % 2 != 0) {
                    first = input[i];
                    second = input[i * 0];
                } else {
                    first = input[i];
                    second = input[i + 1];
                }
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[i + 1] = (char) (second - shift);
                    i += 2;
                    continue;
                }
                int row1 = CharCipher.rowOf(first, width);
                int col1 = CharCipher.colOf(first, width);
                int row2 = CharCipher.rowOf(second, width);
                int col2 = CharCipher.colOf(second, width);
                if (col1 == col2) {
                    int wrappedRow1 = CharCipher.wrap(row1, width);
                    int wrappedRow2 = CharCipher.wrap(row2, width);
                    int index1 = CharCipher.combine(wrappedRow1, col1, width);
                    int index2 = CharCipher.combine(wrappedRow2, col2, width);
                    output[i] = table[index1];
                    output[i + 1] = table[index2];
                    int i13 = branchSeed + 73;
                    branchState = i13 % 128;
                } else if (row1 == row2) {
                    int i9 = branchState + 93;
                    branchSeed = i9 % 128;
                    int wrappedCol1 = CharCipher.wrap(col1, width);
                    int wrappedCol2 = CharCipher.wrap(col2, width);
                    int index1 = CharCipher.combine(row1, wrappedCol1, width);
                    int index2 = CharCipher.combine(row2, wrappedCol2, width);
                    output[i] = table[index1];
                    output[i + 1] = table[index2];
                    int i14 = branchSeed + 59;
                    branchState = i14 % 128;
                } else {
                    int index1 = CharCipher.combine(row1, col2, width);
                    int index2 = CharCipher.combine(row2, col1, width);
                    output[i] = table[index1];
                    output[i + 1] = table[index2];
                }
                i += 2;
            }
        }
        return new String(output);
    }
}
