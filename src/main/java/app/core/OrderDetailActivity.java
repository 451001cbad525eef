/*
 * Shows the details of one order record. onCreate reads a parcelable BookRecord from the launching
 * intent and finishes at once if the extra is absent. Otherwise it fills the product name, loads
 * the image named by the record's author string with a placeholder, and binds the record's entries
 * through an OrderDetailAdapter before dismissing the progress dialog. The intent keys come from
 * decodeString, which runs char pairs through CipherUtil.decodePair with four shared static keys.
 * Two static counters are rewritten at many steps, their parity selects branches, and hasData
 * reports false.
 */
package app.core;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class OrderDetailActivity extends BaseActivity {

    /**
     * These counters are static, so every instance and decodeString share them. Each step adds a
     * constant to one counter and stores the sum modulo 128 in the other, which keeps both in
     * 0..127 while the inputs stay non-negative.
     */
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * Key chars passed with every pair to CipherUtil.decodePair; the argument order there is
     * first, second, third, fourth, not the order of declaration.
     */
    private static char secondKey = '\ue3da';
    private static char fourthKey = '\u66b7';
    private static char thirdKey = '\u86e4';
    private static char firstKey = '\uc787';
    /**
     * Set only in onCreate from the intent extra; the header name, the image request and the
     * adapter entries all read from it.
     */
    private BookRecord record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.activity_order_detail_action_bar_title);
        int entryStep = flowToggle + 98 - 1;
        flowCounter = entryStep % 128;
        if (entryStep % 2 != 0) {
        }
        Intent intent = getIntent();
        String extraKey = decodeString(new char[]{}).intern();
        int keyBase = flowCounter;
        // ((a | b) << 1) - (a ^ b) equals a + b. With keyBase 3 and 0x15 (21), 23 << 1 is 46, and
        // 46 minus 3 ^ 21 (22) gives 24.
        int keyStep = ((keyBase | 0x15) << 1) - (keyBase ^ 0x15);
        flowToggle = keyStep % 128;
        if (keyStep % 2 == 0) {
        }
        // Without the extra the activity finishes and returns before any layout is set, so the
        // view code below runs only after the record lookup.
        if (intent.hasExtra(extraKey)) {
            int extraStep = flowCounter + 52 - 1;
            flowToggle = extraStep % 128;
            if (extraStep % 2 == 0) {
            }
            Intent extras = getIntent();
            String recordKey = decodeString(new char[]{}).intern();
            int recordBase = flowToggle;
            // (a ^ b) + ((a & b) << 1) is another form of a + b. With recordBase 2 and 0x79 (121),
            // 2 ^ 121 = 123 and 2 & 121 = 0, giving 123.
            int recordStep = (recordBase ^ 0x79) + ((recordBase & 0x79) << 1);
            flowCounter = recordStep % 128;
            this.record = (BookRecord) extras.getParcelableExtra(recordKey);
            if (recordStep % 2 != 0) {
                int fault = 71 / 0;
            }
        } else {
            finish();
            zero = 2 % 2;
            return;
        }
        setContentLayout(R.layout.item_order_detail_header_view);
        TextView productName = (TextView) findViewById(R.id.product_name);
        int textStep = flowCounter + 59;
        flowToggle = textStep % 128;
        switch (textStep % 2 == 0 ? 'L' : 'G') {
            case 'G':
                productName.setText(this.record.title);
                break;
            default:
                productName.setText(this.record.title);
                int length = ((Object[]) null).length;
                break;
        }
        // The request is built from the record's author string and given the voucher placeholder,
        // and it starts only when into(productImage) is called below.
        TypedRequestBuilder<Drawable> builder = GlideRequests.getRequestManager(getApplicationContext()).loadString(this.record.author);
        int imageStep = flowToggle + 43;
        flowCounter = imageStep % 128;
        TypedRequestBuilder<Drawable> placeholderBuilder = builder.setPlaceholderId(R.drawable.voucher_placeholder);
        ImageView productImage = (ImageView) findViewById(R.id.product_image);
        switch (imageStep % 2 != 0 ? '9' : '8') {
            case '8':
                break;
            default:
                int length = ((Object[]) null).length;
                break;
        }
        placeholderBuilder.into(productImage);
        // Entries come from the record; the progress dialog is dismissed only after setupAdapter
        // returns.
        OrderDetailAdapter adapter = new OrderDetailAdapter(getApplicationContext(), this.record.getEntries());
        int adapterBase = flowToggle;
        int adapterStep = ((adapterBase | 0x73) << 1) - (adapterBase ^ 0x73);
        flowCounter = adapterStep % 128;
        setupAdapter(adapter, false);
        dismissProgressDialog();
    }

    /**
     * Walks encoded two chars at a time, so its length must be even. After decoding, char 0 gives
     * the result length and the text starts at index 1, so that length must not exceed
     * decoded.length - 1.
     */
    private static String decodeString(char[] encoded) {
        int zero = 2 % 2;
        int entryStep = flowCounter + 27;
        flowToggle = entryStep % 128;
        switch (entryStep % 2 == 0 ? 'Q' : '/') {
            case 'Q':
                break;
            default:
                zero = 2 % 2;
                break;
        }
        char[] decoded = new char[encoded.length];
        int pairIndex = 0;
        char[] pair = new char[2];
        int loopStep = flowCounter + 81;
        flowToggle = loopStep % 128;
        switch (loopStep % 2 == 0 ? 'B' : '0') {
            case '0':
                zero = 2 % 2;
                break;
            default:
                break;
        }
        // Characters are decoded two at a time; the first decoded char holds the length
        while (pairIndex < encoded.length) {
            pair[0] = encoded[pairIndex];
            pair[1] = encoded[pairIndex + 1];
            CipherUtil.decodePair(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[pairIndex] = pair[0];
            decoded[pairIndex + 1] = pair[1];
            pairIndex += 2;
        }
        return new String(decoded, 1, decoded[0]);
    }

    /**
     * Casting to the type parameter lets a checked Throwable escape without a throws clause. The
     * method always throws, and its RuntimeException return type only lets callers write throw
     * customException(th).
     */
    private static <T extends Throwable> RuntimeException customException(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * On its normal path it returns false; anything thrown inside is rethrown unchanged through
     * customException.
     */
    @Override
    public boolean hasData() {
        try {
            int zero = 2 % 2;
            int firstStep = flowToggle + 39;
            flowCounter = firstStep % 128;
            int secondStep = flowToggle + 107;
            flowCounter = secondStep % 128;
            switch (secondStep % 2 != 0 ? 30 : 59) {
                case 30:
                    int fault = 16 / 0;
                    return false;
                default:
                    return false;
            }
        } catch (Throwable th) {
            throw customException(th);
        }
    }
}
