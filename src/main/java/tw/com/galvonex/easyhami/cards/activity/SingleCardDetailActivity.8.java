package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.core.AppUtils2;
import app.core.AsyncRequestTask;
import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.PanelController;
import app.core.SelectionItem;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class SingleCardDetailActivity extends BaseActivity2 {
    // Counters that steer the branches below.
    static int sequenceCounter = 0;
    static int FLAG_OPEN = 1;
    private SelectionItem cardData;
    private Dispatcher2 cardManager;
    private int cardIndex2;
    private CardDetailEpoxyController epoxyController;
    PanelController cardInfo;
    private String cardLabel;

    /**
     * Both branches call finish(); the only other effect is storing FLAG_OPEN + 101, reduced mod
     * 128, into sequenceCounter.
     */
    private void onBackClicked(View view) {
        int v = 2 % 2;
        int v2 = FLAG_OPEN + 101;
        sequenceCounter = v2 % 128;
        if (v2 % 2 != 0) {
            finish();
            int v3 = 64 / 0;
        } else {
            finish();
        }
    }

    private void showDeleteConfirm(Integer params, AsyncRequestTask view, View actionBtns) {
        try {
            int v = 2 % 2;
            int v1 = FLAG_OPEN;
            // This expression equals v1 + 0x71, since XOR gives the carry-free sum and the shifted
            // AND adds the carries. With FLAG_OPEN at 1, v2 is 114, so the even branch runs.
            int v2 = (v1 ^ 0x71) + ((v1 & 0x71) << 1);
            sequenceCounter = v2 % 128;
            // The parity of v2 decides which request code triggers the continue-adding dialog: 87
            // on odd, 6 on even. Any other code falls through to the network check.
            if (v2 % 2 != 0) {
                // params is unboxed here, so a null Integer throws before any dialog appears.
                if (params.intValue() == 87) {
                    showDialogWithBundle(133, getString(R.string.str_cards_continue_adding_process),
                            getString(R.string.str_cards_continue_adding_process_description), null);
                    return;
                }
            } else {
                if (params.intValue() == 6) {
                    showDialogWithBundle(133, getString(R.string.str_cards_continue_adding_process),
                            getString(R.string.str_cards_continue_adding_process_description), null);
                    return;
                }
            }
            // With no network, the delete confirmation is replaced by a message built from
            // resource-derived values.
            if (AppUtils2.isNetworkAvailable()) {
                Bundle bundle = new Bundle();
                int v3 = sequenceCounter;
                int v4 = (v3 ^ 9) + ((v3 & 9) << 1);
                FLAG_OPEN = v4 % 128;
                // substring(0, 11) throws if the resource string is shorter than 11 characters.
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int length = substring.length();
                // ((a | b) << 1) - (a ^ b) equals a + b. For the 11-character substring this gives
                // 20.
                int keyLength = ((length | 9) << 1) - (length ^ 9);
                // codePointAt(17) requires the package name to be at least 18 characters long.
                int codePoint = getPackageName().codePointAt(17);
                char keyChar = (char) ((codePoint ^ 0xffffff93) + ((codePoint & ~0x6c) << 1));
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int v5 = FLAG_OPEN;
                int v6 = ((v5 | 0x7b) << 1) - (v5 ^ 0x7b);
                sequenceCounter = v6 % 128;
                int offset;
                // Which branch runs depends on the counter parity, so the third decodeString
                // argument differs between calls.
                if (v6 % 2 != 0) {
                    offset = targetSdkVersion / 1092;
                } else {
                    targetSdkVersion += 1093;
                    offset = targetSdkVersion - 1;
                }
                // The key passed to the bundle is derived at runtime, so both dialogs read the
                // card subtitle under whatever key this call produces.
                bundle.putString(decodeString(keyLength, keyChar, offset).intern(), cardData.getSubtitle());
                // Cards reported by hasStoredCard() get a different confirmation description. Both
                // paths use dialog code 107.
                if (view.hasStoredCard()) {
                    int v7 = sequenceCounter;
                    int v8 = (v7 & 1) + (v7 | 1);
                    FLAG_OPEN = v8 % 128;
                    showDialogWithBundle(107, getString(R.string.str_cards_delete_confirm),
                            getString(R.string.str_cards_single_delete_confirm_description_only_credit_default_card),
                            bundle);
                    int v9 = FLAG_OPEN + 33;
                    sequenceCounter = v9 % 128;
                    if (v9 % 2 == 0) {
                        int v10 = 2 % 2;
                    }
                } else {
                    showDialogWithBundle(107, getString(R.string.str_cards_delete_confirm),
                            getString(R.string.str_cards_single_delete_confirm_description), bundle);
                }
                int v11 = sequenceCounter;
                // (a & b) + (a | b) equals a + b, so this is sequenceCounter + 0x65, reduced mod
                // 128.
                int v12 = (v11 & 0x65) + (v11 | 0x65);
                FLAG_OPEN = v12 % 128;
            } else {
                int error2 = getResources().getInteger(R.integer.viewfinder_border_width);
                int v3 = sequenceCounter + 21;
                FLAG_OPEN = v3 % 128;
                // Clearing the low two bits rounds the border width down to a multiple of 4 before
                // it is used as a length.
                int masked = error2 & ~3;
                int keyLength = ((masked | 6) << 1) - (masked ^ 6);
                String substring = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                int v4 = sequenceCounter;
                int v5 = (v4 & 0x27) + (v4 | 0x27);
                FLAG_OPEN = v5 % 128;
                char keyChar;
                if (v5 % 2 == 0) {
                    keyChar = (char) (substring.codePointAt(8) * 56653);
                } else {
                    keyChar = (char) (substring.codePointAt(8) + 56653);
                }
                Resources resources = getResources();
                int offset = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                int v6 = sequenceCounter;
                int v7 = (v6 & 0x13) + (v6 | 0x13);
                FLAG_OPEN = v7 % 128;
                // Both branches pass the same offset unless it is 1254 or more: offset % 1254 and
                // (offset + 1255) - 1 agree only for values below 1254.
                if (v7 % 2 == 0) {
                    showMessage(decodeString(keyLength, keyChar, offset % 1254).intern(), "");
                } else {
                    offset += 1255;
                    showMessage(decodeString(keyLength, keyChar, offset - 1).intern(), "");
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void launchWebPage(View v) {
        try {
            int i = 2 % 2;
            StringBuilder stringBuilder = new StringBuilder();
            Resources resources = getResources();
            int i1 = sequenceCounter;
            int i2 = (i1 & 0x6b) + (i1 | 0x6b);
            FLAG_OPEN = i2 % 128;
            int length;
            if (i2 % 2 == 0) {
                // The 40-character substring requires a resource string at least that long.
                // Otherwise substring throws StringIndexOutOfBoundsException.
                length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 40).length();
            } else {
                length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            }
            length -= 7;
            int offsetBase = getApplicationInfo().targetSdkVersion - 26;
            int i3 = FLAG_OPEN;
            int i4 = (i3 ^ 0x17) + ((i3 & 0x17) << 1);
            sequenceCounter = i4 % 128;
            char keyChar = (char) offsetBase;
            String prefix;
            if (i4 % 2 != 0) {
                prefix = decodeString(length, keyChar, 7737 >>> getPackageName().length());
            } else {
                int packageLength = getPackageName().length();
                prefix = decodeString(length, keyChar, (packageLength ^ 0x4d3) + ((packageLength & 0x4d3) << 1));
            }
            int i5 = sequenceCounter;
            int i6 = (i5 & 0x3f) + (i5 | 0x3f);
            FLAG_OPEN = i6 % 128;
            // cardLabel is appended after the decoded prefix. A null label becomes the text "null"
            // in the URI.
            StringBuilder url = stringBuilder.append(prefix.intern()).append(cardLabel);
            int i7 = sequenceCounter + 11;
            FLAG_OPEN = i7 % 128;
            if (i7 % 2 != 0) {
                AppUtils2.openUri2(this, url.toString());
            } else {
                AppUtils2.openUri2(this, url.toString());
                int n = ((Object[]) null).length;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
