/*
 * Holds one payment card's data, filled from an AsyncRequestTask and read through getters. The
 * constructor first sets every field to a default, then copies each value from the task's getters.
 * It computes the unavailable, deleting and credit-status values by passing a single
 * EndOfDayReconciliationRequest to the task. Gson maps the annotated fields by their serialized
 * names, while cardArt and status are transient and are set only through setCardArt and setStatus.
 * Every getter, both setters and decodeString also rewrite the static counters stateA and stateB,
 * which all instances share with no synchronization.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CardInfo3 extends JsonModel {
    // Shared counters advanced by every accessor; some parities deliberately throw.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Subtracted from each char that decodeString builds on its additive path.
     */
    private static int decodeOffset = 35;
    @SerializedName("JsonFormatVersion")
    private String jsonFormatVersion;
    @SerializedName("cardName")
    private String            cardName;
    /**
     * Transient, so Gson neither writes nor reads it; a deserialized instance keeps null here
     * until setCardArt is called.
     */
    private transient Drawable cardArt;
    @SerializedName("pointCardType")
    private int               pointCardType;
    @SerializedName("cardID")
    private String            cardId;
    @SerializedName("cardGroup")
    private int               cardGroup;
    @SerializedName("cardTags")
    private List<Integer>     cardTags;
    @SerializedName("mdesPackageInfoId")
    private String            mdesPackageInfoId;
    @SerializedName("cardHash")
    private StringBuffer      cardHash;
    @SerializedName("prefix6")
    private String            prefix6;
    @SerializedName("postfix4")
    private String            postfix4;
    @SerializedName("digitizedPostfix4")
    private String            digitizedPostfix4;
    @SerializedName("cardIssuerOrg")
    private String            cardIssuerOrg;
    @SerializedName("bankName")
    private String            bankName;
    @SerializedName("bankAppName")
    private String            bankAppName;
    @SerializedName("bankAppPackageName")
    private String            bankAppPackageName;
    @SerializedName("bankAppUrl")
    private String            bankAppUrl;
    @SerializedName("bankCsPhoneNumber")
    private String            bankCsPhoneNumber;
    @SerializedName("bankTermAndConditionUrl")
    private String            bankTermAndConditionUrl;
    @SerializedName("bankPrivacyPolicyUrl")
    private String            bankPrivacyPolicyUrl;
    @SerializedName("tokenRefId")
    private String            tokenRefId;
    @SerializedName("nfcPayCardState")
    private String            nfcPayCardState;
    @SerializedName("isUnavailable")
    private boolean           unavailable;
    @SerializedName("isDeleting")
    private boolean           deleting;
    @SerializedName("creditCardStatus")
    private int               creditCardStatus;
    @SerializedName("canQrcodePay")
    private boolean qrcodePayEnabled;
    @SerializedName("canCloudPay")
    private boolean           cloudPayEnabled;
    /**
     * Also transient and absent from JSON; only setStatus assigns it after construction.
     */
    private transient CardStatus status;
    
    public CardInfo3(AsyncRequestTask selection) {
        // The value set here is replaced by the second decodeString call further down, before the
        // constructor returns.
        jsonFormatVersion = decodeString(1, true, 1, new char[]{'\0'}, 83).intern();
        cardGroup = 0;
        cardTags = new ArrayList<>();
        cardId = "";
        mdesPackageInfoId = "";
        cardName = null;
        cardArt = null;
        pointCardType = -1;
        cardHash = null;
        
        prefix6 = null;
        postfix4 = null;
        digitizedPostfix4 = null;
        cardIssuerOrg = null;
        bankName = null;
        bankAppName = null;
        bankAppPackageName = null;
        bankAppUrl = null;
        bankCsPhoneNumber = null;
        bankTermAndConditionUrl = null;
        bankPrivacyPolicyUrl = null;
        tokenRefId = null;
        nfcPayCardState = null;
        status = null;
        // The result is discarded, but the call still advances stateA and stateB because its loop
        // runs for a non-zero length.
        decodeString(15, false, 19, new char[]{}, 132).intern();
        // Both arguments come from identical decodeString calls, and intern returns one shared
        // String instance for equal contents, so the request receives the same object twice.
        Reconciliation.EndOfDayReconciliationRequest request =
                new Reconciliation.EndOfDayReconciliationRequest(decodeString(15, false, 19, new char[]{},
                                                               132).
                        intern(), decodeString(15, false, 19, new char[]{}, 132).intern());
        jsonFormatVersion = decodeString(7, false, 8, new char[]{}, 85).intern();
        // Field names do not match the task's getter names, for example cardId comes from getTitle
        // and mdesPackageInfoId from getBody, so keep this mapping intact when adding fields.
        cardGroup = selection.getCardGroup();
        cardTags = selection.getCardTags();
        cardId = selection.getTitle();
        mdesPackageInfoId = selection.getBody();
        cardName = selection.getSubtitle();
        cardArt = selection.getIcon();
        pointCardType = selection.getPointCardType();
        cardHash = selection.getBuffer();
        prefix6 = selection.getMessage();
        postfix4 = selection.getPrefix();
        digitizedPostfix4 = selection.getSuffixOrEmpty();
        cardIssuerOrg = selection.getTitle3();
        bankName = selection.getTitle2();
        bankAppName = selection.getSummary();
        bankAppPackageName = selection.getDetail();
        bankAppUrl = selection.getNote();
        bankCsPhoneNumber = selection.getFooter();
        bankTermAndConditionUrl = selection.getHint();
        bankPrivacyPolicyUrl = selection.getLabel2();
        tokenRefId = selection.getMessage2();
        nfcPayCardState = selection.getResult();
        // All three request-based calls receive the same request object, so any state the task
        // keeps in it carries over from one call to the next.
        unavailable = selection.validate(request);
        deleting = selection.isValid(request);
        creditCardStatus = selection.resolveType(request);
        qrcodePayEnabled = selection.verifyEntryOrigin();
        cloudPayEnabled = selection.validateBinding();
    }
    
    public String getCardId() {
        int zero = 2 % 2;
        int current = stateA;
        int common = current & 67;
        // (x & 67) + ((x ^ 67) | common) equals x + 67; from stateA 0 this stores 67 in stateB,
        // and the later write overwrites it with 69.
        int next = common + ((current ^ 67) | common);
        stateB = next % 128;
        String str = this.cardId;
        int after = (stateA + 70) - 1;
        stateB = (after + 128) % 128;
        int parity = after % 2;
        return str;
    }
    
    public String getMdesPackageInfoId() {
        int zero = 2 % 2;
        int current = stateA;
        int common = current & 35;
        // (x ^ 35) + ((x & 35) << 1) is x + 35, and the value is kept below 128; it is then
        // overwritten by stateA + 63.
        int next = (current ^ 35) + (common << 1);
        stateB = next % 128;
        int parity = next % 2;
        String str = this.mdesPackageInfoId;
        int after = (stateA + 64) - 1;
        stateB = (after + 128) % 128;
        int afterParity = after % 2;
        return str;
    }
    
    public String getCardName() {
        int zero = 2 % 2;
        // Equivalent to stateB + 19; with the initial stateB of 1, stateA becomes 20.
        int next = (stateB ^ 19) + ((stateB & 19) << 1);
        stateA = next % 128;
        String s = this.cardName;
        if (next % 2 != 0) {
            ((CardInfo3) null).hashCode();
        }
        return s;
    }
    
    void setCardArt(Drawable drawable) {
        int zero = 2 % 2;
        // (x & 7) + (x | 7) is x + 7, stored into stateA.
        int next = (stateB & 7) + (stateB | 7);
        stateA = next % 128;
        this.cardArt = drawable;
        if (next % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int current = stateB;
        int common = current & 107;
        // common + (common | (x ^ 107)) reduces to x + 107, so stateB 1 yields stateA 108.
        int after = common + (common | (current ^ 107));
        stateA = after % 128;
        if (after % 2 != 0) {
            int trap = 96 / 0;
        }
        return;
    }
    
    public Drawable getCardArt() {
        int zero = 2 % 2;
        // From stateB 1, stateA becomes 80; the second step then sets stateB to (80 + 111) % 128 =
        // 63.
        int next = (stateB ^ 79) + ((stateB & 79) << 1);
        stateA = next % 128;
        int parity = next % 2;
        Drawable art = this.cardArt;
        int current = stateA;
        int common = current & 111;
        int after = (current ^ 111) + (common << 1);
        stateB = after % 128;
        int afterParity = after % 2;
        return art;
    }
    
    public String getCardIssuerOrg() {
        int zero = 2 % 2;
        int current = stateA;
        int next = (current + 8) - 1;
        // Adding 128 before the modulo keeps the result non-negative while stateA itself is
        // non-negative; here stateB becomes stateA + 7.
        stateB = (next + 128) % 128;
        int parity = next % 2;
        String s = this.cardIssuerOrg;
        int after = stateB + 57;
        stateA = (after + 128) % 128;
        int afterParity = after % 2;
        return s;
    }
    
    public String getBankName() {
        int zero = 2 % 2;
        int current = stateB;
        // Sets stateA to stateB + 41, which the write a few lines down replaces with stateB + 31.
        int next = (current & 41) + (current | 41);
        stateA = next % 128;
        int parity = next % 2;
        String str = this.bankName;
        int after = stateB + 31;
        stateA = (after + 128) % 128;
        int afterParity = after % 2;
        return str;
    }
    
    public boolean isQrcodePayEnabled() {
        int zero = 2 % 2;
        int next = stateA + 89;
        stateB = next % 128;
        int parity = next % 2;
        boolean enabled = this.qrcodePayEnabled;
        // stateB is set twice, first to stateA + 89 and then to stateA + 117, so only the second
        // value survives.
        int after = (stateA + 118) - 1;
        stateB = (after + 128) % 128;
        if (after % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return enabled;
    }
    
    public boolean isCloudPayEnabled() {
        int zero = 2 % 2;
        int next = stateA + 73;
        stateB = next % 128;
        boolean enabled = this.cloudPayEnabled;
        if (next % 2 == 0) {
            int trap = 35 / 0;
        }
        // Double negation leaves stateB unchanged; stateA becomes stateB + 31 reduced below 128.
        int current = -(-stateB);
        int after = (current & 31) + (current | 31);
        stateA = after % 128;
        if (after % 2 != 0) {
            int trap = 13 / 0;
        }
        return enabled;
    }
    
    public CardStatus getStatus() {
        int zero = 2 % 2;
        int current = stateA;
        int next = current + 105;
        stateB = next % 128;
        int parity = next % 2;
        CardStatus cardStatus = this.status;
        // stateB + 21, where stateB was just set to stateA + 105; from stateA 0 that is 105, then
        // 126.
        int after = (stateB + 22) - 1;
        stateA = (after + 128) % 128;
        int afterParity = after % 2;
        return cardStatus;
    }
    
    void setStatus(CardStatus status) {
        int zero = 2 % 2;
        int current = stateB;
        // stateA becomes stateB + 65 and is then rewritten as stateB + 89, since stateB does not
        // change between the two steps.
        int next = (current + 66) - 1;
        stateA = next % 128;
        int parity = next % 2;
        this.status = status;
        int later = stateB;
        int after = (later & 89) + (later | 89);
        stateA = after % 128;
        int afterParity = after % 2;
        return;
    }
    
    // Decodes an obfuscated string: offsets each char, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, boolean reverse, int length, char[] encoded, int base) {
        int zero = 2 % 2;
        // The output always has exactly length chars, whatever path each index takes.
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            int next = stateB + 95;
            stateA = next % 128;
            if (next % 2 != 0) {
                decoded[index] = (char) (base >>> encoded[index]);
                decoded[index] >>>= decodeOffset;
                index += 98;
            } else {
                // On this path each char is base + encoded[index] - decodeOffset.
                decoded[index] = (char) (base + encoded[index]);
                decoded[index] -= decodeOffset;
                index++;
            }
        }
        // Left rotation by rotation places: the tail starting at rotation moves to the front and
        // the first rotation chars move to the end; for example "abcde" rotated by 2 gives
        // "cdeab". rotation must not exceed length.
        if (rotation > 0) {
            int rotateStep = stateA + 89;
            stateB = rotateStep % 128;
            // A separate copy is needed because both arraycopy calls write into decoded while
            // reading the pre-rotation order.
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            int afterRotate = stateB + 57;
            stateA = afterRotate % 128;
        }
        // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
            int reverseStep = stateB + 11;
            stateA = reverseStep % 128;
        }
        return new String(decoded);
    }
}
