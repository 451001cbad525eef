package tw.com.galvonex.easyhami.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;

import app.core.AppUtils2;
import app.core.BaseActivity;
import app.core.CaptchaEditorActionListener;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.GlideRequests;
import app.core.ItemRecord2;
import app.core.IntState;
import org.greenrobot.eventbus.Subscribe;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class InputCaptchaActivity extends BaseActivity {
    private static char[] ENCRYPTED_STRINGS = {};
    private static long STRING_KEY = 51085967169986731L;

    @BindView(1545089620)
    EditText captchaEditText;
    @BindView(1545154158)
    ImageView captchaImage;
    @BindView(1545155402)
    TextView hintTextView;
    @BindView(1545155720)
    Button nextStepButton;

    private String mobileNumber;
    private String captchaId;
    private PnObjectManager.PnObject captchaData;

    public static Intent newIntent(Context context, String mobileNumber, String captchaId, String limit, String step) {
        Intent intent = new Intent(context, InputCaptchaActivity.class);
        intent.putExtra(decode(9, '\u680e', 0).intern(), mobileNumber);
        intent.putExtra(decode(14, '\u0000', 9).intern(), captchaId);
        intent.putExtra(decode(5, '\u0000', 23).intern(), limit);
        intent.putExtra(decode(13, '\u0000', 28).intern(), step);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_captcha;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The keys and class names below are stored encoded and derived from resource values.
        CrashLogger.logInfo(new StringBuilder().append(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 94 - 1), getPackageName().codePointAt(7) - 57 - 1).intern()).append(getClass().getSimpleName()).toString());

        ButterKnife.bind(this);

        Class<?> requiredActivity;
        try {
            requiredActivity = Class.forName(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 46, (char) (getApplicationInfo().targetSdkVersion - 26), getApplicationInfo().targetSdkVersion + 24).intern());
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        if (!ActivityUtils.isActivityExistsInStack((Class) requiredActivity)) {
            onActivityNotInStack();
        }

        Intent intent = getIntent();
        String mobileNumber = intent.getStringExtra(decode(getPackageName().codePointAt(15) - 95, (char) (getApplicationInfo().targetSdkVersion + 0x67f4), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11).intern());
        String sessionID = getIntent().getStringExtra(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 81, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion - 17).intern());
        String captchaId = getIntent().getStringExtra(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 94 - 1), getPackageName().codePointAt(18) - 82).intern());

        if (!StringUtils.isEmpty(sessionID) && !StringUtils.isEmpty(mobileNumber) && !StringUtils.isEmpty(captchaId)) {
            this.mobileNumber = mobileNumber;
            this.captchaId = captchaId;
            try {
                captchaData = PnObjectManager.getInstance().parse(sessionID);
            } catch (JsonSyntaxException e) {
                onInvalidData();
            }
            if (!PnObjectManager.getInstance().isValid(captchaData.id)) {
                onInvalidData();
            }
            String urlParams = getIntent().getStringExtra(decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 2, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 94 - 1), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 17).intern());
            byte[] encodeByte2 = Base64.decode(urlParams, 11);
            GlideRequests.with(this).load(encodeByte2).placeholder(R.drawable.ic_dia_laoding).into(captchaImage);
            setupViews();

            nextStepButton.setEnabled(false);

            return;
        }
        onInvalidData();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    private void setupViews() {
        hintTextView.setText(getResources().getString(R.string.str_register_activity_input_captcha_input_hint));
        captchaEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        captchaEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        captchaEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count <= 0) {
                    return;
                }

                String sms = captchaEditText.getText().toString();

                // The next step is only available once all four digits are entered.
                if (sms.length() != 4) {
                    nextStepButton.setEnabled(false);
                    return;
                }
                nextStepButton.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });
        captchaEditText.setOnEditorActionListener(new CaptchaEditorActionListener(this));
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return true;
        }

        String sms = captchaEditText.getText().toString();

        if (StringUtils.isEmpty(sms)) {
            return true;
        }

        if (sms.length() == 0) {
            return true;
        }

        verifyCaptcha(mobileNumber, captchaData.id, sms);
        return true;
    }

    @OnClick(1545155720)
    public void onViewClicked() {
        String sms = captchaEditText.getText().toString();
        if (StringUtils.isEmpty(sms)) {
            return;
        }

        if (sms.length() == 0) {
            return;
        }

        verifyCaptcha(mobileNumber, captchaData.id, sms);
    }

    protected void registerEventBus() {
        Dispatcher2.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        Dispatcher2.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ItemRecord2 record) {
        hideLoading();

        if (record.getLimit() == 0 && record.getStep() == 1) {
            AppUtils2.exitToHome();
        }
    }

    @Subscribe
    public void onEvent(IntState state) {
        hideLoading();

        if (state.getCode() == 23) {
            retryRequest(mobileNumber, captchaData.toString(), captchaId);
        }
    }

    // Decodes a string from the encrypted character table.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (ENCRYPTED_STRINGS[offset + i] ^ i * STRING_KEY ^ key);
        }
        return new String(chars);
    }

    // Forwards an editor action to the given activity.
    public static boolean dispatchEditorAction(InputCaptchaActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.handleEditorAction(view, actionId, event);
    }

    @Override
    public void initData() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
