package app.core;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;

import java.net.URLEncoder;

import lombok.SneakyThrows;
import tw.com.galvonex.easyhami.R;

public class EditEncryptActivity extends AppActivity {
    private static long cipherHolder = 6302490731324780331L;
    private static char[] seenBlocks = {};

    private AppToolbar toolbar;

    static EditText access$2300(EditEncryptActivity x0) {
        return x0.oldEncryptInput;
    }

    static EditText access$3300(EditEncryptActivity x0) {
        return x0.newEncryptInput;
    }

    static EditText access$3400(EditEncryptActivity x0) {
        return x0.againEncryptInput;
    }

    static Button access$3500(EditEncryptActivity x0) {
        return x0.editEncryptButton;
    }

    static void access$3600(EditEncryptActivity x0, String str, String str2, String str3, String str4) {
        x0.validateAndSave(str, str2, str3, str4);
    }

    static void access$3700(EditEncryptActivity x0, View view) {
        x0.onNavigationClick(view);
    }

    static void access$3800(EditEncryptActivity x0, String str, View view) {
        x0.onConfirmClick(str, view);
    }

    EditText oldEncryptInput;
    EditText newEncryptInput;
    EditText againEncryptInput;
    Button editEncryptButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_einvoice_editencrypt;
    }

    @Override
    protected void restoreState(Bundle bundle) {
        CrashLogger.logCrashWithIds(decodeChars((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 14,
                (char) (getPackageName().codePointAt(15) - 104), getApplicationInfo().targetSdkVersion - 26).intern());
        CardStore cardStore = CardStore.Factory.create(this);
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String obj = cardStore.load(decodeChars(spacebar.length() - 2, (char) (getPackageName().codePointAt(10) - 46),
                spacebar.length() + 7).intern()).toString();
        this.toolbar = (AppToolbar) findViewById(R.id.toolbar);
        this.oldEncryptInput = (EditText) findViewById(R.id.ET_oldEncrypt);
        this.newEncryptInput = (EditText) findViewById(R.id.ET_newEncrypt);
        this.againEncryptInput = (EditText) findViewById(R.id.ET_againEncrypt);
        this.editEncryptButton = (Button) findViewById(R.id.BT_editEncrypt);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        this.oldEncryptInput.addTextChangedListener(new EditEncryptActivity$3(this));
        this.newEncryptInput.addTextChangedListener(new EditEncryptActivity$1(this));
        this.againEncryptInput.addTextChangedListener(new EditEncryptActivity$5(this));
        this.editEncryptButton.setEnabled(false);
        this.editEncryptButton.setOnClickListener(new EncryptClickListener(this, obj));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    final void onConfirmClick(String str, View view) {
        if (oldEncryptInput.getText().length() != 0 && newEncryptInput.getText().length() != 0 && againEncryptInput.getText().length() != 0) {
            String obj = newEncryptInput.getText().toString();
            String obj2 = againEncryptInput.getText().toString();
            if (obj.equals(obj2)) {
                submitEncryptRequest(str, oldEncryptInput.getText().toString(), newEncryptInput.getText().toString());
                return;
            }
            newEncryptInput.setText("");
            againEncryptInput.setText("");
            newEncryptInput.requestFocus();
            showDialog(false, 408, 2, getString(R.string.str_e_invoice_edit_encrypt_again), getString(R.string.str_e_invoice_edit_encrypt_again_content), "");
        }
    }

    @Override
    protected void releaseResources() {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        CrashLogger.logCrashWithIds(decodeChars(getPackageName().length(),
                (char) (getApplicationInfo().targetSdkVersion + 0x26b3), 16 + spacebar.length()).intern());
        processIds();
        notifyHandlers(decodeChars(getPackageName().length() - 4, (char) (getApplicationInfo().targetSdkVersion + 51558),
                getApplicationInfo().targetSdkVersion + 20).intern());
    }

    public void submitEncryptRequest(String str, String str2, String str3) {
        showMessage(getString(R.string.str_e_invoice_please_wait_msg));
        AppUtils2.requestValue(new DetailCallback(this, str, str2, str3));
    }

    private void validateAndSave(String str, String str2, String str3, String str4) {
        if (!TextUtils.isEmpty(str4)) {
            TaskQueue.getInstance().enqueue(new EditEncryptActivity$4(this, str, str2, str3, str4));
            return;
        }
        markFinished();
    }

    @SneakyThrows
    Request buildEncryptRequest(String str, String str2, String str3, String str4, String str5) {
        Hasher.Result baseUrl = Hasher.parse(getBaseUrl()).build();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String packageName = getPackageName();
        FormParams form = new FormParams.Builder()
                .add(decodeChars(spacebar.codePointAt(5) - 89, (char) (31517 + targetSdk), targetSdk + 35).intern(),
                        decodeChars(spacebar.length() - 2, (char) (packageName.length() - 19), spacebar.length() + 56).intern())
                .add(decodeChars(spacebar.length() - 5, (char) (spacebar.length() - 11), targetSdk + 50).intern(),
                        URLEncoder.encode(str, decodeChars(borderWidth + 1, (char) (targetSdk + 37194), targetSdk + 56).intern()))
                .add(decodeChars(spacebar.length() - 2, (char) (packageName.length() - 19), borderWidth + 83).intern(), str3)
                .add(decodeChars(packageName.codePointAt(17) - 100, (char) (spacebar.length() + 0xe18f), borderWidth + 92).intern(), str2)
                .add(decodeChars(borderWidth, (char) (packageName.length() - 19), spacebar.codePointAt(6) + 10).intern(),
                        AppContext.getInstance().getIdentifier().toString())
                .add(decodeChars(borderWidth + 3, (char) (spacebar.codePointAt(4) - 95), borderWidth + 105).intern(), str4)
                .add(decodeChars(targetSdk - 20, (char) (spacebar.codePointAt(6) - 95), spacebar.length() + 105).intern(),
                        decodeChars(packageName.length() - 17, (char) (packageName.codePointAt(8) - 104), borderWidth + 118).intern())
                .add(decodeChars(borderWidth + 4, (char) (targetSdk + 0x9353), packageName.length() + 105).intern(), str5)
                .build();
        return new Request.Builder()
                .tag((Object) decodeChars(targetSdk - 11, (char) (0xc97c + borderWidth), targetSdk + 20).intern())
                .url(baseUrl.toString())
                .post(form)
                .build();
    }

    @Subscribe
    public void onEvent(IntState intState) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity.getClass().isAssignableFrom(EditEncryptActivity.class) && intState.getCode() == 409) {
            CardStore cardStore = CardStore.Factory.create(this);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            cardStore.save(decodeChars(spacebar.length() + 1, (char) (spacebar.codePointAt(4) - 95),
                    getApplicationInfo().targetSdkVersion + 106).intern());
            cardStore.save(decodeChars(getPackageName().codePointAt(2) - 37, (char) (spacebar.length() - 11),
                    spacebar.length() + 7).intern());
            cardStore.save(decodeChars(spacebar.codePointAt(10) - 81, (char) (38127 + getApplicationInfo().targetSdkVersion),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 140).intern());
            finish();
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 itemRecord2) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity.getClass().isAssignableFrom(EditEncryptActivity.class)
                && itemRecord2.getCode() == 404 && itemRecord2.getType() == 1) {
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            startActivity(new Intent(decodeChars(borderWidth + 22, (char) (borderWidth - 4), borderWidth + 154).intern(),
                    Uri.parse(decodeChars(spacebar.codePointAt(6) - 44,
                            (char) (getApplicationInfo().targetSdkVersion + 46739), borderWidth + 180).intern())));
        }
    }

    @Override
    public void onStart() {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        CrashLogger.logCrashWithIds(decodeChars(getPackageName().codePointAt(18) - 88, (char) (spacebar.length() - 11),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 231).intern());
        super.onStart();
        registerBus();
    }

    @Override
    public void onStop() {
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        CrashLogger.logCrashWithIds(decodeChars(spacebar.length() + 5, (char) (spacebar.codePointAt(1) - 95),
                157 + spacebar.codePointAt(7)).intern());
        releaseLogger();
        super.onStop();
    }

    private void registerBus() {
        Dispatcher2.get().register(this);
    }

    private void releaseLogger() {
        Dispatcher2.get().unregister(this);
    }

    // Decodes an entry of the string table: length, key character and start offset.
    private static String decodeChars(int i, char c, int i2) {
        char[] cArr = new char[i];
        for (int i4 = 0; i4 < i; i4++) {
            cArr[i4] = (char) ((int) ((((long) i4) * cipherHolder) ^ ((long) seenBlocks[i2 + i4]) ^ ((long) c)));
        }
        return new String(cArr);
    }
}
