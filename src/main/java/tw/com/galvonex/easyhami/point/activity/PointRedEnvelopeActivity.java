/*
 * Lets the user send part of their point balance as a red envelope to another phone number.
 * onCreate wires the views and registers pointListener on a PrefsManager. onResume shows the wait
 * dialog and calls refresh, and the listener's callback stores the balance in pointBalance and the
 * header text. Two text watchers enable the send button only for a positive amount and a non-empty
 * phone. validateAndSend checks the amount, phone and field lengths before sendRedEnvelope hands
 * off to AppUtils2, and the keyLength flag set in onDestroy stops later callbacks from touching
 * the UI.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.ClientResponse;
import app.core.DialogBuilder;
import app.core.DialogManager;
import app.core.ErrorReporter;
import app.core.PaymentClient;
import app.core.PrefsManager;
import app.core.RedEnvelopeCancelClickListener;
import app.core.RedEnvelopeClickListener;
import app.core.RedEnvelopeErrorRunnable;
import app.core.RedEnvelopeFinishRunnable;
import app.core.RedEnvelopeRefreshRunnable;
import app.core.RedEnvelopeResponseListener;
import app.core.RedEnvelopeResultCallback;
import app.core.RedEnvelopeShowRunnable;
import app.core.RedEnvelopeSubmitClickListener;
import app.core.RedEnvelopeUpdateRunnable;
import app.core.StringCallback3;
import app.core.TaskQueue;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;

/**
 * 點數紅包
 */
public class PointRedEnvelopeActivity extends BaseActivity2 {


    private ImageView backButton;
    /**
     * Balance as text, overwritten by pointListener; validateAndSend parses it, and a non-numeric
     * value parses to 0, so every positive amount then fails the balance check.
     */
    String pointBalance = decodeString(new char[]{}).intern();

    PaymentClient envelopeInfo;
    EditText phoneNumEdit;
    private EditText noteEdit;
    EditText pointCountEdit;
    private EditText messageEdit;
    Button sendButton;
    TextView nowPointView;
    private LinearLayout ruleLayout;

    private DialogManager progressDialog = new DialogManager();

    /**
     * Becomes true at the start of onDestroy; every dialog helper and the balance callback check
     * it so nothing touches the UI of a destroyed activity.
     */
    private boolean keyLength = false;

    private PrefsManager listenerRegistry;

    /**
     * Receives the balance fetched by listenerRegistry.refresh() in onResume and always hides the
     * wait dialog that onResume showed, on success or error.
     */
    private StringCallback3 pointListener = new StringCallback3() {
        @Override
        public void onSuccess(String str) {
            hideWaitDialog();
            if (!keyLength) {
                pointBalance = str;
                nowPointView.setText(String.format(getString(R.string.str_point_red_envelope_point_info), pointBalance));
            }
        }

        @Override
        public void onError(Exception e) {
            hideWaitDialog();
        }
    };

