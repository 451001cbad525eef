/*
 * Collects a 10-digit phone number from the user and hands it back to the calling screen as the
 * activity result. The text field accepts up to 10 phone characters, and the next-step button
 * turns on once ten are present. The button and the keyboard's done action both run the number
 * through PnObjectManager.isValidMobile. A valid number is returned with savedInt under extra keys
 * that decryptInfo builds at runtime, and the screen then finishes; an invalid one clears the
 * field, shows a dialog and sends an error report. Event-bus delivery to onEvent is active only
 * between onStart and onStop.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import app.core.AppUtils2;
import app.core.BaseActivity;
import app.core.BlockCipher;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.ErrorReporter;
import app.core.ItemRecord2;
import app.core.MobileEditorActionListener;
import org.greenrobot.eventbus.Subscribe;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class InputMobileActivity extends BaseActivity {

    @BindView(R.id.mobile_edit_view)
    EditText mobileEditView;
    @BindView(R.id.hint_text_view)
    TextView hintTextView;
    @BindView(R.id.next_step_button)
    Button nextStepButton;

    // key used by decryptInfo
    private static int[] cipherKey = new int[] {
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0,
    };

    /**
     * Each pair of ints is split into four chars (high then low 16 bits of each), run through
     * BlockCipher.decipher with a fresh copy of cipherKey, and written four chars at a time. Six
     * ints therefore give 12 chars, and only the first length of them are returned. data.length
     * must be even, and length must lie between 0 and data.length * 2, or an index exception is
     * thrown.
     */
    private static String decryptInfo(int length, int[] data) {                //decrypt data

        char[] cbuf = new char[4];
        char[] output = new char[data.length * 2];

        // Cloning means whatever decipher does to the key array cannot carry over into later calls
        // or change the static key.
        int[] key = cipherKey.clone();

        for (

                int i = 0; i < data.length; i += 2

        ) {

            cbuf[0] = (char) (data[i] >> 16);
            cbuf[1] = (char) data[i];
            cbuf[2] = (char) (data[i + 1] >> 16);
            cbuf[3] = (char) data[i + 1];

            BlockCipher.decipher(cbuf, key, false);

            output[i * 2] = cbuf[0];
            output[i * 2 + 1] = cbuf[1];
            output[i * 2 + 2] = cbuf[2];
            output[i * 2 + 3] = cbuf[3];

        }

        return new String(output, 0, length);

    }

    /**
     * Only assigned in onRestoreInstanceState; it travels through saved state and into the result
     * intent.
     */
    private int savedInt;

    public static Intent createIntent(Context context) {
        return new Intent(context, InputMobileActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_mobile;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        // key length is derived from the package name
        int length = getPackageName().codePointAt(13) - 0x6A;
        String prefix = decryptInfo(length, new int[]{844206365, -1073415410, -1236776276, -288264814, -1122109929, 361910540});


        StringBuilder sb = new StringBuilder().append(prefix.intern()).append(getClass().getSimpleName());
        CrashLogger.logDebug(sb.toString());

        // Views must be bound before initViews touches the fields.
        ButterKnife.bind(this);
        this.initViews();

        nextStepButton.setEnabled(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        this.registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.unregisterEventBus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Always 11 + 1 = 12 when the string has at least 11 chars, so all 12 decoded chars form
        // the key; a shorter string throws.
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 1;
        String key = decryptInfo(length, new int[]{1580518389, 485227448, 946564483, 1841752870, 1554047865, 1558347272});

        outState.putInt(key.intern(), savedInt);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Same data as the save key, so the value is found only when targetSdkVersion - 14 also
        // comes to 12.
        String key = decryptInfo(getApplicationInfo().targetSdkVersion - 14,
                new int[]{1580518389, 485227448, 946564483, 1841752870, 1554047865, 1558347272});

        savedInt = savedInstanceState.getInt(key.intern());
    }

    private void initViews() {

        Resources resources = getResources();

        TextView hintTextView = this.hintTextView;
        hintTextView.setText(resources.getString(R.string.str_register_activity_input_mobile_input_hint));

        // Caps input at 10 chars, matching the exact length the watcher requires before enabling
        // the button.
        mobileEditView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        mobileEditView.setInputType(InputType.TYPE_CLASS_PHONE);

        mobileEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only insertions re-check the length; deletions leave the button as it was, and
                // the click handler still validates.
                if (count > 0) {

                    String info = mobileEditView.getText().toString();

                    if (info.length() == 10) {

                        nextStepButton.setEnabled(true);

                    } else {

                        nextStepButton.setEnabled(false);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mobileEditView.setOnEditorActionListener(new MobileEditorActionListener(this));

    }


    /**
     * Only the done action is handled: empty text is ignored, and other text is validated and
     * either returned or rejected. Every action ID is reported as consumed, including the ones not
     * handled here.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            String info = mobileEditView.getText().toString();

            if (StringUtils.isEmpty(info)) {

                return true;
            }

            if (info.length() == 0) {

                return true;

            }

            if (!PnObjectManager.getInstance().isValidMobile(info)) {

                showFormatError();

            } else {

                returnResult(info);
            }
        }

        // the action is always consumed
        return true;
    }


    @OnClick(R.id.next_step_button)
    public void onViewClicked() {

        String info = mobileEditView.getText().toString();

        PnObjectManager manager = PnObjectManager.getInstance();

        if (!manager.isValidMobile(info)) {

            showFormatError();

        } else {

            returnResult(info);
        }
    }

    private void returnResult(String mobile) {
        Intent data = new Intent();

        ApplicationInfo applicationInfo = this.getApplicationInfo();

        // A two-int array decodes to at most 4 chars, so targetSdkVersion - 23 must fall between 0
        // and 4.
        String extraKey = decryptInfo(applicationInfo.targetSdkVersion - 23, new int[]{-1785164172, -181694112});

        String s = extraKey.intern();
        data.putExtra(s, mobile);

        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 1;

        // Uses the same 12-char key as onSaveInstanceState, so the caller reads savedInt under the
        // name used for saved state.
        data.putExtra(decryptInfo(length, new int[]{1580518389, 485227448, 946564483, 1841752870, 1554047865, 1558347272}).intern(), savedInt);

        setResult(RESULT_OK, data);

        finish();
    }


    private void showFormatError() {

        // The rejected input is cleared before the dialog opens.
        mobileEditView.setText("");

        String title = getString(R.string.str_register_activity_input_mobile_format_wrong_title);

        String content;
        String tag;

        content = getString(R.string.str_register_activity_input_mobile_format_wrong_desc);

        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);

        // Masking off the two low bits and adding 5 gives a length from the border width, e.g. a
        // width of 6 gives 4 + 5 = 9.
        tag = decryptInfo((borderWidth & ~3) + 5,
                new int[]{146333391, 1616947373, 1751378766, 871721538, -1210601552, 119363171});

        this.showMessageDialog(22, 0, title, content, tag.intern());

        // Same data as the dialog tag, so both strings match only when the two derived lengths are
        // equal.
        String tag2 = decryptInfo(getApplicationInfo().targetSdkVersion - 17,
                new int[]{146333391, 1616947373, 1751378766, 871721538, -1210601552, 119363171});

        ErrorReporter reporter = new ErrorReporter(tag2.intern());

        reporter.send();
    }

    protected void registerEventBus() {

        Dispatcher2.getInstance().subscribe(this);

    }

    protected void unregisterEventBus() {

        Dispatcher2.getInstance().unsub(this);
    }


    /**
     * Refreshes the screen first, then leaves for home only when the event has limit 0 and step 1.
     */
    @Subscribe
    public void onEvent(ItemRecord2 event) {

        this.refreshState();

        if (event.getLimit() == 0) {

            if (event.getStep() == 1) {

                AppUtils2.exitToHome();
            }
        }

    }


    /**
     * Static entry point that lets code outside the class reach the private editor-action handler
     * for a given activity.
     */
    public static boolean dispatchEditorAction(InputMobileActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.handleEditorAction(v, actionId, event);
    }


    @Override
    public void initData() {
    }
}
