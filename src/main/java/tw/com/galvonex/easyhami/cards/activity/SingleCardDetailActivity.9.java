package tw.com.galvonex.easyhami.cards.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.crashlytics.android.Crashlytics;
import app.core.Dispatcher2;
import app.core.GlideRequests;
import app.core.CrashLogger;
import app.core.DeviceInfo6;
import app.core.ConfigStore;
import app.core.WalletState;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

/*
 *  Class Name      :SingleCardDetailActivity
 *  Description     :單一卡片顯示
 */
public class SingleCardDetailActivity extends BaseActivity2 {

    /*
     *  Rolling state for the branch checks below
     */
    static int sequenceCounter = 0;

    static int FLAG_OPEN = 1;

    @BindView(R.id.activity_single_card_detail_avatar_image_view)
    ImageView avatarImageView;

    @BindView(R.id.activity_single_card_detail_name_text_view)
    TextView nameTextView;

    @BindView(R.id.activity_single_card_detail_call_service_text_view)
    TextView callServiceTextView;

    //  Controller
    private CardDetailEpoxyController epoxyController;

    //  Card Manager
    private Dispatcher2 cardManager;

    //  Card Uri
    private Uri cardUri;

    /*
     *  Opens the card uri, or shows the id card notice for other card types
     */
    private void handleCardAction(ConfigStore card, View view) {
        // The two static counters are mixed on each pass. ((a | b) << 1) - (a ^ b) equals a + b,
        // so with sequenceCounter at 0 this gives 0 + 43 = 43, FLAG_OPEN becomes 43 % 128 = 43,
        // and the odd result picks the 47 branch.
        try {
            int i = 2 % 2;
            int i1 = sequenceCounter;
            int i2 = ((i1 | 0x2b) << 1) - (i1 ^ 0x2b);
            FLAG_OPEN = i2 % 128;
            RuntimeException e1;
            l1: {
                l2: {
                    Exception e2;
                    l3: {
                        l4: {
                            // The parity of the counter decides which selected index leads to the
                            // id card notice. On odd values only index 4 does, and on even values
                            // only index 2 does. Every other index falls through to opening the
                            // card uri.
                            switch (i2 % 2 == 0 ? 90 : 47) {
                                case 47:
                                    try {
                                        switch (card.getSelectedIndex() == 4 ? 52 : 65) {
                                            case 52:
                                                break l4;
                                            default:
                                                break;
                                        }
                                        // This break leaves the outer switch, so an index other
                                        // than 4 on the odd path never reaches the index 2 check
                                        // below.
                                        break;
                                    } catch (UnsupportedOperationException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                default:
                                    switch (card.getSelectedIndex() == 2 ? 1 : 0) {
                                        case 1:
                                            break l4;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                            ActivityNotFoundException e3;
                            l8: {
                                SPUtils instance;
                                int targetSdkVersion;
                                try {
                                    instance = SPUtils.getInstance();
                                    targetSdkVersion = getApplicationInfo().targetSdkVersion;
                                    // The adjusted SDK value is used only as the first argument to
                                    // decodeString for the preference key, so changing it changes
                                    // the key.
                                    targetSdkVersion -= 5;
                                } catch (ActivityNotFoundException e4) {
                                    e3 = e4;
                                    break l8;
                                }
                                int i3;
                                try {
                                    i3 = FLAG_OPEN;
                                } catch (ArrayStoreException e4) {
                                    e1 = e4;
                                    break l1;
                                }
                                // FLAG_OPEN + 35 is reduced modulo 128, which keeps
                                // sequenceCounter within 0 to 127.
                                int i4 = i3 + 35;
                                int i5 = i4 % 128;
                                try {
                                    sequenceCounter = i5;
                                } catch (Exception e4) {
                                    e2 = e4;
                                    break l3;
                                }
                                int i6 = i4 % 2 != 0 ? 50 : 16;
                                Intent intent;
                                try {
                                    int length;
                                    switch (i6) {
                                        case 16:
                                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).length();
                                            break;
                                        default:
                                            length = getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 33).length();
                                            break;
                                    }
                                    // ~-(-x) equals x - 1, so this is -11 - (length - 1) - 1 = -11
                                    // - length. For an 11-character prefix that gives -22, which
                                    // wraps when cast to char.
                                    char c1 = (char) (-11 - ~-(-length) - 1);
                                    int length1 = getPackageName().length();
                                    // SPUtils.put with a third argument of true commits
                                    // synchronously. The boolean is stored before the intent is
                                    // built, so it is saved even when no activity is found later.
                                    instance.put(decodeString(targetSdkVersion, c1, ((length1 | 0x469) << 1) - (length1 ^ 0x469))
                                            .intern(), true, true);
                                    int targetSdkVersion1;
                                    int i7;
                                    // The intent pairs a decoded action with cardUri. If cardUri
                                    // is null, the intent has no data.
                                    intent = new Intent(decodeString(((targetSdkVersion1 = getApplicationInfo().targetSdkVersion)
                                            & 0) + (targetSdkVersion1 | 0),
                                            (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            - 3 - 1),
                                            ((i7 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                            ^ 0x48d) + ((i7 & 0x48d) << 1)).intern(), cardUri);
                                } catch (ActivityNotFoundException e4) {
                                    e3 = e4;
                                    break l8;
                                }
                                // Both branches add the same flag; they differ only in whether the
                                // following block runs.
                                int i7 = FLAG_OPEN + 80 - 1;
                                sequenceCounter = i7 % 128;
                                int i8 = i7 % 2;
                                l10: {
                                    try {
                                        switch (i8 != 0 ? 9 : 11) {
                                            case 9:
                                                {
                                                    // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                                                    intent.addFlags(268435456);
                                                    break;
                                                }
                                            default:
                                                {
                                                    intent.addFlags(268435456);
                                                    break l10;
                                                }
                                        }
                                    } catch (ActivityNotFoundException e4) {
                                        e3 = e4;
                                        break l8;
                                    }
                                    try {
                                        try {
                                            int i9 = 65 / 0;
                                        } catch (ActivityNotFoundException e4) {
                                            e3 = e4;
                                            break l8;
                                        }
                                    } catch (Throwable e4) {
                                        throw e4;
                                    }
                                }
                                Throwable e4;
                                l12: {
                                    String string;
                                    try {
                                        try {
                                            // Any Throwable from this point until the start call
                                            // is sent to the handler after l12, which unwraps its
                                            // cause.
                                            string = getResources().getString(R.string.secure_keyboard_spacebar);
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break l12;
                                        }
                                    } catch (ActivityNotFoundException e5) {
                                        e3 = e5;
                                        break l8;
                                    }
                                    int i9 = FLAG_OPEN + 80 - 1;
                                    sequenceCounter = i9 % 128;
                                    int i10 = i9 % 2;
                                    int i11;
                                    int integer;
                                    try {
                                        Resources resources;
                                        switch (i10 != 0 ? 1 : 0) {
                                            case 1:
                                                {
                                                    // The resource string must be at least 11 characters
                                                    // long, or substring throws. codePointAt(9) reads
                                                    // the tenth character of that prefix.
                                                    int codePointAt = string.substring(0, 11).codePointAt(9);
                                                    // (x ^ y) + ((x & y) << 1) is another form of x + y,
                                                    // so this adds 0x15 to the code point.
                                                    i11 = (codePointAt ^ 0x15) + ((codePointAt & 0x15) << 1);
                                                    resources = getResources();
                                                    break;
                                                }
                                            default:
                                                {
                                                    int codePointAt = string.substring(0, 11).codePointAt(9);
                                                    i11 = (codePointAt ^ 0xffffffb2) + ((codePointAt & ~0x4d) << 1);
                                                    resources = getResources();
                                                    break;
                                                }
                                        }
                                        integer = resources.getInteger(R.integer.viewfinder_border_width);
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l12;
                                    }
                                    int i12 = integer & ~3;
                                    // ((a | b) << 1) - (a ^ b) adds 0x96ac to the masked integer.
                                    // The cast keeps only the low 16 bits.
                                    char c1 = (char) (((0x96ac | i12) << 1) - (i12 ^ 0x96ac));
                                    int i13 = sequenceCounter + 58 - 1;
                                    FLAG_OPEN = i13 % 128;
                                    int i14 = i13 % 2;
                                    String methodName;
                                    try {
                                        if (i14 == 0) {
                                            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                                            // Both branches produce the method name that is
                                            // invoked below. 0x5319 and 1169 are combined with the
                                            // target SDK in different ways, so the key differs by
                                            // parity.
                                            methodName = decodeString(i11, c1,
                                                    ((targetSdkVersion1 | 0x5319) << 1) - (targetSdkVersion1 ^ 0x5319))
                                                    .intern();
                                        } else {
                                            methodName = decodeString(i11, c1, getApplicationInfo().targetSdkVersion + 1169).intern();
                                        }
                                    } catch (Throwable e5) {
                                        e4 = e5;
                                        break l12;
                                    }
                                    int i15 = FLAG_OPEN;
                                    // (a & b) + (a | b) also equals a + b, here FLAG_OPEN + 0x55.
                                    int i16 = (i15 & 0x55) + (i15 | 0x55);
                                    sequenceCounter = i16 % 128;
                                    int i17 = i16 % 2;
                                    l14: {
                                        PackageManager manager;
                                        l15: {
                                            PackageManager manager1;
                                            // the package manager is looked up by reflection
                                            try {
                                                switch (i17 != 0 ? 1 : 0) {
                                                    case 0:
                                                        // The named method is looked up by reflection on
                                                        // this class and called with no arguments. Its
                                                        // result is cast to PackageManager, so a method that
                                                        // returns anything else fails with
                                                        // ClassCastException.
                                                        manager1 = (PackageManager) SingleCardDetailActivity.class
                                                                .getMethod(methodName, null).invoke(this, null);
                                                        break;
                                                    default:
                                                        manager = (PackageManager) SingleCardDetailActivity.class
                                                                .getMethod(methodName, null).invoke(this, null);
                                                        break l15;
                                                }
                                            } catch (Throwable e5) {
                                                e4 = e5;
                                                break l12;
                                            }
                                            try {
                                                // When no activity can handle the intent,
                                                // startActivity is skipped and the method returns
                                                // quietly.
                                                switch (intent.resolveActivity(manager1) != null ? 55 : 93) {
                                                    case 93:
                                                        break l2;
                                                    default:
                                                        break l14;
                                                }
                                            } catch (ActivityNotFoundException e5) {
                                                e3 = e5;
                                                break l8;
                                            }
                                        }
                                        ComponentName name;
                                        try {
                                            name = intent.resolveActivity(manager);
                                        } catch (ActivityNotFoundException e5) {
                                            e3 = e5;
                                            break l8;
                                        }
                                        try {
                                            try {
                                                int i18 = 54 / 0;
                                                switch (name != null ? 71 : 39) {
                                                    case 71:
                                                        break;
                                                    default:
                                                        break l2;
                                                }
                                            } catch (ActivityNotFoundException e5) {
                                                e3 = e5;
                                                break l8;
                                            }
                                        } catch (Throwable e5) {
                                            throw e5;
                                        }
                                    }
                                    try {
                                        // The start is attempted only after resolveActivity has
                                        // returned a component.
                                        startActivity(intent);
                                        break l2;
                                    } catch (ActivityNotFoundException e5) {
                                        e3 = e5;
                                        break l8;
                                    }
                                }
                                try {
                                    // Reflection wraps exceptions thrown by the invoked method.
                                    // The cause is rethrown so that an ActivityNotFoundException
                                    // inside it can still be caught here. Any other throwable
                                    // propagates out of the method.
                                    Throwable cause = e4.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e4;
                                } catch (ActivityNotFoundException e5) {
                                    e3 = e5;
                                }
                            }
                            int i3;
                            int i4;
                            // An ActivityNotFoundException is logged to Crashlytics and not
                            // rethrown. The message is a decoded prefix followed by the exception
                            // text.
                            Crashlytics.logException(new Exception(decodeString(getResources()
                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 52
                                    - 1,
                                    (char) ((-(i3 = -getApplicationInfo().targetSdkVersion) ^ 0x7574)
                                    + ((-i3 & 0x7574) << 1)),
                                    (-(i4 = -getApplicationInfo().targetSdkVersion) ^ 0x4a2) + ((-i4 & 0x4a2) << 1))
                                    .intern() + e3.toString()));
                            // After logging, the method returns normally, as it does after a
                            // successful start.
                            break l2;
                        }
                        int i3;
                        int i4;
                        try {
                            int i5 = FLAG_OPEN;
                            // This is FLAG_OPEN + 0x3f, and the parity of the result picks the
                            // dialog id below.
                            i3 = ((i5 | 0x3f) << 1) - (i5 ^ 0x3f);
                            i4 = i3 % 128;
                        } catch (UnsupportedOperationException e3) {
                            e2 = e3;
                            break l3;
                        }
                        int i5;
                        try {
                            try {
                                sequenceCounter = i4;
                                i5 = i3 % 2 != 0 ? 1 : 0;
                            } catch (UnsupportedOperationException e3) {
                                e2 = e3;
                                break l3;
                            }
                        } catch (NumberFormatException e3) {
                            e1 = e3;
                            break l1;
                        }
                        int i6;
                        String string;
                        switch (i5) {
                            case 1:
                                i6 = 117;
                                string = getString(R.string.str_application_view_dialog_info_id_card_notification_title);
                                break;
                            default:
                                i6 = 119;
                                try {
                                    try {
                                        string = getString(R.string.str_application_view_dialog_info_id_card_notification_title);
                                        break;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        break l3;
                                    }
                                } catch (NumberFormatException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                        }
                        // The dialog id is 117 on odd counter values and 119 on even ones. Both
                        // cases use the same title and content strings.
                        showInfoDialog(i6, 3, string,
                                getString(R.string.str_application_view_dialog_info_id_card_notification_content));
                        break l2;
                    }
                    // Exceptions routed to l3 are rethrown unchanged.
                    throw e2;
                }
                int i3;
                try {
                    i3 = FLAG_OPEN;
                } catch (IllegalStateException e2) {
                    e1 = e2;
                    break l1;
                }
                // Returning here is the normal exit path. The counter is advanced by 0x49 first.
                int i4 = ((i3 | 0x49) << 1) - (i3 ^ 0x49);
                int i5 = i4 % 128;
                try {
                    sequenceCounter = i5;
                    int i6 = i4 % 2;
                    return;
                } catch (UnsupportedOperationException e2) {
                    e1 = e2;
                }
            }
            // Exceptions routed to l1 are rethrown, and the outer catch passes everything through
            // sneakyThrow.
            throw e1;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /*
     *  Shows the user's name and avatar, or posts an event when no name is stored
     */
    private void showCardInfo() {
        int i = 2 % 2;
        int i1 = sequenceCounter;
        // This is sequenceCounter + 0x51. Its parity chooses the starting value -91 or 109 for the
        // message arguments.
        int i2 = (i1 ^ 0x51) + ((i1 & 0x51) << 1);
        FLAG_OPEN = i2 % 128;
        RuntimeException e1;
        l1: {
            int i3;
            int codePointAt;
            switch (i2 % 2 == 0 ? 1 : 0) {
                case 0:
                    {
                        i3 = -91;
                        String packageName;
                        try {
                            packageName = getPackageName();
                        } catch (IllegalArgumentException e2) {
                            e1 = e2;
                            break l1;
                        }
                        try {
                            try {
                                // The package name must have at least five characters, or
                                // codePointAt throws.
                                codePointAt = packageName.codePointAt(4);
                                break;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                                break l1;
                            }
                        } catch (NullPointerException e2) {
                            e1 = e2;
                            break l1;
                        }
                    }
                default:
                    i3 = 109;
                    codePointAt = getPackageName().codePointAt(4);
                    break;
            }
            int i4 = FLAG_OPEN;
            int i5 = (i4 ^ 0x2b) + ((i4 & 0x2b) << 1);
            sequenceCounter = i5 % 128;
            int i6;
            char c1;
            switch (i5 % 2 != 0 ? 1 : 0) {
                case 0:
                    // ~-(-x) equals x - 1, so this is i3 - codePointAt, for example -91 - 46 =
                    // -137 when the code point is 46.
                    i6 = i3 - ~-(-codePointAt) - 1;
                    // The sum wraps when cast to char, because target SDK + 56444 stays within 16
                    // bits only for small SDK values.
                    c1 = (char) (getApplicationInfo().targetSdkVersion - -56445 - 1);
                    break;
                default:
                    i6 = i3 * codePointAt;
                    // Any target SDK below 56444 gives 0 here.
                    c1 = (char) (getApplicationInfo().targetSdkVersion / 56444);
                    break;
            }
            int i7 = sequenceCounter;
            int i8 = (i7 ^ 0x5b) + ((i7 & 0x5b) << 1);
            FLAG_OPEN = i8 % 128;
            if (i8 % 2 == 0) {}
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i9 = FLAG_OPEN;
            int i10 = (i9 & 0x3d) + (i9 | 0x3d);
            sequenceCounter = i10 % 128;
            String message;
            switch (i10 % 2 != 0 ? 0 : 1) {
                case 0:
                    // Both branches read the ninth character of the 11-character prefix. One
                    // multiplies it by 1266 and the other adds 417, so the decoded message differs
                    // by parity.
                    message = decodeString(i6, c1, string.substring(0, 11).codePointAt(8) * 1266);
                    break;
                default:
                    message = decodeString(i6, c1, string.substring(0, 11).codePointAt(8) + 417);
                    break;
            }
            // The decoded text is recorded as a breadcrumb before the name is read.
            CrashLogger.log(message.intern());
            String name = DeviceInfo6.getInstance().getName();
            int i11 = sequenceCounter + 25;
            FLAG_OPEN = i11 % 128;
            if (i11 % 2 == 0) {}
            boolean empty;
            try {
                // StringUtils.isEmpty treats both null and "" as empty.
                empty = StringUtils.isEmpty(name);
            } catch (IllegalStateException e2) {
                e1 = e2;
                break l1;
            }
            if (empty) {
                // With no stored name, an event of type 9 with argument 2 is posted instead of
                // filling in the views. The avatar and name views are left as they were.
                WalletState event = new WalletState(9);
                WalletState preparedEvent;
                try {
                    preparedEvent = event.setArgument(2);
                } catch (UnsupportedOperationException e2) {
                    e1 = e2;
                    break l1;
                }
                preparedEvent.post();
                int i12;
                try {
                    i12 = sequenceCounter;
                } catch (NumberFormatException e2) {
                    e1 = e2;
                    break l1;
                }
                int i13 = ((i12 | 0x17) << 1) - (i12 ^ 0x17);
                int i14 = i13 % 128;
                int i15;
                try {
                    FLAG_OPEN = i14;
                    i15 = i13 % 2 == 0 ? 21 : 93;
                } catch (Exception e2) {
                    throw e2;
                }
                switch (i15) {
                    case 93:
                        {
                            int i16 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i16 = 5 % 2;
                            break;
                        }
                }
            } else {
                nameTextView.setText(name);
                DeviceInfo6 deviceInfo = DeviceInfo6.getInstance();
                int i12 = FLAG_OPEN;
                int i13 = ((i12 | 0x3d) << 1) - (i12 ^ 0x3d);
                sequenceCounter = i13 % 128;
                byte[] avatarBytes;
                switch (i13 % 2 != 0 ? 0 : 1) {
                    case 0:
                        // Flag 0 is Base64.DEFAULT. Malformed avatar data throws
                        // IllegalArgumentException, and nothing here catches it.
                        avatarBytes = Base64.decode(deviceInfo.getAvatarData(), 0);
                        break;
                    default:
                        avatarBytes = Base64.decode(deviceInfo.getAvatarData(), 0);
                        break;
                }
                int i14 = sequenceCounter + 108 - 1;
                FLAG_OPEN = i14 % 128;
                if (i14 % 2 == 0) {}
                // Glide loads the decoded bytes into the avatar view.
                GlideRequests.with(this).load(avatarBytes).into(this.avatarImageView);
                // The content is refreshed only when a name exists.
                refreshContent();
                ImageView avatarImageView = this.avatarImageView;
                int i15;
                try {
                    i15 = FLAG_OPEN;
                } catch (IndexOutOfBoundsException e2) {
                    e1 = e2;
                    break l1;
                }
                int i16 = i15 + 10 - 1;
                int i17 = i16 % 128;
                int i18;
                try {
                    sequenceCounter = i17;
                    i18 = i16 % 2 != 0 ? 52 : 72;
                } catch (IndexOutOfBoundsException e2) {
                    e1 = e2;
                    break l1;
                }
                switch (i18) {
                    case 52:
                        // 0 is View.VISIBLE. Both branches show the avatar and the name.
                        avatarImageView.setVisibility(0);
                        nameTextView.setVisibility(0);
                        break;
                    default:
                        avatarImageView.setVisibility(0);
                        nameTextView.setVisibility(0);
                        break;
                }
                // 8 is View.GONE, so the call service text is hidden whenever a name is shown.
                callServiceTextView.setVisibility(8);
                int i19;
                try {
                    int i20 = sequenceCounter;
                    int i21 = (i20 & 0x65) + (i20 | 0x65);
                    FLAG_OPEN = i21 % 128;
                    i19 = i21 % 2 == 0 ? 39 : 0;
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                    break l1;
                }
                switch (i19) {
                    case 0:
                        {
                            int i20 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i20 = 5 / 3;
                            break;
                        }
                }
            }
            // The counter is advanced once more before the normal return.
            int i12 = FLAG_OPEN;
            int i13 = (i12 & 0x45) + (i12 | 0x45);
            sequenceCounter = i13 % 128;
            if (i13 % 2 != 0) {}
            return;
        }
        // Exceptions routed to l1 are rethrown to the caller unchanged.
        throw e1;
    }
}
