/*
 * Runs a registration screen on which the user must accept two sets of terms before going on. Two
 * terms rows and a check-all box are kept in step by private handlers. The public static methods
 * at the end forward to those handlers. The send button turns on only when every visible row is
 * checked. Two handlers open a terms screen for a result, and an OK result ticks the matching row.
 * Sending checks the network, enqueues a task and opens the mobile-number step, which an IntState
 * event from Dispatcher2 can also start. The strings for the log line, dialog, extra key and task
 * come from decodeString.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.BaseActivity;
import app.core.AgreeTermsCheckedListener;
import app.core.AgreeTermsClickListener;
import app.core.AgreeTermsToggleListener;
import app.core.AgreeTermsViewClickListener;
import app.core.AppUtils2;
import app.core.BlockCipher;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.IntState;
import app.core.ItemRecord2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaskQueue;
import app.core.TermsCheckedListener;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;

/**
 * 此為 APP 的條款同意頁面。
 */
public class AgreeAppTermsActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onInit; these fields are null before that call.
     */
    @BindView(R.id.appTermsView)
    MoreLineTermCheckBoxItemView appTermsView;
    @BindView(R.id.userTermsView)
    MoreLineTermCheckBoxItemView userTermsView;
    @BindView(R.id.checkAllTerms)
    CheckBox checkAllTerms;
    @BindView(R.id.sendButton)
    Button sendButton;

    /**
     * Both terms screens use this one request code, so onActivityResult tells them apart only by
     * the extra it reads back.
     */
    private static final int REQUEST_TERMS = 1;

    // Key material for decodeString (placeholder).
    private static int[] cipherKey = new int[18];

    public static Intent createIntent(Context context) {
        return new Intent(context, AgreeAppTermsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_agree_app_terms;
    }

    @Override
    public void onInit(Bundle bundle) {
        // Builds a log line from a decoded prefix followed by the class's simple name and hands it
        // to CrashLogger before any view work.
        StringBuilder stringBuilder = new StringBuilder();
        // Decoded length is derived from a character of the package name.
        int length = getPackageName().codePointAt(12) - 88;
        int[] data = {-1611828733, 1500301267, -2093850408, -818838903, -830354632, 1116303396};
        stringBuilder.append(decodeString(length, data).intern());
        stringBuilder.append(getClass().getSimpleName());
        CrashLogger.log(stringBuilder.toString());
        // Binding must come before setupViews, because the view fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        setupViews();
        // Send starts disabled; only updateSendButton turns it on, once every visible terms row is
        // checked.
        this.sendButton.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dispatcher2 events are taken only between onStart and onStop, so the onEvent handlers do
        // not run while the screen is stopped.
        registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBus();
    }

    @OnClick(R.id.sendButton)
    public void onViewClicked() {
        // With no network the user gets a failure dialog and stays on this screen; nothing is
        // enqueued and no next screen opens.
        if (!AppUtils2.isNetworkAvailable()) {
            // Decoded length is derived from the target SDK version.
            String message = decodeString(getApplicationInfo().targetSdkVersion - 15,
                    new int[]{-1807429851, 1984658224, 636249529, -223545935, -1529106486, -1391328351}).intern();
            showFailureDialog(message, getString(R.string.str_dialog_info_title_default),
                    getString(R.string.str_dialog_reg_100_net), true, "");
            return;
        }
        TaskQueue taskQueue = TaskQueue.getInstance();
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        // The substring always holds 11 chars, so the length is 11 - 9 = 2 and only the first two
        // of the four decoded chars are kept. The resource string needs at least 11 chars, or
        // substring throws.
        taskQueue.enqueue(decodeString(spacebar.substring(0, 11).length() - 9,
                new int[]{-126625684, -774488539}).intern(), null);
        launchRegister();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed terms screen leaves both rows as they are. The request code is not
        // looked at, since both launches share REQUEST_TERMS.
        if (resultCode != RESULT_OK) {
            return;
        }
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        // The length of the decoded extra key is the third char of the spacebar string minus 85.
        int codePoint = spacebar.substring(0, 11).codePointAt(2);
        int termsType = intent.getIntExtra(decodeString(-85 + codePoint,
                new int[]{-735704678, 33462426, 2137437894, 255211266, 2008542366, 568316749}).intern(), 1);
        // A missing extra defaults to 1, which ticks the app terms row; any other value ticks the
        // user terms row.
        if (termsType == 1) {
            this.appTermsView.setChecked(true);
        } else {
            this.userTermsView.setChecked(true);
        }
    }

    private void setupViews() {
        setupCheckAllListener();
        setupAppTerms();
        setupUserTerms();
    }

    private void setupCheckAllListener() {
        this.checkAllTerms.setOnCheckedChangeListener(new AgreeTermsCheckedListener(this));
    }

    /**
     * Gives both rows the same check state, skipping any row that is not visible.
     */
    private void syncTermsChecked(CompoundButton compoundButton, boolean z) {
        if (z) {
            if (this.appTermsView.getVisibility() == View.VISIBLE) {
                this.appTermsView.setChecked(true);
            }
            if (this.userTermsView.getVisibility() == View.VISIBLE) {
                this.userTermsView.setChecked(true);
            }
        } else {
            if (this.appTermsView.getVisibility() == View.VISIBLE) {
                this.appTermsView.setChecked(false);
            }
            if (this.userTermsView.getVisibility() == View.VISIBLE) {
                this.userTermsView.setChecked(false);
            }
        }
    }

    private void setupAppTerms() {
        this.appTermsView.setTitle(R.string.str_register_activity_all_app_terms);
        this.appTermsView.setVisibility(View.VISIBLE);
        this.appTermsView.setOnClickShowMoreListener(new AgreeTermsClickListener(this));
        this.appTermsView.setCheckedChangeListener(new AgreeTermsToggleListener(this));
    }

    /**
     * Opens the user terms screen through goNext; reached through handleBackClick.
     */
    private void onBackClicked(View view) {
        goNext();
    }

    /**
     * Unchecking a row clears the check-all box, so that box never stays ticked with a visible row
     * unaccepted.
     */
    private void onCheckAllChanged(CompoundButton compoundButton, boolean z) {
        updateSendButton();
        if (!z) {
            this.checkAllTerms.setChecked(false);
        }
    }

    private void setupUserTerms() {
        this.userTermsView.setTitle(R.string.str_register_activity_all_user_terms);
        this.userTermsView.setVisibility(View.VISIBLE);
        this.userTermsView.setOnClickShowMoreListener(new AgreeTermsViewClickListener(this));
        this.userTermsView.setCheckedChangeListener(new TermsCheckedListener(this));
    }

    /**
     * Opens the app terms screen through showTermsDetail; reached through dispatchBackClickCompat.
     */
    private void handleBackClickCompat(View view) {
        showTermsDetail();
    }

    /**
     * Same steps as onCheckAllChanged; reached through handleCheckAllChanged.
     */
    private void uncheckAllTerms(CompoundButton compoundButton, boolean z) {
        updateSendButton();
        if (!z) {
            this.checkAllTerms.setChecked(false);
        }
    }

    private void updateSendButton() {
        // A hidden row counts as accepted. For example, an app row that is visible and checked
        // plus a hidden user row gives true for both, so check-all is ticked and send is enabled.
        boolean appTermsAccepted = this.appTermsView.getVisibility() != View.VISIBLE
                || this.appTermsView.isChecked();
        if (appTermsAccepted) {
            boolean userTermsAccepted = this.userTermsView.getVisibility() != View.VISIBLE
                    || this.userTermsView.isChecked();
            if (userTermsAccepted) {
                this.checkAllTerms.setChecked(true);
                this.sendButton.setEnabled(true);
                return;
            }
        }
        // Reached when any visible row is unchecked. The check-all box is not cleared here; that
        // is left to the row handlers.
        this.sendButton.setEnabled(false);
    }

    /** Opens the user terms; the screen's result checks them. */
    private void goNext() {
        startActivityForResult(ShowAppTermsActivity.createIntent(this,
                getString(R.string.str_register_activity_all_user_terms), null), REQUEST_TERMS);
    }

    /** Opens the app terms; the screen's result checks them. */
    private void showTermsDetail() {
        startActivityForResult(ShowAppTermsActivity.createIntent(this,
                getString(R.string.str_register_activity_all_app_terms), null), REQUEST_TERMS);
    }

    /** With the terms agreed, registration goes on with the choice of the mobile number. */
    private void launchRegister() {
        startActivity(ChooseMobileActivity.newIntent(this, null));
    }

    protected void registerBus() {
        Dispatcher2.getInstance().register(this);
    }

    protected void unregisterBus() {
        Dispatcher2.getInstance().unregister(this);
    }

    @Subscribe
    public void onEvent(ItemRecord2 itemRecord2) {
        // refreshState runs for every record before the exit test; only limit 0 together with step
        // 1 leaves to the home screen.
        refreshState();
        if (itemRecord2.getLimit() == 0 && itemRecord2.getStep() == 1) {
            AppUtils2.exitToHome();
        }
    }

    @Subscribe
    public void onEvent(IntState intState) {
        refreshState();
        // Value 27 takes the same path as a successful send, without the network check.
        if (intState.getValue() == 27) {
            TaskQueue taskQueue = TaskQueue.getInstance();
            // Clears the low two bits and subtracts 2: a width of 7 gives 4 - 2 = 2, and 6 also
            // gives 2. The packed ints are the same ones onViewClicked passes.
            int length = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
            taskQueue.enqueue(decodeString(length, new int[]{-126625684, -774488539}).intern(), null);
            launchRegister();
        }
    }

    // Decrypts the packed data two ints (four chars) at a time and keeps the first length chars.
    private static String decodeString(int length, int[] data) {
        // Each int gives two chars, high 16 bits first and low 16 bits second, so six ints fill
        // twelve chars. data.length must be even, or data[index + 1] reads past the end. length
        // must lie in 0 to 2 * data.length, or the String constructor throws.
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // BlockCipher.process gets a clone of the key, so cipherKey stays as it is even if process
        // writes to the array it receives.
        int[] key = (int[]) cipherKey.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            // The four chars are processed in place, and the block is read back after the call.
            BlockCipher.process(block, key, false);
            result[index << 1] = block[0];
            result[(index << 1) + 1] = block[1];
            result[(index << 1) + 2] = block[2];
            result[(index << 1) + 3] = block[3];
            index += 2;
        }
        return new String(result, 0, length);
    }

    /**
     * These static methods forward to the private handlers, so code outside this class can reach
     * them with an activity instance.
     */
    public static void handleAppTermsChecked(AgreeAppTermsActivity agreeAppTermsActivity, CompoundButton compoundButton, boolean z) {
        agreeAppTermsActivity.onCheckAllChanged(compoundButton, z);
    }

    public static void handleBackClick(AgreeAppTermsActivity agreeAppTermsActivity, View view) {
        agreeAppTermsActivity.onBackClicked(view);
    }

    public static void handleCheckAllChanged(AgreeAppTermsActivity agreeAppTermsActivity, CompoundButton compoundButton, boolean z) {
        agreeAppTermsActivity.uncheckAllTerms(compoundButton, z);
    }

    public static void dispatchBackClickCompat(AgreeAppTermsActivity agreeAppTermsActivity, View view) {
        agreeAppTermsActivity.handleBackClickCompat(view);
    }

    public static void handleUserTermsChecked(AgreeAppTermsActivity agreeAppTermsActivity, CompoundButton compoundButton, boolean z) {
        // syncTermsChecked sets both visible rows, not only the user row.
        agreeAppTermsActivity.syncTermsChecked(compoundButton, z);
    }

    /**
     * Empty; all setup happens in onInit.
     */
    @Override
    public void initData() {
    }
}