    /**
     * XOR mask used by decodeString; the cast to char there keeps only the low 16 bits of each XOR
     * result.
     */
    private static long emptyBytes = 3075961715325834879L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_red_envelope);

        // Sets the soft keyboard to start hidden here; onResume repeats this on every return to
        // the screen.
        adjustSoftInput();

        envelopeInfo = new PaymentClient(decodeString(new char[]{}).intern());

        listenerRegistry = new PrefsManager();
        // Registered before any refresh call, so the first balance result from onResume already
        // reaches pointListener; onDestroy removes it.
        listenerRegistry.addListener(pointListener);

        backButton = (ImageView) findViewById(R.id.IV_back);
        nowPointView = (TextView) findViewById(R.id.TV_nowPoint);
        ruleLayout = (LinearLayout) findViewById(R.id.LL_detail_rule);
        pointCountEdit = (EditText) findViewById(R.id.ET_pointCount);
        noteEdit = (EditText) findViewById(R.id.ET_nickname);
        phoneNumEdit = (EditText) findViewById(R.id.ET_phoneNum);
        messageEdit = (EditText) findViewById(R.id.ET_someMessage);
        sendButton = (Button) findViewById(R.id.BT_sendPoint);

        // Shows the initial pointBalance until pointListener replaces it with the fetched balance.
        nowPointView.setText(String.format(getString(R.string.str_point_red_envelope_point_info), pointBalance));

        backButton.setOnClickListener(new RedEnvelopeClickListener(this));
        ruleLayout.setOnClickListener(new RedEnvelopeSubmitClickListener(this));
        pointCountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Wipes any text that begins with "0", so "0" or "05" becomes empty; the setText call
            // fires this watcher again with empty text, which then disables the button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str) && str.startsWith("0")) {
                    pointCountEdit.setText("");
                }
            }

            // Rechecks after every edit, together with the phone field's watcher, so the button
            // state follows both fields; e.g. points "12" with an empty phone gives false.
            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(isValidAmount(parsePoints(s.toString()), phoneNumEdit.getText().length()));
            }
        });

        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(isValidAmount(parsePoints(pointCountEdit.getText().toString()), s.length()));
            }
        });
        sendButton.setOnClickListener(new RedEnvelopeCancelClickListener(this));
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    /**
     * Opens a readme screen: the URL is the client's server URL plus a suffix, and the target
     * activity is loaded by class name through reflection.
     */
    private void openReadme(View v) {
        String title = getString(R.string.str_point_layout_view_redenvlope_readme);
        String url = new StringBuilder()
                .append(envelopeInfo.getServerUrl())
                .append(decodeString(new char[]{}).intern())
                .toString();


        Intent programID = new Intent();
        String name = decodeString(new char[]{}).intern();
        try {
            programID.setClass(PointRedEnvelopeActivity.this, Class.forName(name));
        } catch (ClassNotFoundException ex) {
            // A missing class is rethrown unchecked, so the failure crashes instead of being
            // ignored.
            throw new RuntimeException(ex);
        }
        Bundle bundle = new Bundle();
        String string = decodeString(new char[]{});
        bundle.putString(string.intern(), title);
        bundle.putString(decodeString(new char[]{}).intern(), url);
        programID.putExtras(bundle);
        startActivity(programID);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The last argument to
     * showMessageOnUi selects the field to reset, using the codes handled in focusField.
     */
    private void validateAndSend(View v) {
        String buyerPhone = PnObjectManager.getInstance().getPhoneNumber();
        String nickname = noteEdit.getText().toString();
        String phoneNum = phoneNumEdit.getText().toString();
        String pointCount = pointCountEdit.getText().toString();
        String message = messageEdit.getText().toString();

        // An empty amount or phone returns silently; the send button is normally disabled in these
        // cases already.
        if (TextUtils.isEmpty(pointCount)) {
            return;
        }

        final int balance = parsePoints(pointBalance);
        final int pointCountInt = parsePoints(pointCount);

        if (pointCountInt == 0) {
            showMessageOnUi(R.string.str_point_red_envelope_warning,
                    getString(R.string.str_point_red_envelope_warning_content_14),
                    1);
            return;
        }

        // The balance check comes before the 2000 cap. With a balance of 150, entering 200 shows
        // the insufficient-balance warning. With a balance of 3000, entering 2500 passes it and
        // shows the cap warning.
        if (pointCountInt > balance) {
            showMessageOnUi(R.string.str_point_red_envelope_warning,
                    getString(R.string.str_point_red_envelope_warning_content_15),
                    1);
            return;
        }

        if (pointCountInt > 2000) {
            showMessageOnUi(R.string.str_point_red_envelope_warning,
                    String.format(getString(R.string.str_point_red_envelope_warning_content_02), 2000),
                    1);
            return;
        }

        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }

        if (!PnObjectManager.getInstance().isValidPhoneNumber(phoneNum)) {
            showMessageOnUi(
                    R.string.str_point_red_envelope_warning,
                    getString(R.string.str_point_red_envelope_warning_content_04),
                    3);
            return;
        }

        // Rejects sending to the logged-in user's own number as given by PnObjectManager.
        if (phoneNum.equals(buyerPhone)) {
            showMessageOnUi(
                    R.string.str_point_red_envelope_warning,
                    getString(R.string.str_point_red_envelope_warning_content_05),
                    3);
            return;
        }

        if (nickname.length() > 5) {
            String formatted2 = String.format(getString(R.string.str_point_red_envelope_warning_content_13), 5);
            showMessageOnUi(R.string.str_point_red_envelope_warning, formatted2, 2);
            return;
        }

        // Only a message of 15 characters or fewer reaches sendRedEnvelope; a longer one shows the
        // length warning and focuses the message field (code 4).
        if (message.length() <= 15) {
            sendRedEnvelope(nickname, phoneNum, pointCount, message);
            return;
        }

        String formatted = String.format(getString(R.string.str_point_red_envelope_warning_content_06), 15);
        showMessageOnUi(R.string.str_point_red_envelope_warning, formatted, 4);

    }

    @Override
    public void onResume() {
        super.onResume();
        adjustSoftInput();
        showWaitDialog();
        // The wait dialog shown just before is hidden by pointListener on success or error.
        listenerRegistry.refresh();
    }

    /**
     * Shows the wait dialog and passes all four inputs to RedEnvelopeResultCallback, which
     * AppUtils2.requestValue receives. pointCount is passed as the raw text, not the parsed int.
     */
    public void sendRedEnvelope(String nickname, String phoneNum, String pointCount, String message) {
        showWaitDialog();
        RedEnvelopeResultCallback response = new RedEnvelopeResultCallback(this, nickname, phoneNum, pointCount, message);
        AppUtils2.requestValue(response);
    }

    /**
     * Reached through the static verifyPhone bridge. An empty reference only hides the wait dialog
     * and stops.
     */
    private void verifyPhone(String senderPhone, String receiverPhone, String props, String message, String reference) {
        if (TextUtils.isEmpty(reference)) {
            hideWaitDialog();
            return;
        }
        TaskQueue taskQueue = TaskQueue.getInstance();
        Runnable callback = new Runnable() {
            @Override
            public void run() {
            }
        };
        taskQueue.enqueue(callback);
    }

    public void adjustSoftInput() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * True only for a positive point amount (i) and a non-empty phone length (i2); parsePoints
     * turns bad input into 0, which fails the first test.
     */
    private boolean isValidAmount(int i, int i2) {
        if (i <= 0) {
            return false;
        }
        if (i2 > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for empty text and for anything Integer.parseInt rejects, including numbers above
     * Integer.MAX_VALUE. Callers treat 0 as "no amount".
     */
    private int parsePoints(String points) {
        if (TextUtils.isEmpty(points)) {
            return 0;
        }

        try {
            return Integer.parseInt(points);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Posts the warning to the UI thread, so validateAndSend and off-thread callers can use it
     * alike.
     */
    private void showMessageOnUi(int titleResId, String message, int focusField) {
        RedEnvelopeShowRunnable runnable = new RedEnvelopeShowRunnable(this, focusField, titleResId, message);
        runOnUiThread(runnable);
    }

    /**
     * Builds the titled result dialog. First it resets the field chosen by index and dismisses the
     * progress dialog. The success title also makes the dialog non-cancelable and attaches
     * RedEnvelopeResponseListener.
     */
    private void showFailure(int index, int titleStringResId, String message) {
        if (!keyLength) {
            //显示对话框的方式
            focusField(index);
            progressDialog.dismiss();
            DialogBuilder.Builder e2 = new DialogBuilder.Builder(this);
            e2.setTitle(titleStringResId);

            CustomDialogView applicationView = new CustomDialogView(this, null);
            applicationView.setCheckboxVisible(false);
            applicationView.setDesc(message);
            applicationView.setIconVisible(true);

            switch (titleStringResId) {
                case R.string.str_point_red_envelope:
                    applicationView.setIcon(R.drawable.ic_dia_process);
                    break;
                case R.string.str_point_red_envelope_warning:
                    applicationView.setIcon(R.drawable.ic_dia_process);
                    break;
                case R.string.str_point_red_envelope_success:
                    applicationView.setIcon(R.drawable.ic_dia_success);
                    e2.setCancelable(false);
                    RedEnvelopeResponseListener responseListener = new RedEnvelopeResponseListener(this);
                    e2.setResponseListener(responseListener);
                    break;
            }

            // Every variant gets the same single acknowledge button and the custom view built
            // above.
            e2.setButtonText(R.string.str_point_red_envelope_i_know);
            e2.setView(applicationView, false);
            DialogBuilder dialog = e2.create();
            dialog.show();
        }
    }

    /**
     * Shows the failure dialog from progressDialog.showError with an extra detail text, after
     * resetting the chosen field.
     */
    private void showFailure(int index, String message, String detail) {
        // 显示对话框的方式
        if (!keyLength) {
            focusField(index);
            progressDialog.dismiss();
            progressDialog.showError(decodeString(new char[]{}).intern(), getString(R.string.str_point_red_envelope_failure),
                    message, true, detail);
        }
    }

    final void showDialog(String title, String message, int focusField) {
        RedEnvelopeUpdateRunnable runnable = new RedEnvelopeUpdateRunnable(this, focusField, title, message);
        runOnUiThread(runnable);
    }

    private void showExceptionOnUi(String str, Exception exc) {
        RedEnvelopeErrorRunnable runnable = new RedEnvelopeErrorRunnable(this, str, exc);
        runOnUiThread(runnable);
    }

    /**
     * Dismisses the progress dialog and reports the error to ErrorReporter, with the reference
     * appended to the message and the exception's message.
     */
    private void logError(String reference, Exception e1) {
        if (!keyLength) {
            progressDialog.dismiss();
            String tag = decodeString(new char[]{}).intern();
            String msg = decodeString(new char[]{}).intern() + reference;
            ErrorReporter.log(tag, msg, e1.getMessage());
        }
    }

    private void showProgressDialog() {
        if (!keyLength) {
            progressDialog.show(getString(R.string.str_point_red_envelope_please_wait));
        }
    }

    private void dismissDialogs() {
        if (!keyLength) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts to the UI thread so network callbacks can call it from any thread.
     */
    final void hideWaitDialog() {
        runOnUiThread(new RedEnvelopeRefreshRunnable(this));
    }

    private void showWaitDialog() {
        runOnUiThread(new RedEnvelopeFinishRunnable(this));
    }

    /**
     * Field codes used by the warning and result dialogs. 1 clears and focuses points, 2 focuses
     * the nickname, 3 clears and focuses the phone, and 4 focuses the message. 5 clears all four
     * fields and focuses points. Any other value changes nothing.
     */
    private void focusField(int index) {
        switch (index) {
            case 1:
                pointCountEdit.setText("");
                pointCountEdit.requestFocus();
                break;

            case 2:
                noteEdit.requestFocus();
                break;

            case 3:
                phoneNumEdit.setText("");
                phoneNumEdit.requestFocus();
                break;

            case 4:
                messageEdit.requestFocus();
                break;

            case 5:
                noteEdit.setText("");
                pointCountEdit.setText("");
                phoneNumEdit.setText("");
                messageEdit.setText("");
                pointCountEdit.requestFocus();
                break;
        }
    }

    /**
     * Reached through the static onDialogDismissed bridge; closes the screen the same way as the
     * back button.
     */
    private void onDialogDismissed(DialogBuilder dialog, ClientResponse action) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Set first, so any request result or balance callback arriving during or after teardown
        // skips its dialog work.
        keyLength = true;
        if (envelopeInfo != null) {
            String tag = decodeString(new char[]{}).intern();
            // Cancels the client's pending requests under a tag before the listener is removed and
            // the dialog dismissed.
            envelopeInfo.cancel(tag);
        }

        listenerRegistry.removeListener(pointListener);
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The first char is the key. Each later char at position i is XORed with i times the key and
     * with emptyBytes, then cut to 16 bits. The result has one char fewer than the input.
     */
    private static String decodeString(char[] encoded) {
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int index = 1; index < encoded.length; index++) {
            decoded[index - 1] = (char) (encoded[index] ^ (index * key) ^ emptyBytes);
        }
        return new String(decoded);
    }

    /**
     * Static bridges forward to private members, so the helper listener, runnable and callback
     * classes can call them with the activity as the first argument.
     */
    public static void showWaitDialog(PointRedEnvelopeActivity activity) { activity.showProgressDialog(); }

    public static void showFailure(PointRedEnvelopeActivity activity, int index, String message, String detail) {
        activity.showFailure(index, message, detail);
    }

    public static void verifyPhone(PointRedEnvelopeActivity activity, String noteString, String nicknameAndPoint, String phoneNumberPoint, String nicknameAndPointAndNumber, String refNo) {
        activity.verifyPhone(noteString, nicknameAndPoint, phoneNumberPoint, nicknameAndPointAndNumber, refNo);
    }

    /**
     * Forwards to the three-argument showFailure overload that takes a title resource, not the one
     * taking a detail string.
     */
    public static void showResultDialog(PointRedEnvelopeActivity activity, int index, int titleStringResId, String message) {
        activity.showFailure(index, titleStringResId, message);
    }

    public static void validateAndSend(PointRedEnvelopeActivity activity, View v) { activity.validateAndSend(v); }

    public static void onDialogDismissed(PointRedEnvelopeActivity activity, DialogBuilder dialog, ClientResponse action) { activity.onDialogDismissed(dialog, action); }

    public static void openReadme(PointRedEnvelopeActivity activity, View v) { activity.openReadme(v); }

    public static void logError(final PointRedEnvelopeActivity activity, final String str, final Exception exc) {
        activity.logError(str, exc);
    }

    public static void handleBackClick(PointRedEnvelopeActivity activity, View v) { activity.handleBackClick(v); }

    public static void dismissDialogs(PointRedEnvelopeActivity activity) { activity.dismissDialogs(); }
}
