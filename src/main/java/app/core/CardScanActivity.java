package app.core;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CardScanActivity extends BaseActivity2 {
    // Parity counters that steer the integrity branches; the faulting branches run only when they fall out of step.
    static int cursor;
    static int cursorAlt;
    private static char[] cipherTable;
    private static long cipherKey;
    private DialogManager cardController;
    private CardActionPresenter cardScanner;
    private Context appContext;
    private Dispatcher2 permissionManager;
    private int resultPending;
    private String pendingExtra;

    public static Intent createIntent(final Context context) {
        int ignored = 2 % 2;
        Intent intent = new Intent(context, CardScanActivity.class);
        int step = cursorAlt + 0x55;
        cursor = step % 128;
        if (step % 2 != 0) {
            int fault = 73 / 0;
        }
        return intent;
    }

    public static Intent createIntentWithExtra(final Context context, final String extra) {
        int ignored = 2 % 2;
        Intent intent = new Intent(MainApplication.getInstance(), CardScanActivity.class);
        int step = cursor + 0x23;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        intent.putExtra(decryptString(15, '\u4186', 0).intern(), extra);
        step = cursorAlt + 123;
        cursor = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        return intent;
    }

    public CardScanActivity() {
        this.cardController = new DialogManager();
        this.resultPending = 0;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        int ignored = 2 % 2;
        int step = cursorAlt + 111;
        cursor = step % 128;
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_cards_scan_card);
        this.appContext = this;
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
        this.requestCameraPermission();
        this.readExtras();
        this.resultPending = 0;
        this.showStatus(this.getResources().getString(R.string.str_cards_view_dialog_tips_initial_credit_card_wallet));
        final CardActionPresenter presenter = new CardActionPresenter(1);
        step = cursor + 115;
        cursorAlt = step % 128;
        this.cardScanner = presenter;
        SessionManager2.attach(presenter);
        if (step % 2 == 0) {
            ((CardScanActivity) null).superHashCode();
        }
    }

    private void readExtras() {
        int ignored = 2 % 2;
        int step = cursorAlt + 45;
        cursor = step % 128;
        final Intent intent;
        final int extraLength;
        final Resources resources;
        if (step % 2 == 0) {
            intent = this.getIntent();
            extraLength = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12 - 1;
            resources = this.getResources();
        } else {
            intent = this.getIntent();
            extraLength = (this.getResources().getInteger(R.integer.viewfinder_border_width) & 0x40) % 23;
            resources = this.getResources();
        }
        step = cursorAlt + 0x65;
        cursor = step % 128;
        if (step % 2 != 0) {}
        int codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        char keyChar = (char) (((codePoint | 0x4127) << 1) - (codePoint ^ 0x4127));
        int border = this.getResources().getInteger(R.integer.viewfinder_border_width);
        step = cursor + 0x5d;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int maskedBorder = border & ~3;
        this.pendingExtra = intent.getStringExtra(decryptString(extraLength, keyChar, (maskedBorder & ~3) + (maskedBorder | 0xfffffffc)).intern());
        border = this.getResources().getInteger(R.integer.viewfinder_border_width);
        step = cursor + 0x19;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int tagLength = (border & ~3) + 12;
        char tagChar = (char) (this.getPackageName().codePointAt(16) + 62000);
        int otherBorder = this.getResources().getInteger(R.integer.viewfinder_border_width);
        step = cursor + 107;
        cursorAlt = step % 128;
        int parity = step % 2;
        String tag = decryptString(tagLength, tagChar, 11 - ~(otherBorder & ~3) - 1).intern();
        String label = decryptString(this.getApplicationInfo().targetSdkVersion - 17,
                (char) (this.getApplicationInfo().targetSdkVersion - 26),
                5 - ~this.getApplicationInfo().targetSdkVersion - 1).intern();
        StringBuilder builder = new StringBuilder();
        int negated = -this.getApplicationInfo().targetSdkVersion;
        int prefixLength = (-negated & ~0x12) + (-negated | 0xffffffed);
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        char prefixChar = (char) (42693 - ~-(-applicationInfo.targetSdkVersion) - 1);
        Resources otherResources = this.getResources();
        int prefixOffset = (otherResources.getInteger(R.integer.viewfinder_border_width) & ~3) + 36;
        String prefix = decryptString(prefixLength, prefixChar, prefixOffset);
        HceHelper.logDebug(tag, label, builder.append(prefix.intern()).append(this.pendingExtra).toString());
        step = cursorAlt + 0xb;
        cursor = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int step = cursor + 23;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        super.onResume();
        if (this.resultPending == 1) {
            step = cursor + 0x71;
            cursorAlt = step % 128;
            int parity = step % 2;
            this.finish();
            step = cursorAlt + 0xf;
            cursor = step % 128;
            if (step % 2 != 0) {}
            ignored = 2 % 2;
        }
    }

    @Override
    public void onDestroy() {
        int ignored = 2 % 2;
        int step = cursorAlt + 103;
        cursor = step % 128;
        int parity = step % 2;
        this.resultPending = 0;
        this.prepareScanner();
        super.onDestroy();
        step = cursor + 0x6f;
        cursorAlt = step % 128;
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
    }

    private void showStatus(final String message) {
        int ignored = 2 % 2;
        this.runOnUiThread(new TermsTextTask(this, message));
        int step = cursor + 0x33;
        cursorAlt = step % 128;
        if (step % 2 == 0) {
            int fault = 64 / 0;
        }
    }

    private void displayText(final String text) {
        int ignored = 2 % 2;
        int step = cursorAlt + 0x61;
        cursor = step % 128;
        if (step % 2 != 0) {}
        this.cardController.showOnUiThread(text);
        step = cursor + 0x29;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    private void showAlert(final String title, final String message, final String button, final boolean resend) {
        int ignored = 2 % 2;
        int step = cursorAlt + 115;
        cursor = step % 128;
        int parity = step % 2;
        final TermsConfirmTask termsConfirmTask = new TermsConfirmTask(this, title, message, button, resend);
        step = cursor + 75;
        cursorAlt = step % 128;
        this.runOnUiThread(termsConfirmTask);
        if (step % 2 == 0) {
            ((CardScanActivity) null).superHashCode();
        }
    }

    final void presentAlert(final String title, final String message, final String button, final boolean resend) {
        int ignored = 2 % 2;
        int step = cursor + 125;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        this.cardController.showFailure(title, message, button, resend, "");
        step = cursor + 29;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    private void refreshUi() {
        int ignored = 2 % 2;
        this.runOnUiThread(new TermsCloseTask(this));
        int step = cursorAlt + 0x43;
        cursor = step % 128;
        if (step % 2 != 0) {}
    }

    final void stopCardController() {
        int ignored = 2 % 2;
        int step = cursorAlt + 67;
        cursor = step % 128;
        if (step % 2 != 0) {}
        if (this.cardController != null) {
            step = cursor + 95;
            cursorAlt = step % 128;
            this.cardController.dismissDialog();
            if (step % 2 == 0) {
                int fault = 7 / 0;
            }
            ignored = 2 % 2;
        }
        step = cursor + 0x1d;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    private void requestCameraPermission() {
        int ignored = 2 % 2;
        int step = cursorAlt + 0x33;
        cursor = step % 128;
        if (step % 2 != 0) {}
        this.permissionManager = Dispatcher2.getInstance();
        if (this.permissionManager.isRegistered(this)) {
            return;
        }
        step = cursorAlt + 75;
        cursor = step % 128;
        this.permissionManager.register(this);
        if (step % 2 != 0) {
            int fault = 78 / 0;
        }
        ignored = 2 % 2;
    }

    private void checkCameraAccess() {
        int ignored = 2 % 2;
        int step = cursorAlt + 67;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
        if (this.permissionManager == null) {
            return;
        }
        step = cursor + 61;
        cursorAlt = step % 128;
        boolean registered = this.permissionManager.isRegistered(this);
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        if (!registered) {
            return;
        }
        this.permissionManager.unregister(this);
        step = cursor + 0x1b;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        ignored = 2 % 2;
    }

    private void prepareScanner() {
        int step = cursorAlt + 51;
        cursor = step % 128;
        this.checkCameraAccess();
        this.refreshUi();
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        step = cursor + 0x49;
        cursorAlt = step % 128;
        int parity = step % 2;
    }

    private void openMainScreen() {
        int ignored = 2 % 2;
        final Context context = this.appContext;
        final String packageName = this.getPackageName();
        final int nameLength = packageName.codePointAt(10) + 1;
        final char nameChar = (char) (this.getApplicationInfo().targetSdkVersion - 25 - 1);
        final int targetSdk = this.getApplicationInfo().targetSdkVersion;
        final Class<?> target;
        try {
            target = Class.forName(decryptString(nameLength, nameChar, (targetSdk ^ 0x15) + ((targetSdk & 0x15) << 1)).intern());
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        final Intent intent = new Intent(context, target);
        int step = cursor + 1;
        cursorAlt = step % 128;
        final Intent flagged = intent.addFlags(131072);
        this.prepareScanner();
        if (step % 2 == 0) {
            ((CardScanActivity) null).superHashCode();
        }
        step = cursor + 0x23;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        this.startActivity(flagged);
        this.finish();
        step = cursor + 41;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    private void verifyCameraOrStart() {
        int ignored = 2 % 2;
        int step;
        new Setting(3).unregister();
        Intent intent = new Intent(this.appContext, CardIOActivity.class);
        int keyLength = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 71;
        char keyChar = (char) (this.getPackageName().codePointAt(7) + 39696);
        int negated = -this.getPackageName().length();
        intent = intent.putExtra(decryptString(keyLength, keyChar, ((-negated | 0x4b) << 1) - (-negated ^ 0x4b)).intern(), false);
        int length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        negated = -this.getPackageName().codePointAt(6);
        int packageLength = this.getPackageName().length();
        intent = intent.putExtra(decryptString(((length & 0xf) << 1) + (length ^ 0xf),
                (char) ((-negated & ~0x2d) + (-negated | 0xffffffd2)),
                (packageLength ^ 0x63) + ((packageLength & 0x63) << 1)).intern(), true);
        int targetSdk = this.getApplicationInfo().targetSdkVersion;
        int codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(10);
        int offsetSdk = this.getApplicationInfo().targetSdkVersion;
        intent = intent.putExtra(decryptString(((targetSdk | 5) << 1) - (targetSdk ^ 5),
                (char) ((codePoint ^ 0xffffffa1) + ((codePoint & ~0x5e) << 1)),
                (offsetSdk & 0x76) + (offsetSdk | 0x76)).intern(), false);
        keyLength = -14 - ~-(-this.getPackageName().codePointAt(6)) - 1;
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        step = cursor + 0x3d;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        targetSdk = applicationInfo.targetSdkVersion;
        length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        intent = intent.putExtra(decryptString(keyLength,
                (char) ((targetSdk ^ 0xffffffe6) + ((targetSdk & ~0x19) << 1)),
                ((length | 0xa4) << 1) - (length ^ 0xa4)).intern(),
                this.getResources().getString(R.string.str_cards_activity_credit_card_scan_instruction));
        targetSdk = this.getApplicationInfo().targetSdkVersion;
        negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        intent = intent.putExtra(decryptString(((targetSdk | 0xfffffffe) << 1) - (targetSdk ^ 0xfffffffe),
                (char) (((-negated | 0x4211) << 1) - (-negated ^ 0x4211)),
                (border & 0xcb) + (border | 0xcb)).intern(), true);
        step = cursorAlt + 119;
        cursor = step % 128;
        if (step % 2 != 0) {}
        keyLength = this.getApplicationInfo().targetSdkVersion + 6;
        codePoint = this.getPackageName().codePointAt(1);
        packageLength = this.getPackageName().length();
        String extraName = decryptString(keyLength,
                (char) ((codePoint ^ 0xffffff89) + ((codePoint & ~0x76) << 1)),
                (packageLength & 0xd4) + (packageLength | 0xd4)).intern();
        border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        keyChar = (char) (-26 - ~this.getApplicationInfo().targetSdkVersion - 1);
        length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        intent = intent.putExtra(extraName,
                decryptString((border & 6) + (border | 6), keyChar, (length ^ 0xfc) + ((length & 0xfc) << 1)).intern());
        targetSdk = this.getApplicationInfo().targetSdkVersion;
        step = cursor + 3;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        keyLength = (targetSdk | 0) + (targetSdk & 0);
        negated = -this.getPackageName().length();
        intent = intent.putExtra(decryptString(keyLength,
                (char) ((-negated ^ 0xffffffed) + ((-negated & ~0x12) << 1)),
                (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 269).intern(), -1);
        negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7);
        codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        packageLength = this.getPackageName().length();
        extraName = decryptString((-negated & ~0x42) + (-negated | 0xffffffbd),
                (char) (((codePoint | 0xffffffa1) << 1) - (codePoint ^ 0xffffffa1)),
                ((packageLength | 0x118) << 1) - (packageLength ^ 0x118)).intern();
        step = cursor + 0x1f;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        intent = intent.putExtra(extraName, 0);
        codePoint = this.getPackageName().codePointAt(14);
        keyChar = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 95);
        packageLength = this.getPackageName().length();
        intent = intent.putExtra(decryptString((codePoint & ~0x54) + (codePoint | 0xffffffab), keyChar,
                ((packageLength | 0x134) << 1) - (packageLength ^ 0x134)).intern(), true);
        codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0);
        keyLength = ((codePoint | 0xffffffbf) << 1) - (codePoint ^ 0xffffffbf);
        keyChar = (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 29564);
        step = cursor + 17;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        codePoint = this.getPackageName().codePointAt(7);
        intent = intent.putExtra(decryptString(keyLength, keyChar, ((codePoint | 0x108) << 1) - (codePoint ^ 0x108)).intern(), false);
        negated = -this.getApplicationInfo().targetSdkVersion;
        keyLength = (-negated ^ 0xa) + ((-negated & 0xa) << 1);
        border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        intent = intent.putExtra(decryptString(keyLength, (char) ((0xba34 & border) + (border | 0xba34)),
                ((length | 0x17e) << 1) - (length ^ 0x17e)).intern(), false);
        keyLength = this.getApplicationInfo().targetSdkVersion + 11;
        targetSdk = this.getApplicationInfo().targetSdkVersion;
        intent = intent.putExtra(decryptString(keyLength,
                (char) ((targetSdk ^ 0xffffffe6) + ((targetSdk & ~0x19) << 1)),
                (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 425).intern(),
                this.getResources().getString(R.string.str_cards_activity_credit_card_scan_manualinput));
        negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        targetSdk = this.getApplicationInfo().targetSdkVersion;
        try {
            this.startActivityForResult(intent.putExtra(decryptString((-negated ^ 0x1d) + ((-negated & 0x1d) << 1),
                    (char) ((border & 0x3894) + (border | 0x3894)),
                    (targetSdk ^ 0x1b8) + ((targetSdk & 0x1b8) << 1)).intern(), Class.forName("")), 5566);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    private void startManualEntry() {
        int ignored = 2 % 2;
        int step = cursorAlt + 47;
        cursor = step % 128;
        final Intent intent = SupportCardsActivity.newIntent(this.appContext, Boolean.valueOf(true));
        this.prepareScanner();
        this.startActivity(intent);
        this.finish();
        step = cursor + 0x23;
        cursorAlt = step % 128;
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
    }

    private void handleScannedCard(final CreditCard creditCard) {
        int ignored = 2 % 2;
        int step = cursorAlt + 0x1d;
        cursor = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        final Intent intent;
        if (creditCard != null) {
            intent = InputCreditCardActivity.createIntentWithCard(this.appContext, creditCard);
        } else {
            step = cursor + 37;
            cursorAlt = step % 128;
            intent = InputCreditCardActivity.createIntent(this.appContext);
            if (step % 2 == 0) {
                ((CardScanActivity) null).superHashCode();
            }
            ignored = 2 % 2;
        }
        this.prepareScanner();
        this.startActivity(intent);
        step = cursor + 97;
        cursorAlt = step % 128;
        this.finish();
        if (step % 2 == 0) {
            int fault = 5 / 0;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        int ignored = 2 % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        this.resultPending = 1;
        int step;
        if (requestCode == 5566) {
            step = cursor + 0x4f;
            cursorAlt = step % 128;
            if (step % 2 == 0) {
                ((CardScanActivity) null).superHashCode();
            }
            if (resultCode == 0) {
                if (intent != null) {
                    int length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    int keyLength = (length ^ 5) + ((length & 5) << 1);
                    Resources resources = this.getResources();
                    step = cursorAlt + 0x33;
                    cursor = step % 128;
                    char keyChar;
                    int addend;
                    Resources otherResources;
                    if (step % 2 != 0) {
                        int codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 17).codePointAt(9);
                        keyChar = (char) ((0xf232 & codePoint) + (codePoint | 0xf232));
                        addend = 2;
                        otherResources = this.getResources();
                    } else {
                        keyChar = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) + 62002);
                        addend = 4;
                        otherResources = this.getResources();
                    }
                    int negated = -otherResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    String tag = decryptString(keyLength, keyChar, ((-negated | addend) << 1) - (addend ^ -negated)).intern();
                    int border = this.getResources().getInteger(R.integer.viewfinder_border_width);
                    step = cursor + 0x37;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    keyLength = (border & ~3) + 13 - 1;
                    int targetSdk = this.getApplicationInfo().targetSdkVersion;
                    keyChar = (char) ((0xcdbf & targetSdk) + (targetSdk | 0xcdbf));
                    String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                    step = cursor + 0x23;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    length = spacebar.substring(0, 11).length();
                    String label = decryptString(keyLength, keyChar, ((length | 0x1e8) << 1) - (length ^ 0x1e8)).intern();
                    spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                    step = cursor + 0x7b;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    int codePoint = spacebar.substring(0, 11).codePointAt(3);
                    keyLength = ((codePoint | 0xffffffad) << 1) - (codePoint ^ 0xffffffad);
                    border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    keyChar = (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc));
                    String prefix = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                    step = cursor + 0x61;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    negated = -prefix.codePointAt(1);
                    int keyOffset = (-negated & 0x1ac) + (-negated | 0x1ac);
                    HceHelper.logDebug(tag, label, decryptString(keyLength, keyChar, keyOffset).intern());
                    this.handleScannedCard((CreditCard) null);
                    step = cursor + 101;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    ignored = 2 % 2;
                } else {
                    step = cursorAlt + 45;
                    cursor = step % 128;
                    if (step % 2 != 0) {}
                    int targetSdk = this.getApplicationInfo().targetSdkVersion;
                    int keyLength = ((targetSdk | 0xfffffff6) << 1) - (targetSdk ^ 0xfffffff6);
                    char keyChar = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - -62003 - 1);
                    String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                    step = cursorAlt + 0x73;
                    cursor = step % 128;
                    if (step % 2 != 0) {}
                    int length = spacebar.substring(0, 11).length();
                    String tag = decryptString(keyLength, keyChar, (length & 4) + (length | 4)).intern();
                    int codePoint = this.getPackageName().codePointAt(15);
                    targetSdk = this.getApplicationInfo().targetSdkVersion;
                    String label = decryptString((codePoint & ~0x57) + (codePoint | 0xffffffa8),
                            (char) ((0xcdbf & targetSdk) + (targetSdk | 0xcdbf)),
                            (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 496 - 1).intern();
                    targetSdk = this.getApplicationInfo().targetSdkVersion;
                    int negatedPackage = -this.getPackageName().length();
                    int negatedSpacebar = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    HceHelper.logDebug(tag, label,
                            decryptString((targetSdk & ~0x11) + (targetSdk | 0xffffffee),
                            (char) ((-negatedPackage & ~0x12) + (-negatedPackage | 0xffffffed)),
                            (-negatedSpacebar & 0x1f8) + (-negatedSpacebar | 0x1f8)).intern());
                    new Thread(ScanCancelTask.INSTANCE).start();
                    this.openMainScreen();
                    ignored = 2 % 2;
                }
                step = cursor + 103;
                cursorAlt = step % 128;
                if (step % 2 == 0) {
                    int fault = 8 / 0;
                }
                return;
            }
            if (intent != null) {
                int border = this.getResources().getInteger(R.integer.viewfinder_border_width);
                step = cursor + 63;
                cursorAlt = step % 128;
                int keyLength;
                String packageName;
                if (step % 2 == 0) {
                    int flipped = border & ~0x55 | ~border & 0x55;
                    keyLength = (flipped & ~0x47) + (flipped | 0xffffffb8);
                    packageName = this.getPackageName();
                } else {
                    int masked = border & ~3;
                    keyLength = (masked & 0x16) + (masked | 0x16);
                    packageName = this.getPackageName();
                }
                int length = packageName.length();
                int negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                if (intent.hasExtra(decryptString(keyLength,
                        (char) ((length ^ 0xffffffed) + ((length & ~0x12) << 1)),
                        (-negated ^ 0x213) + ((-negated & 0x213) << 1)).intern())) {
                    step = cursor + 0x37;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    Resources resources = this.getResources();
                    step = cursorAlt + 0x49;
                    cursor = step % 128;
                    if (step % 2 != 0) {}
                    String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                    step = cursor + 23;
                    cursorAlt = step % 128;
                    if (step % 2 == 0) {}
                    int cardKeyLength = -69 - ~-(-spacebar.codePointAt(6)) - 1;
                    int targetSdk = this.getApplicationInfo().targetSdkVersion;
                    step = cursorAlt + 7;
                    cursor = step % 128;
                    char keyChar;
                    Resources otherResources;
                    if (step % 2 == 0) {
                        targetSdk -= 26;
                        keyChar = (char) targetSdk;
                        otherResources = this.getResources();
                    } else {
                        keyChar = (char) (targetSdk >> 125);
                        otherResources = this.getResources();
                    }
                    final CreditCard creditCard = (CreditCard) intent.getParcelableExtra(decryptString(cardKeyLength, keyChar,
                            otherResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) + 441 - 1).intern());
                    if (creditCard != null) {
                        this.handleScannedCard(creditCard);
                        step = cursorAlt + 0x17;
                        cursor = step % 128;
                        if (step % 2 == 0) {
                            ignored = 2 % 2;
                        }
                    }
                }
            }
        }
        step = cursor + 1;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    static void clearSessionListener() {
        int ignored = 2 % 2;
        int step = cursorAlt + 97;
        cursor = step % 128;
        int parity = step % 2;
        SessionManager2.getInstance().setListener((SessionListener) null);
        step = cursorAlt + 0x33;
        cursor = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    @Subscribe
    public void onEvent(final ActionEvent event) {
        int ignored = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int keyLength = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 14 - 1;
        char keyChar = (char) (this.getApplicationInfo().targetSdkVersion + 41015);
        int step = cursorAlt + 0x2f;
        cursor = step % 128;
        String prefix;
        if (step % 2 == 0) {
            prefix = decryptString(keyLength, keyChar,
                    (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 557).intern();
        } else {
            prefix = decryptString(keyLength, keyChar,
                    (this.getResources().getInteger(R.integer.viewfinder_border_width) | 0x25) << -114).intern();
        }
        String message = builder.append(prefix).append(event.getAction()).toString();
        int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int packageLength = this.getPackageName().length();
        final ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decryptString(
                (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12,
                (char) (62093 - ~-(-border) - 1),
                (packageLength ^ 0xfffffffc) + ((packageLength & ~3) << 1)).intern(), message);
        String action = event.getAction();
        int match = -1;
        switch (action.hashCode()) {
            case -840673243: {
                int width = this.getResources().getInteger(R.integer.viewfinder_border_width);
                step = cursor + 0x5f;
                cursorAlt = step % 128;
                int expectedLength;
                String spacebar;
                int end;
                if (step % 2 != 0) {
                    int masked = width & ~3;
                    expectedLength = (masked & 0x14) + (masked | 0x14);
                    spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                    end = 11;
                } else {
                    expectedLength = (width | 0xfffffffc) * 20;
                    spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
                    end = 78;
                }
                int codePoint = spacebar.substring(0, end).codePointAt(8);
                char expectedChar = (char) ((codePoint & ~0x5e) + (codePoint | 0xffffffa1));
                String packageName = this.getPackageName();
                int expectedOffset = 559 - ~-(-packageName.length()) - 1;
                String expected = decryptString(expectedLength, expectedChar, expectedOffset).intern();
                if (action.equals(expected)) {
                    match = 0;
                    step = cursorAlt + 1;
                    cursor = step % 128;
                    if (step % 2 == 0) {
                        ignored = 2 % 2;
                    }
                }
                break;
            }
            default:
                break;
        }
        if (match == 0) {
            int length = this.getPackageName().length();
            int noteLength = ((length | 0xfffffffc) << 1) - (length ^ 0xfffffffc);
            Resources resources = this.getResources();
            step = cursorAlt + 0xd;
            cursor = step % 128;
            int codePoint;
            if (step % 2 != 0) {
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 74).codePointAt(9);
            } else {
                codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
            }
            char noteChar = (char) ((codePoint | 0xffffffa1) + (codePoint & ~0x5e));
            int width = this.getResources().getInteger(R.integer.viewfinder_border_width);
            step = cursorAlt + 0x77;
            cursor = step % 128;
            if (step % 2 != 0) {}
            HceHelper.notifyCardEvent(errorDetail, decryptString(noteLength, noteChar, (width & ~3) + 598).intern());
            this.openMainScreen();
            step = cursor + 0xf;
            cursorAlt = step % 128;
            if (step % 2 != 0) {
                ignored = 2 % 2;
            }
        }
        step = cursor + 5;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    @Subscribe
    public void onEvent(final SessionEvent event) {
        int ignored = 2 % 2;
        int step = cursor + 0x41;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int codePoint = this.getPackageName().codePointAt(15);
        int keyLength = ((codePoint | 0xffffffc3) << 1) - (codePoint ^ 0xffffffc3);
        Resources resources = this.getResources();
        int width = resources.getInteger(R.integer.viewfinder_border_width);
        step = cursor + 0x73;
        cursorAlt = step % 128;
        int parity = step % 2;
        int masked = width & ~3;
        decryptString(keyLength, (char) ((masked ^ 0xfffffffc) + ((masked & ~3) << 1)),
                this.getApplicationInfo().targetSdkVersion + 591).intern();
        if (event.getStatus() != 1) {
            return;
        }
        if (this.cardScanner.dispatchRequest(this.cardController, this)) {
            return;
        }
        if (event.getType() != 1) {
            return;
        }
        int length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char keyChar = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
        int targetSdk = this.getApplicationInfo().targetSdkVersion;
        decryptString(((length | 0x2b) << 1) - (length ^ 0x2b), keyChar,
                ((targetSdk | 0x27a) << 1) - (targetSdk ^ 0x27a)).intern();
        final SessionManager2 session = event.getSession();
        if (session == null) {
            targetSdk = this.getApplicationInfo().targetSdkVersion;
            int tagLength = (targetSdk ^ 0xfffffff6) + ((targetSdk & ~9) << 1);
            String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
            step = cursorAlt + 29;
            cursor = step % 128;
            char tagChar;
            String packageName;
            if (step % 2 != 0) {
                tagChar = (char) (spacebar.substring(0, 43).codePointAt(4) % 62002);
                packageName = this.getPackageName();
            } else {
                int tagCodePoint = spacebar.substring(0, 11).codePointAt(4);
                tagChar = (char) (((0xf232 | tagCodePoint) << 1) - (tagCodePoint ^ 0xf232));
                packageName = this.getPackageName();
            }
            step = cursorAlt + 0x1f;
            cursor = step % 128;
            String tag;
            int labelSdk;
            int addend;
            if (step % 2 != 0) {
                tag = decryptString(tagLength, tagChar, packageName.length() - 2).intern();
                labelSdk = this.getApplicationInfo().targetSdkVersion;
                addend = 91;
            } else {
                int packageLength = packageName.length();
                int tagOffset = (packageLength ^ 0xfffffffc) + ((packageLength & ~3) << 1);
                tag = decryptString(tagLength, tagChar, tagOffset).intern();
                ApplicationInfo applicationInfo = this.getApplicationInfo();
                labelSdk = applicationInfo.targetSdkVersion;
                addend = 28;
            }
            int labelLength = ((labelSdk | addend) << 1) - (labelSdk ^ addend);
            int negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            char labelChar = (char) ((-negated ^ 0xfffffffc) + ((-negated & ~3) << 1));
            ApplicationInfo applicationInfo = this.getApplicationInfo();
            step = cursor + 0x19;
            cursorAlt = step % 128;
            if (step % 2 == 0) {}
            String label = decryptString(labelLength, labelChar, applicationInfo.targetSdkVersion + 634).intern();
            int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int messageLength = ((border | 0x15) << 1) - (border ^ 0x15);
            String otherSpacebar = this.getResources().getString(R.string.secure_keyboard_spacebar);
            step = cursor + 0x6d;
            cursorAlt = step % 128;
            if (step % 2 == 0) {}
            char messageChar = (char) (otherSpacebar.substring(0, 11).length() + 9401);
            int messageCodePoint = this.getPackageName().codePointAt(1);
            HceHelper.logError(tag, label, decryptString(messageLength, messageChar,
                    ((messageCodePoint | 0x253) << 1) - (messageCodePoint ^ 0x253)).intern());
            this.openMainScreen();
            step = cursorAlt + 0x15;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((CardScanActivity) null).superHashCode();
            }
            return;
        }
        new Thread(new SessionStartTask(this, session)).start();
        this.runOnUiThread(new TermsDismissTask(this));
        step = cursorAlt + 73;
        cursor = step % 128;
        if (step % 2 != 0) {}
        ignored = 2 % 2;
    }

    private void startSession(final SessionManager2 session) {
        int ignored = 2 % 2;
        session.bind(this.pendingExtra, new Dispatcher5());
        int step = cursor + 109;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        Boolean start = true;
        session.start(start, null, null, null);
        step = cursor + 41;
        cursorAlt = step % 128;
        int parity = step % 2;
    }

    final void checkCameraPermission() {
        int ignored = 2 % 2;
        int step = cursor + 0x71;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        try {
            this.showStatus(this.getString(R.string.str_cards_view_dialog_tips_check_camera));
            CameraChecker.check(new CameraCheckCallback(this));
            step = cursorAlt + 11;
            cursor = step % 128;
            int parity = step % 2;
            ignored = 2 % 2;
        } catch (Exception e) {
            int firstCodePoint = this.getPackageName().codePointAt(0);
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decryptString(
                    12 - ~(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1,
                    (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - -62094 - 1),
                    -11 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1).intern(),
                    decryptString((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 50,
                    (char) ((firstCodePoint ^ 0xffffff8c) + ((firstCodePoint & ~0x73) << 1)),
                    this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 649).intern());
            CreditCardException cardException = CreditCardException.wrap(e, errorDetail);
            int length = this.getPackageName().length();
            int negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            HceHelper.reportCardError(errorDetail,
                    decryptString((length ^ 0xfffffffe) + ((length & ~1) << 1),
                    (char) ((-negated ^ 0xfffffffc) + ((-negated & ~3) << 1)),
                    this.getPackageName().length() + 861).intern() + cardException.buildMessage());
            int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char tagChar = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) + 62002);
            int targetSdk = this.getApplicationInfo().targetSdkVersion;
            String tag = decryptString((border ^ 0xc) + ((border & 0xc) << 1), tagChar,
                    ((targetSdk | 0xfffffff5) << 1) - (targetSdk ^ 0xfffffff5)).intern();
            length = this.getPackageName().length();
            char labelChar = (char) (-99 - ~this.getPackageName().codePointAt(7) - 1);
            negated = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            String label = decryptString(((length | 0x23) << 1) - (length ^ 0x23), labelChar,
                    (-negated & 0x290) + (-negated | 0x290)).intern();
            int messageLength = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 28;
            border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
            HceHelper.logDebug(tag, label, decryptString(messageLength,
                    (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc)),
                    ((-negated | 0x322) << 1) - (-negated ^ 0x322)).intern());
            this.startManualEntry();
        }
        step = cursorAlt + 123;
        cursor = step % 128;
        if (step % 2 != 0) {}
    }

    private void showProgress(final boolean available) {
        int ignored = 2 % 2;
        int step = cursor + 0x29;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        if (available) {
            step = cursor + 73;
            cursorAlt = step % 128;
            int base;
            int codePoint;
            if (step % 2 != 0) {
                base = -79;
                codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
            } else {
                base = 126;
                codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 72).codePointAt(9);
            }
            int tagLength = base + codePoint;
            String spacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            step = cursorAlt + 3;
            cursor = step % 128;
            if (step % 2 != 0) {}
            char tagChar = (char) (62002 - ~-(-spacebar.codePointAt(5)) - 1);
            int targetSdk = this.getApplicationInfo().targetSdkVersion;
            String tag = decryptString(tagLength, tagChar, (targetSdk & ~0xa) + (targetSdk | 0xfffffff5)).intern();
            step = cursor + 0x15;
            cursorAlt = step % 128;
            int labelLength;
            int charBase;
            String packageName;
            if (step % 2 == 0) {
                labelLength = 50 << (this.getResources().getInteger(R.integer.viewfinder_border_width) | 0x69);
                charBase = 115;
                packageName = this.getPackageName();
            } else {
                labelLength = (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 50;
                charBase = -46;
                packageName = this.getPackageName();
            }
            char labelChar = (char) (charBase - ~packageName.codePointAt(6) - 1);
            String otherSpacebar = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            step = cursor + 89;
            cursorAlt = step % 128;
            String label;
            int factor;
            int border;
            int mask;
            if (step % 2 == 0) {
                int labelOffset = otherSpacebar.length() * 649;
                label = decryptString(labelLength, labelChar, labelOffset).intern();
                factor = 115;
                Resources resources = this.getResources();
                border = resources.getInteger(R.integer.viewfinder_border_width);
                mask = 114;
            } else {
                int length = otherSpacebar.length();
                label = decryptString(labelLength, labelChar, (length ^ 0x289) + ((length & 0x289) << 1)).intern();
                factor = 27;
                border = this.getResources().getInteger(R.integer.viewfinder_border_width);
                mask = -4;
            }
            step = cursorAlt + 117;
            cursor = step % 128;
            int messageLength;
            char messageChar;
            int offsetBase;
            int messageSdk;
            if (step % 2 != 0) {
                int inverted = ~mask;
                messageLength = factor * (border & mask);
                messageChar = (char) (this.getApplicationInfo().targetSdkVersion * 104);
                offsetBase = 18494;
                messageSdk = this.getApplicationInfo().targetSdkVersion;
            } else {
                int inverted = ~mask;
                int maskedBorder = mask & border;
                messageLength = ((factor & maskedBorder) << 1) + (factor ^ maskedBorder);
                messageChar = (char) (this.getApplicationInfo().targetSdkVersion - 26);
                offsetBase = 910;
                messageSdk = this.getApplicationInfo().targetSdkVersion;
            }
            HceHelper.logDebug(tag, label, decryptString(messageLength, messageChar,
                    (offsetBase ^ messageSdk) + ((offsetBase & messageSdk) << 1)).intern());
            this.verifyCameraOrStart();
            ignored = 2 % 2;
            return;
        }
        int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String tag = decryptString((border ^ 0xc) + ((border & 0xc) << 1),
                (char) (this.getApplicationInfo().targetSdkVersion + 62071),
                this.getApplicationInfo().targetSdkVersion - 11).intern();
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        step = cursor + 0x1f;
        cursorAlt = step % 128;
        int labelLength;
        char labelChar;
        Resources resources;
        if (step % 2 == 0) {
            labelLength = applicationInfo.targetSdkVersion << 102;
            labelChar = (char) (this.getApplicationInfo().targetSdkVersion / 117);
            resources = this.getResources();
        } else {
            labelLength = applicationInfo.targetSdkVersion + 29 - 1;
            labelChar = (char) (this.getApplicationInfo().targetSdkVersion - 25 - 1);
            resources = this.getResources();
        }
        step = cursor + 0x25;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        String label = decryptString(labelLength, labelChar,
                resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) + 565).intern();
        step = cursor + 5;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int messageLength = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 30 - 1;
        step = cursorAlt + 0x2b;
        cursor = step % 128;
        int messageBase;
        if (step % 2 != 0) {
            int negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 53).codePointAt(6);
            messageBase = (0xa844 & negated) + (negated | 0xa844);
        } else {
            messageBase = 43076 - ~-(-this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6)) - 1;
        }
        char messageChar = (char) messageBase;
        int messageOffset = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = cursor + 21;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        messageOffset += 956;
        String message = decryptString(messageLength, messageChar, messageOffset).intern();
        HceHelper.logDebug(tag, label, message);
        this.startManualEntry();
        step = cursor + 0x1d;
        cursorAlt = step % 128;
        if (step % 2 != 0) {
            ignored = 2 % 2;
        } else {
            ignored = 4 % 2;
        }
    }

    @Subscribe
    public void onEvent(final ResourceMap resourceMap) {
        int ignored = 2 % 2;
        int step = cursor + 47;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char keyChar = (char) (this.getApplicationInfo().targetSdkVersion + 54364);
        int codePoint = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        decryptString((-negated ^ 0x19) + ((-negated & 0x19) << 1), keyChar,
                ((codePoint | 0x284) << 1) - (codePoint ^ 0x284)).intern();
        int targetSdk = this.getApplicationInfo().targetSdkVersion;
        negated = -this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int otherBorder = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        final ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decryptString(
                ((targetSdk | 0xfffffff6) << 1) - (targetSdk ^ 0xfffffff6),
                (char) ((-negated & 0xf286) + (-negated | 0xf286)),
                (border ^ 0xb) + ((border & 0xb) << 1)).intern(),
                decryptString((otherBorder & 0x20) + (otherBorder | 0x20),
                (char) ((this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 54386),
                this.getApplicationInfo().targetSdkVersion + 713).intern());
        final int limit = resourceMap.getLimit();
        StringBuilder builder = new StringBuilder();
        int length = this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int noteLength = (length ^ 0xfffffffe) + ((length & ~1) << 1);
        Resources resources = this.getResources();
        step = cursorAlt + 9;
        cursor = step % 128;
        if (step % 2 != 0) {}
        char noteChar = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
        int packageLength = this.getPackageName().length();
        HceHelper.notifyCardEvent(errorDetail, builder.append(decryptString(noteLength, noteChar,
                (packageLength & 0x2f4) + (packageLength | 0x2f4)).intern()).append(limit).toString());
        final ApiError options = resourceMap.getOptions();
        border = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        otherBorder = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        negated = -this.getApplicationInfo().targetSdkVersion;
        HceHelper.notifyCardEvent(errorDetail, decryptString((border & 8) + (border | 8),
                (char) (((otherBorder | 0xfffffffc) << 1) - (otherBorder ^ 0xfffffffc)),
                (-negated & 0x2f6) + (-negated | 0x2f6)).intern() + options.getCode());
        final String message = options.getMessage();
        if (limit == 4) {
            int cardBorder = this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            final ApiError.ErrorDetail cardDetail = new ApiError.ErrorDetail(decryptString(
                    -10 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1,
                    (char) (62002 - ~-(-this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2)) - 1),
                    (this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 11).intern(),
                    decryptString(23 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1,
                    (char) ((cardBorder ^ 0xfffffffc) + ((cardBorder & ~3) << 1)),
                    this.getApplicationInfo().targetSdkVersion + 771 - 1).intern());
            step = cursorAlt + 77;
            cursor = step % 128;
            int detailLength;
            int detailChar;
            if (step % 2 == 0) {
                detailLength = -87 - ~this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 1;
                detailChar = this.getApplicationInfo().targetSdkVersion - 26;
            } else {
                detailLength = 122 << this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 71).codePointAt(5);
                detailChar = this.getApplicationInfo().targetSdkVersion * 127;
            }
            HceHelper.notifyCardEvent(cardDetail, decryptString(detailLength, (char) detailChar,
                    this.getPackageName().length() + 826).intern());
            int titleLength = -2 - ~-(-this.getApplicationInfo().targetSdkVersion) - 1;
            char titleChar = (char) (this.getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 95);
            int negatedBorder = -(this.getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            String title = decryptString(titleLength, titleChar, (-negatedBorder ^ 0x23e) + ((-negatedBorder & 0x23e) << 1));
            String internedTitle = title.intern();
            String errorTitle = this.getString(R.string.str_dialog_error_title_default);
            this.showAlert(internedTitle, errorTitle, message, false);
            StringBuilder detailBuilder = new StringBuilder();
            String packageName = this.getPackageName();
            int nameLength = packageName.length();
            int suffixLength = (nameLength & ~5) + (nameLength | 0xfffffffa);
            ApplicationInfo applicationInfo = this.getApplicationInfo();
            step = cursor + 57;
            cursorAlt = step % 128;
            int parity = step % 2;
            char suffixChar = (char) (applicationInfo.targetSdkVersion - 26);
            int suffixCodePoint = this.getPackageName().codePointAt(11);
            HceHelper.notifyCardEvent(cardDetail, detailBuilder.append(decryptString(suffixLength, suffixChar,
                    (suffixCodePoint & 0x2f0) + (suffixCodePoint | 0x2f0)).intern()).append(options.getDetail()).toString());
            return;
        }
        StringBuilder reportBuilder = new StringBuilder();
        step = cursor + 123;
        cursorAlt = step % 128;
        int width;
        int mask;
        if (step % 2 != 0) {
            width = this.getResources().getInteger(R.integer.viewfinder_border_width);
            mask = -4;
        } else {
            width = this.getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 10;
        }
        step = cursor + 0x7d;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
        int inverted = ~mask;
        int negatedWidth = -(width & mask);
        int reportLength = (-negatedWidth ^ 0xa) + ((-negatedWidth & 0xa) << 1);
        int nameLength = this.getPackageName().length();
        step = cursor + 0x61;
        cursorAlt = step % 128;
        char reportChar;
        int reportSdk;
        int offsetBase;
        if (step % 2 != 0) {
            reportChar = (char) ((0xc815 ^ nameLength) + ((nameLength & 0xc815) << 1));
            reportSdk = this.getApplicationInfo().targetSdkVersion;
            offsetBase = 840;
        } else {
            reportChar = (char) ((0xffff37eb ^ nameLength) + ((nameLength & ~0xc814) << 1));
            reportSdk = this.getApplicationInfo().targetSdkVersion;
            offsetBase = 25781;
        }
        int reportOffset = (reportSdk | offsetBase) + (reportSdk & offsetBase);
        String reportPrefix = decryptString(reportLength, reportChar, reportOffset);
        String internedPrefix = reportPrefix.intern();
        StringBuilder prefixed = reportBuilder.append(internedPrefix);
        step = cursorAlt + 89;
        cursor = step % 128;
        HceHelper.reportCardError(errorDetail, prefixed.append(limit).toString());
        if (step % 2 != 0) {
            int fault = 86 / 0;
        }
    }

    // Decodes a string from the packed table using the running index and the given key.
    private static String decryptString(final int length, final char key, final int offset) {
        int ignored = 2 % 2;
        final char[] array = new char[length];
        int step;
        int i = 0;
        while (i < length) {
            step = cursor + 15;
            cursorAlt = step % 128;
            if (step % 2 == 0) {
                long value = CardScanActivity.cipherTable[offset << i];
                long position = i;
                array[i] = (char) (int) (value * (position / CardScanActivity.cipherKey) / key);
                i += 112;
                continue;
            }
            array[i] = (char) (int) (CardScanActivity.cipherTable[offset + i] ^ i * CardScanActivity.cipherKey ^ key);
            i++;
        }
        final String result = new String(array);
        step = cursorAlt + 83;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
        return result;
    }

    static void access$2300(final CardScanActivity activity) {
        int ignored = 2 % 2;
        int step = cursor + 119;
        cursorAlt = step % 128;
        activity.stopCardController();
        if (step % 2 == 0) {
            int fault = 39 / 0;
        }
    }

    static void access$3300(final CardScanActivity activity, final boolean available) {
        int ignored = 2 % 2;
        int step = cursorAlt + 61;
        cursor = step % 128;
        if (step % 2 != 0) {}
        activity.showProgress(available);
        step = cursorAlt + 119;
        cursor = step % 128;
        int parity = step % 2;
    }

    static void access$3400(final CardScanActivity activity) {
        int ignored = 2 % 2;
        int step = cursorAlt + 119;
        cursor = step % 128;
        activity.checkCameraPermission();
        if (step % 2 != 0) {
            int fault = 94 / 0;
        }
        step = cursor + 49;
        cursorAlt = step % 128;
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
    }

    static void access$3500(final CardScanActivity activity, final String title, final String message, final String button, final boolean resend) {
        int ignored = 2 % 2;
        int step = cursor + 3;
        cursorAlt = step % 128;
        activity.presentAlert(title, message, button, resend);
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        step = cursor + 55;
        cursorAlt = step % 128;
        if (step % 2 == 0) {}
    }

    static void access$3600(final CardScanActivity activity, final SessionManager2 session) {
        int ignored = 2 % 2;
        int step = cursor + 67;
        cursorAlt = step % 128;
        int parity = step % 2;
        activity.startSession(session);
        step = cursor + 99;
        cursorAlt = step % 128;
        if (step % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
    }

    static void access$3700() {
        int ignored = 2 % 2;
        int step = cursorAlt + 3;
        cursor = step % 128;
        clearSessionListener();
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
        step = cursorAlt + 37;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
    }

    static void access$3800(final CardScanActivity activity, final String text) {
        int ignored = 2 % 2;
        int step = cursorAlt + 101;
        cursor = step % 128;
        if (step % 2 != 0) {}
        activity.displayText(text);
        step = cursorAlt + 67;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((CardScanActivity) null).superHashCode();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        CardScanActivity.cipherTable = new char[] {};
        CardScanActivity.cipherKey = 7848094179365881298L;
        CardScanActivity.cursor = "".length();
        CardScanActivity.cursorAlt = " ".length();
    }
}
