package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import core.EventHandler;
import app.core.DialogManager;
import app.core.ItemRecord2;
import app.core.ToolbarActivity;
import app.core.ButtonGridAdapter;
import app.core.BrandInfo;

import tw.com.galvonex.easyhami.R;

/**
 * Screen for redeeming Hami Video points. It listens for the use-case event, maps the three
 * category types to codes and labels, and builds the intent for the next screen.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {

    private DialogManager dialogHelper;

    private String label;

    private ArrayList<String> videoTitles;
    private List<BrandInfo> videoList;

    private ButtonGridAdapter adapter;

    /**
     * 功能點類型
     */
    private static final int TYPE_SPORT = 559;
    private static final int TYPE_TV = 558;
    private static final int TYPE_MOVIE = 557;

    /**
     * 此功能點usecase code
     */
    private static final int TYPE_USE_CASE = 204;

    // 流程混淆用的分支計數器
    private static int primaryCounter = 0;
    /**
     * Both counters are static, so every instance shares them. They start at 0 and 1 and are only
     * ever set to a non-negative sum taken % 128, so each stays within 0..127. Their parity picks
     * a branch, but every branch of a switch ends with the same visible result.
     */
    private static int secondaryCounter = 1;

    /**
     * 收到此功能點 usecase 且步驟為 1 的事件時，通知 adapter 並更新畫面
     */
    @EventHandler
    public void onEvent(ItemRecord2 dismiss) {
        int ignored = 2 % 2;
        RuntimeException error;
        failure: {
            int current;
            try {
                current = primaryCounter;
            } catch (ArrayStoreException caught) {
                error = caught;
                break failure;
            }
            // With primaryCounter in 0..127 the sum is 107..234, so next is 0..127. For example, 0
            // gives 107, which is odd and takes the default branch.
            int sum = current + 107;
            int next = sum % 128;
            RuntimeException innerError;
            innerFailure: {
                try {
                    secondaryCounter = next;
                } catch (ClassCastException caught) {
                    innerError = caught;
                    break innerFailure;
                }
                switch (sum % 2 == 0 ? 0 : 1) {
                    case 0:
                        {
                            int useCase = dismiss.getLimit();
                            try {
                                int quotient = 58 / 0;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                            // A use case other than 204 leaves the handler before any step or
                            // adapter check.
                            switch (useCase) {
                                case TYPE_USE_CASE:
                                    break;
                                default:
                                    return;
                            }
                            break;
                        }
                    default:
                        {
                            int useCase;
                            try {
                                useCase = dismiss.getLimit();
                            } catch (IndexOutOfBoundsException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            switch (useCase) {
                                case TYPE_USE_CASE:
                                    break;
                                default:
                                    return;
                            }
                            break;
                        }
                }
                int stepBranch;
                try {
                    // 56 means step 1 and 35 means any other step. Only 56 reaches the adapter
                    // update, and 35 goes through the default case to the plain return.
                    stepBranch = dismiss.getStep() == 1 ? 56 : 35;
                } catch (RuntimeException caught) {
                    innerError = caught;
                    break innerFailure;
                }
                switch (stepBranch) {
                    case 56:
                        {
                            int stepCurrent;
                            try {
                                stepCurrent = secondaryCounter;
                            } catch (UnsupportedOperationException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            // (a & b) + (a | b) equals a + b, so this is secondaryCounter + 115.
                            // For example, 107 + 115 = 222, and 222 % 128 = 94.
                            int stepSum = (stepCurrent & 0x73) + (stepCurrent | 0x73);
                            int stepNext = stepSum % 128;
                            try {
                                primaryCounter = stepNext;
                            } catch (IllegalArgumentException caught) {
                                error = caught;
                                break failure;
                            }
                            if (stepSum % 2 != 0) {}
                            int hasAdapter;
                            try {
                                // Checking the adapter first means an event that arrives before
                                // the adapter is created is ignored rather than causing a null
                                // dereference.
                                hasAdapter = adapter != null ? 1 : 0;
                            } catch (IndexOutOfBoundsException caught) {
                                innerError = caught;
                                break innerFailure;
                            }
                            switch (hasAdapter) {
                                case 0:
                                    return;
                                default:
                                    {
                                        // Here the sum is secondaryCounter + 85, and its parity
                                        // chooses between two branches that make the same two
                                        // calls in the same order.
                                        int adapterSum = secondaryCounter + 85;
                                        primaryCounter = adapterSum % 128;
                                        switch (adapterSum % 2 != 0 ? 0 : 1) {
                                            case 1:
                                                {
                                                    ButtonGridAdapter gridAdapter;
                                                    try {
                                                        gridAdapter = adapter;
                                                    } catch (IndexOutOfBoundsException caught) {
                                                        innerError = caught;
                                                        break innerFailure;
                                                    }
                                                    try {
                                                        // The selection service is started before the
                                                        // loading view is refreshed. Both branches keep this
                                                        // order, so the screen redraws only after the
                                                        // adapter has started.
                                                        gridAdapter.startSelectionService();
                                                    } catch (IllegalStateException caught) {
                                                        error = caught;
                                                        break failure;
                                                    }
                                                    try {
                                                        try {
                                                            refreshLoadingOnUi();
                                                            break;
                                                        } catch (IllegalStateException caught) {
                                                            error = caught;
                                                            break failure;
                                                        }
                                                    } catch (UnsupportedOperationException caught) {
                                                        error = caught;
                                                        break failure;
                                                    }
                                                }
                                            default:
                                                adapter.startSelectionService();
                                                refreshLoadingOnUi();
                                                try {
                                                    ((RedeemHamiVideoActivity) null).superHashCode();
                                                    break;
                                                } catch (Throwable thrown) {
                                                    throw thrown;
                                                }
                                        }
                                        int padding = 2 % 2;
                                        return;
                                    }
                            }
                        }
                    default:
                        break;
                }
                return;
            }
            throw innerError;
        }
        throw error;
    }

    /**
     * 依功能點類型取得對應代碼，未知類型回傳 -1
     */
    private int getCategoryCode(int category) {
        try {
            int ignored = 2 % 2;
            Exception error;
            failure: {
                int current;
                try {
                    current = secondaryCounter;
                } catch (Exception caught) {
                    error = caught;
                    break failure;
                }
                // ((a | b) << 1) - (a ^ b) equals a + b, so this is secondaryCounter + 0x25. For
                // example, 1 gives 74 - 36 = 38, which is 1 + 37.
                int sum = ((current | 0x25) << 1) - (current ^ 0x25);
                int next = sum % 128;
                try {
                    primaryCounter = next;
                } catch (IllegalStateException caught) {
                    error = caught;
                    break failure;
                }
                if (sum % 2 != 0) {}
                // -1 is returned for any category that is not one of the three known types.
                int code = -1;
                switch (category) {
                    case TYPE_MOVIE:
                        {
                            code = 199;
                            int movieSum;
                            int movieNext;
                            try {
                                // This is secondaryCounter + 103. It only moves the shared
                                // counter, and both parity branches return 199.
                                movieSum = secondaryCounter + 104 - 1;
                                movieNext = movieSum % 128;
                            } catch (NumberFormatException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                try {
                                    primaryCounter = movieNext;
                                } catch (NumberFormatException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (IllegalStateException caught) {
                                throw caught;
                            }
                            int movieParity;
                            try {
                                movieParity = movieSum % 2 != 0 ? 0 : 1;
                            } catch (NumberFormatException caught) {
                                error = caught;
                                break failure;
                            }
                            switch (movieParity) {
                                case 0:
                                    {
                                        int padding = 2 % 5;
                                        return code;
                                    }
                                default:
                                    {
                                        int padding = 2 % 2;
                                        return code;
                                    }
                            }
                        }
                    case TYPE_TV:
                        {
                            code = 168;
                            int tvSum;
                            int tvNext;
                            try {
                                int base = primaryCounter;
                                // This is primaryCounter + 0x35. The TV case does not return here;
                                // it breaks and reaches the final return with code 168.
                                tvSum = (base & 0x35) + (base | 0x35);
                                tvNext = tvSum % 128;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                try {
                                    secondaryCounter = tvNext;
                                } catch (IndexOutOfBoundsException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (RuntimeException caught) {
                                error = caught;
                                break failure;
                            }
                            try {
                                int parity = tvSum % 2;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            int padding = 2 % 2;
                            break;
                        }
                    case TYPE_SPORT:
                        {
                            code = 69;
                            int base = secondaryCounter;
                            // This is secondaryCounter + 0x79. Both parity branches return 69.
                            int sportSum = (base & 0x79) + (base | 0x79);
                            primaryCounter = sportSum % 128;
                            switch (sportSum % 2 != 0 ? 99 : 8) {
                                case 99:
                                    return code;
                                default:
                                    {
                                        int padding = 2 % 2;
                                        return code;
                                    }
                            }
                        }
                    default:
                        break;
                }
                // The TV case and unknown categories both end here, with 168 and -1 respectively.
                return code;
            }
            throw error;
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    private String getCategoryLabel(int category) {
        try {
            int ignored = 2 % 2;
            // This is primaryCounter + 113, kept in 0..127 by the % 128. Its parity chooses which
            // copy of the category switch runs.
            int sum = primaryCounter + 114 - 1;
            secondaryCounter = sum % 128;
            String displayTitle;
            result: {
                Exception error;
                failure: {
                    movieCase: {
                        RuntimeException runtimeError;
                        runtimeFailure: {
                            tvCase: {
                                switch (sum % 2 == 0 ? 1 : 0) {
                                    case 0:
                                        displayTitle = "";
                                        // Movie jumps to the movie label, TV to the TV label, and
                                        // Sport falls through to the sport label. Any other value
                                        // leaves the label empty.
                                        switch (category) {
                                            case TYPE_MOVIE:
                                                break movieCase;
                                            case TYPE_TV:
                                                break tvCase;
                                            case TYPE_SPORT:
                                                break;
                                            default:
                                                break result;
                                        }
                                        break;
                                    default:
                                        displayTitle = "";
                                        try {
                                            int length = ((Object[]) null).length;
                                        } catch (Throwable thrown) {
                                            throw thrown;
                                        }
                                        switch (category) {
                                            case TYPE_MOVIE:
                                                break movieCase;
                                            case TYPE_TV:
                                                break tvCase;
                                            case TYPE_SPORT:
                                                break;
                                            default:
                                                break result;
                                        }
                                        break;
                                }
                                try {
                                    displayTitle = getString(R.string.str_point_activity_redeem_hv_sport);
                                } catch (Exception caught) {
                                    error = caught;
                                    break failure;
                                }
                                int sportSum;
                                int sportNext;
                                try {
                                    int current = secondaryCounter;
                                    // This is secondaryCounter + 0x3f. It only updates the shared
                                    // counter after the sport label has been read.
                                    sportSum = (current & 0x3f) + (current | 0x3f);
                                    sportNext = sportSum % 128;
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                try {
                                    try {
                                        primaryCounter = sportNext;
                                    } catch (IndexOutOfBoundsException caught) {
                                        runtimeError = caught;
                                        break runtimeFailure;
                                    }
                                } catch (RuntimeException caught) {
                                    error = caught;
                                    break failure;
                                }
                                int sportParity;
                                try {
                                    sportParity = sportSum % 2 != 0 ? 1 : 0;
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                switch (sportParity) {
                                    case 0:
                                        {
                                            int padding = 2 % 2;
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break result;
                            }
                            try {
                                try {
                                    displayTitle = getString(R.string.str_point_activity_redeem_hv_tv);
                                } catch (UnsupportedOperationException caught) {
                                    error = caught;
                                    break failure;
                                }
                            } catch (IndexOutOfBoundsException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                            int current;
                            try {
                                current = secondaryCounter;
                            } catch (IndexOutOfBoundsException caught) {
                                error = caught;
                                break failure;
                            }
                            // This is secondaryCounter + 0x25. Both parity branches do nothing
                            // else, so the TV label is returned unchanged.
                            int tvSum = (current & 0x25) + (current | 0x25);
                            int tvNext = tvSum % 128;
                            int tvParity;
                            try {
                                primaryCounter = tvNext;
                                tvParity = tvSum % 2 != 0 ? 0 : 1;
                            } catch (NullPointerException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                            switch (tvParity) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int padding = 2 % 2;
                                        break;
                                    }
                            }
                            break result;
                        }
                        throw runtimeError;
                    }
                    try {
                        displayTitle = getString(R.string.str_point_activity_redeem_hv_movie);
                    } catch (ArrayStoreException caught) {
                        error = caught;
                        break failure;
                    }
                    int current = primaryCounter;
                    // This is primaryCounter + 9, written to secondaryCounter. It does not change
                    // the movie label.
                    int movieSum = (current & 9) + (current | 9);
                    secondaryCounter = movieSum % 128;
                    if (movieSum % 2 == 0) {}
                    int padding = 2 % 2;
                    break result;
                }
                throw error;
            }
            int current = secondaryCounter;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is secondaryCounter + 0x4f. Every
            // path that sets a label passes through this update before returning.
            int endSum = (current ^ 0x4f) + ((current & 0x4f) << 1);
            primaryCounter = endSum % 128;
            if (endSum % 2 != 0) {}
            return displayTitle;
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * 建構前往下一個activity的intent，帶入標題、功能點name及旗標
     *
     * @param nextActivity   下一個activity
     * @param categoryLabel 功能點name 讓下個activity取得所需要參數
     */
    private Intent buildIntent(Class nextActivity, String categoryLabel) {
        try {
            int ignored = 2 % 2;
            String title = getResources().getString(R.string.str_point_activity_redeem_hamivideo);
            Intent intentToShowGrid = new Intent();
            intentToShowGrid.setClass(this, nextActivity);
            Bundle bundle = new Bundle();
            // This reads character index 17 of the package name, so the name must be at least 18
            // characters long. A shorter name throws StringIndexOutOfBoundsException.
            int titleKeyOffset = getPackageName().codePointAt(17) - 99 - 1;
            int firstCurrent = primaryCounter;
            int firstSum = (firstCurrent & 3) + (firstCurrent | 3);
            secondaryCounter = firstSum % 128;
            if (firstSum % 2 == 0) {}
            // & ~3 clears the two low bits of the border width before it is mixed into the title
            // key character.
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this character is the masked border width
            // + 0x388c, truncated to 16 bits.
            char titleKeyChar = (char) ((borderWidth ^ 0x388c) + ((borderWidth & 0x388c) << 1));
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            int secondCurrent = primaryCounter;
            int secondSum = (secondCurrent ^ 5) + ((secondCurrent & 5) << 1);
            secondaryCounter = secondSum % 128;
            int labelKeyBase;
            switch (secondSum % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        // This branch needs the spacebar string to have at least 11 characters,
                        // because substring(0, 11) throws otherwise. The third argument is
                        // codePoint + 0x2b.
                        int codePoint = spacebarText.substring(0, 11).codePointAt(7);
                        bundle.putString(decryptString(titleKeyOffset, titleKeyChar, (codePoint & 0x2b) + (codePoint | 0x2b)).intern(), title);
                        labelKeyBase = -19;
                        break;
                    }
                default:
                    // This branch needs at least 67 characters in the spacebar string. The third
                    // argument is the code point at index 7 times 43, so the two branches pass
                    // different lengths.
                    bundle.putString(decryptString(titleKeyOffset, titleKeyChar, spacebarText.substring(0, 67).codePointAt(7) * 43).intern(), title);
                    labelKeyBase = 114;
                    break;
            }
            int negatedSdk = -getApplicationInfo().targetSdkVersion;
            // (a | b) + (a & b) equals a + b, so the offset is labelKeyBase + targetSdkVersion.
            // With base -19 and SDK 30, that gives 11.
            int labelKeyOffset = (labelKeyBase | -negatedSdk) + (-negatedSdk & labelKeyBase);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // This is targetSdkVersion + 0x3e63, truncated to a char.
            char labelKeyChar = (char) ((targetSdkVersion & 0x3e63) + (targetSdkVersion | 0x3e63));
            int packageNameLength = getPackageName().length();
            int thirdSum = secondaryCounter + 115;
            primaryCounter = thirdSum % 128;
            RuntimeException runtimeError;
            runtimeFailure: {
                Exception error;
                failure: {
                    int flagCodePoint;
                    int flagKeyBase;
                    switch (thirdSum % 2 != 0 ? 66 : 1) {
                        case 66:
                            // ((a | b) << 1) - (a ^ b) equals a + b with int wraparound, so this
                            // passes packageNameLength + 0xffff842b, which is a negative int for
                            // any realistic name length.
                            bundle.putString(decryptString(labelKeyOffset, labelKeyChar, ((packageNameLength | 0xffff842b) << 1) - (packageNameLength ^ 0xffff842b)).intern(),
                                    categoryLabel);
                            // Both branches read index 10 of the package name, which therefore
                            // needs at least 11 characters. The base added to that code point is
                            // 124 here and -38 in the other branch.
                            flagCodePoint = getPackageName().codePointAt(10);
                            flagKeyBase = 124;
                            break;
                        default:
                            {
                                // The other branch passes the package name length + 128, so the
                                // two parity branches give different lengths for the label key.
                                int keyLength = packageNameLength + 129 - 1;
                                String labelKey;
                                try {
                                    labelKey = decryptString(labelKeyOffset, labelKeyChar, keyLength);
                                } catch (Exception caught) {
                                    error = caught;
                                    break failure;
                                }
                                String internedKey;
                                try {
                                    try {
                                        internedKey = labelKey.intern();
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (ClassCastException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                                try {
                                    try {
                                        bundle.putString(internedKey, categoryLabel);
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (NullPointerException caught) {
                                    error = caught;
                                    break failure;
                                }
                                String packageName;
                                try {
                                    try {
                                        try {
                                            packageName = getPackageName();
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failure;
                                        }
                                    } catch (NullPointerException caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    error = caught;
                                    break failure;
                                }
                                try {
                                    try {
                                        try {
                                            try {
                                                flagCodePoint = packageName.codePointAt(10);
                                                flagKeyBase = -38;
                                                break;
                                            } catch (Exception caught) {
                                                error = caught;
                                                break failure;
                                            }
                                        } catch (NullPointerException caught) {
                                            error = caught;
                                            break failure;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        error = caught;
                                        break failure;
                                    }
                                } catch (IndexOutOfBoundsException caught) {
                                    runtimeError = caught;
                                    break runtimeFailure;
                                }
                            }
                    }
                    // The flag key offset depends on which branch ran: the code point at index 10
                    // plus either 124 or -38.
                    int flagKeyOffset = flagCodePoint + flagKeyBase;
                    ApplicationInfo applicationInfo;
                    try {
                        applicationInfo = getApplicationInfo();
                    } catch (NumberFormatException caught) {
                        runtimeError = caught;
                        break runtimeFailure;
                    }
                    char flagKeyChar;
                    try {
                        try {
                            int sdk = applicationInfo.targetSdkVersion;
                            // This equals targetSdkVersion + 0x433, truncated to a char.
                            flagKeyChar = (char) (((sdk | 0x433) << 1) - (sdk ^ 0x433));
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (RuntimeException caught) {
                        runtimeError = caught;
                        break runtimeFailure;
                    }
                    String packageName;
                    try {
                        try {
                            packageName = getPackageName();
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (UnsupportedOperationException caught) {
                        error = caught;
                        break failure;
                    }
                    int flagKeyLength;
                    try {
                        try {
                            try {
                                int nameLength = packageName.length();
                                // This equals the package name length + 0x87 (135).
                                flagKeyLength = ((nameLength | 0x87) << 1) - (nameLength ^ 0x87);
                            } catch (NumberFormatException caught) {
                                runtimeError = caught;
                                break runtimeFailure;
                            }
                        } catch (UnsupportedOperationException caught) {
                            error = caught;
                            break failure;
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                        break failure;
                    }
                    String flagKey;
                    try {
                        try {
                            flagKey = decryptString(flagKeyOffset, flagKeyChar, flagKeyLength);
                        } catch (NumberFormatException caught) {
                            runtimeError = caught;
                            break runtimeFailure;
                        }
                    } catch (UnsupportedOperationException caught) {
                        error = caught;
                        break failure;
                    }
                    int fourthCurrent = primaryCounter;
                    int fourthSum = (fourthCurrent ^ 0x1b) + ((fourthCurrent & 0x1b) << 1);
                    secondaryCounter = fourthSum % 128;
                    // Both branches store the flag and attach the bundle in the same way. The
                    // extras are added to the intent only after all three entries have been put.
                    switch (fourthSum % 2 == 0 ? 58 : 53) {
                        case 53:
                            {
                                bundle.putBoolean(flagKey.intern(), true);
                                intentToShowGrid.putExtras(bundle);
                                break;
                            }
                        default:
                            {
                                bundle.putBoolean(flagKey.intern(), true);
                                intentToShowGrid.putExtras(bundle);
                                break;
                            }
                    }
                    int fifthCurrent = secondaryCounter;
                    int fifthSum = ((fifthCurrent | 0x37) << 1) - (fifthCurrent ^ 0x37);
                    primaryCounter = fifthSum % 128;
                    // Both parity branches return the same intent, which is built once and not
                    // changed after putExtras.
                    switch (fifthSum % 2 != 0 ? 1 : 0) {
                        case 1:
                            try {
                                ((RedeemHamiVideoActivity) null).superHashCode();
                                return intentToShowGrid;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        default:
                            return intentToShowGrid;
                    }
                }
                throw error;
            }
            throw runtimeError;
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }
}
