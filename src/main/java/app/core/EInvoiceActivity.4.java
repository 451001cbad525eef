package app.core;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import tw.com.galvonex.easyhami.R;

/**
 * Activity that queues e-invoice lookups and assembles the form-encoded request for them; the two
 * static counters are shared by every instance and every thread that calls these methods.
 */
public class EInvoiceActivity extends AppActivity {

    private TextView dateView;
    private TextView detailLabel;
    private ImageView iconView;
    private AppToolbar loader;
    private LinearLayout actionRow;
    /**
     * Updated modulo 128, so it stays in 0..127 as long as the value it is derived from is
     * non-negative.
     */
    static int cycleIndex;
    static int cycleLimit;

    static {
        cycleIndex = 0;
        cycleLimit = 1;
    }

    /**
     * With an empty or null card number nothing is queued; only the counters and resetState run.
     * Otherwise a listener carrying every argument is handed to the shared task queue.
     */
    final void dispatchRequest(String sellerId, String buyerId, String htInvoiceType, String htProgId, int version, String deviceId, String htLocationCode, String token, String securityCode, String cardNumber) {
        try {
            // The rolling counters are shared by the whole class; some parities deliberately fault.
            if (TextUtils.isEmpty(cardNumber)) {
                // Adds 111 to the index, so an index of 0 gives 111 and a limit of 111.
                int windowCount = cycleIndex + 112 - 1;
                cycleLimit = windowCount % 128;
                if (windowCount % 2 == 0) {
                    resetState();
                    int length = ((Object[]) null).length;
                } else {
                    resetState();
                }
                // (a ^ b) + ((a & b) << 1) equals a + b, so this is the index plus 73. For
                // example, 10 gives 83.
                int windowNext = (cycleIndex ^ 0x49) + ((cycleIndex & 0x49) << 1);
                cycleLimit = windowNext % 128;
            } else {
                // The queue is a process-wide singleton, so listeners from different activities
                // end up in the same queue.
                TaskQueue queue = TaskQueue.getInstance();
                // Argument order differs from this method's own parameters: cardNumber is passed
                // before htLocationCode. Keep the two in step if either signature changes.
                InvoiceResultListener listener = new InvoiceResultListener(this, sellerId, buyerId, htInvoiceType, htProgId, version, deviceId, cardNumber, htLocationCode, token, securityCode);
                // (a & b) + (a | b) equals a + b, so this is the index plus 13.
                int windowCount = (cycleIndex & 0xd) + (cycleIndex | 0xd);
                cycleLimit = windowCount % 128;
                queue.enqueue(listener);
                // The same identity again: the limit plus 87, with the index then reduced modulo
                // 128.
                int windowNext = (cycleLimit & 0x57) + (cycleLimit | 0x57);
                cycleIndex = windowNext % 128;
                if (windowNext % 2 != 0) {
                    int i = 3 % 4;
                } else {
                    int i2 = 2 % 2;
                }
            }
            // Runs on both branches. It is the index plus 47, and its parity decides the following
            // branch.
            int cycleRefresh = (cycleIndex ^ 0x2f) + ((cycleIndex & 0x2f) << 1);
            cycleLimit = cycleRefresh % 128;
            if (cycleRefresh % 2 == 0) {
                ((EInvoiceActivity) null).superHashCode();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a request whose field names are decoded at runtime from resource values, the package
     * name and targetSdkVersion. Changing any of those inputs changes every decoded name.
     */
    Request buildSignedRequest(String sellerId, String buyerId, String htInvoiceType, String htProgId, int htProgType, String htUserId, String startDate, String endDate) {
        try {
            ServiceUrl.Builder urlBuilder = ServiceUrl.parse(getBaseUrl()).newBuilder();
            HttpRequest.Builder builder = new HttpRequest.Builder();
            // Form field names and some values are decoded at runtime.
            int keyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
            int keySeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String key = decodeString(keyLength, (char) ((keySeed & 0x4274) + (keySeed | 0x4274)), getApplicationInfo().targetSdkVersion + 213).intern();
            int valueLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) - 79;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String value = decodeString(valueLength, (char) ((0xa895 ^ targetSdkVersion) + ((targetSdkVersion & 0xa895) << 1)), getApplicationInfo().targetSdkVersion + 219).intern();
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is the limit plus 61.
            int equalsCancel = ((cycleLimit | 0x3d) << 1) - (cycleLimit ^ 0x3d);
            cycleIndex = equalsCancel % 128;
            builder = builder.param(key, value);

            int packageLength = getPackageName().length();
            int packageLength1 = getPackageName().length();
            // The seed arithmetic is an inline sum. ((p | 0x242b) << 1) - (p ^ 0x242b) equals p +
            // 0x242b.
            String secondKey = decodeString((packageLength & ~0xa) + (packageLength | 0xfffffff5), (char) (((packageLength1 | 0x242b) << 1) - (packageLength1 ^ 0x242b)), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 258 - 1).intern();
            int packageLength2 = getPackageName().length();
            char spacebarSeed = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95);
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            builder = builder.param(secondKey, decodeString((packageLength2 ^ 0xfffffff3) + ((packageLength2 & ~0xc) << 1), spacebarSeed, (targetSdkVersion1 & 0xf3) + (targetSdkVersion1 | 0xf3)).intern());

            int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
            int sellerKeyLength = ((targetSdkVersion2 | 0xffffffec) << 1) - (targetSdkVersion2 ^ 0xffffffec);
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int sellerCycle = (cycleIndex & 7) + (cycleIndex | 7);
            cycleLimit = sellerCycle % 128;
            char sellerKeySeed = (char) ((borderWidth & ~3) - 4);
            int packageLength3 = getPackageName().length();
            String sellerKey = decodeString(sellerKeyLength, sellerKeySeed, (packageLength3 & 0x100) + (packageLength3 | 0x100)).intern();
            int charsetLength = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int charsetSeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // Requires the package name to be at least 16 characters long, or the call throws.
            // Index 16 is read further down, so it needs 17 characters.
            int charsetOffset = getPackageName().codePointAt(15);
            // Only the seller id is URL-encoded here. The other values are passed through as
            // given.
            builder = builder.param(sellerKey, URLEncoder.encode(sellerId, decodeString((charsetLength & 1) + (charsetLength | 1), (char) ((0xe0b1 & charsetSeed) + (charsetSeed | 0xe0b1)), (charsetOffset & 0xb1) + (charsetOffset | 0xb1)).intern()));

            // Requires a package name longer than 15 characters to give a positive length.
            int bufferKeyLength = getPackageName().length() - 15;
            int bufferKeySeed = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String rawBufferKey = decodeString(bufferKeyLength, (char) ((bufferKeySeed ^ 0xfffffffc) + ((bufferKeySeed & ~3) << 1)), getPackageName().length() + 267);
            int bufferCycle = (cycleIndex & 0x49) + (cycleIndex | 0x49);
            cycleLimit = bufferCycle % 128;
            String bufferKey = rawBufferKey.intern();
            // Takes a snapshot of the shared buffer's text at this moment. Later appends to the
            // buffer do not reach this request.
            SharedBuffer sharedBuffer = SharedBuffer.getInstance();
            StringBuffer buffer = sharedBuffer.getBuffer();
            String bufferText = buffer.toString();
            builder = builder.param(bufferKey, bufferText);

            Resources resources = getResources();
            int buyerKeyBase = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // Negated and then negated back where it is used. The net value is the length of the
            // first 11 characters.
            int negSpacebarLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.param(decodeString((buyerKeyBase ^ 2) + ((buyerKeyBase & 2) << 1), (char) ((-negSpacebarLength ^ 0xfffffff5) + ((-negSpacebarLength & ~0xa) << 1)), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 52).intern(), buyerId);

            int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // (s & ~3) + (s | ~3) equals s - 4. With 11 characters this gives 7.
            int invoiceTypeKeyLength = (spacebarLength & ~3) + (spacebarLength | 0xfffffffc);
            char invoiceTypeKeySeed = (char) (getPackageName().length() + 20623 - 1);
            Resources resources1 = getResources();
            // Parameters are appended in a fixed order: seller, buffer, buyer, invoice type,
            // program id, program type, user, start date, a fixed pair, and then the end date.
            int invoiceCycle = cycleIndex + 79;
            cycleLimit = invoiceCycle % 128;
            int spacebarLength1 = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.param(decodeString(invoiceTypeKeyLength, invoiceTypeKeySeed, (spacebarLength1 ^ 0x66) + ((spacebarLength1 & 0x66) << 1)).intern(), htInvoiceType)
                    .param(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6, (char) (getApplicationInfo().targetSdkVersion + 5473), getPackageName().codePointAt(16) + 23).intern(), htProgId);

            int progTypeKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2;
            int progTypeBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char progTypeKeySeed = (char) ((0xac5d & progTypeBase) + (progTypeBase | 0xac5d));
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int progTypeCycle = cycleIndex + 107;
            cycleLimit = progTypeCycle % 128;
            builder = builder.param(decodeString(progTypeKeyLength, progTypeKeySeed, spacebar.substring(0, 11).length() + 126).intern(), String.valueOf(htProgType));

            int negBorderWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            builder = builder.param(decodeString(((-negBorderWidth | 7) << 1) - (-negBorderWidth ^ 7), (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12217 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 287 - 1).intern(), htUserId);

            int negCodePoint = -getPackageName().codePointAt(16);
            char startKeySeed = (char) (getApplicationInfo().targetSdkVersion - 26);
            int targetSdkVersion3 = getApplicationInfo().targetSdkVersion;
            builder = builder.param(decodeString((-negCodePoint & ~0x59) + (-negCodePoint | 0xffffffa6), startKeySeed, (targetSdkVersion3 ^ 0x113) + ((targetSdkVersion3 & 0x113) << 1)).intern(), startDate);

            // targetSdkVersion feeds both length and seed here. Raising the target SDK changes
            // this decoded name and value.
            int fixedKeyLength = getApplicationInfo().targetSdkVersion - 20;
            int packageLength5 = getPackageName().length();
            int negPackageLength = -getPackageName().length();
            String fixedKey = decodeString(fixedKeyLength, (char) (((packageLength5 | 0xffffffed) << 1) - (packageLength5 ^ 0xffffffed)), ((-negPackageLength | 0x121) << 1) - (-negPackageLength ^ 0x121)).intern();
            int negTargetSdk = -getApplicationInfo().targetSdkVersion;
            int negTargetSdk1 = -getApplicationInfo().targetSdkVersion;
            int spacebarLength2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            builder = builder.param(fixedKey, decodeString((-negTargetSdk & ~0x17) + (-negTargetSdk | 0xffffffe8), (char) ((-negTargetSdk1 & ~0x19) + (-negTargetSdk1 | 0xffffffe6)), (spacebarLength2 ^ 0x12f) + ((spacebarLength2 & 0x12f) << 1)).intern());

            int packageLength7 = getPackageName().length();
            int spacebarLength3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            int spacebarLength4 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // The end date is the last field before build(). Every field must be added before this
            // call.
            HttpRequest body = builder.param(decodeString((packageLength7 & ~0xa) + (packageLength7 | 0xfffffff5), (char) ((spacebarLength3 | 0x47d6) + (spacebarLength3 & 0x47d6)), ((spacebarLength4 | 0x131) << 1) - (spacebarLength4 ^ 0x131)).intern(), endDate).build();

            // The tag is a decoded string as well. The base URL and the built form are passed to
            // the request builder together.
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            int targetSdkVersion4 = getApplicationInfo().targetSdkVersion;
            Request build = requestBuilder.tag((Object) decodeString((targetSdkVersion4 ^ 0xfffffffd) + ((targetSdkVersion4 & ~2) << 1), (char) (getPackageName().codePointAt(6) - 45 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 191).intern()).method(urlBuilder.toString()).url(body).build();
            // The limit plus 59, stored back into the index. Its parity decides the following
            // branch.
            int cycleTail = cycleLimit + 59;
            cycleIndex = cycleTail % 128;
            if (cycleTail % 2 != 0) {
                int fault = 29 / 0;
            }
            return build;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
