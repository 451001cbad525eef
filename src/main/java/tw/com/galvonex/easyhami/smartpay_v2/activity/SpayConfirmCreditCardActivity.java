/*
 * Shows a confirmation screen for one of two kinds of bill payment, chosen by a string extra of
 * the launching intent. onCreate reads that extra and a second one, and lets setupToolbar set the
 * title and icon for the chosen kind. It then parses a JSON extra and fills up to six text fields
 * from its members through formatted string resources. Every extra name and JSON key is built at
 * run time by decodeString from the shared cipherText table and xorKey. The button forwards all
 * incoming extras to an activity resolved by class name, and the toolbar's back arrow finishes the
 * screen.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.JsonBuilder;
import com.google.gson.JsonObject;
import app.core.ConfigState;
import app.core.SpayConfirmCardClickListener;
import app.core.ToolbarUtils;
import app.core.ConfigReader;
import app.core.BaseActivity2;
import app.core.AppToolbar;

import tw.com.galvonex.easyhami.R;

/**
 * <h1>信用卡費/燃料稅繳費確認資訊</h1>
 */
public class SpayConfirmCreditCardActivity extends BaseActivity2 {
    /**
     * The branch taken in onCreate decides which value each of these six fields shows, so the
     * numbered names do not map to fixed meanings.
     */
    @BindView(R.id.id_spay_confirm_creditcard_itemtext1)
    EditText ItemText1;
    @BindView(R.id.id_spay_confirm_creditcard_itemtext2)
    EditText ItemText2;
    @BindView(R.id.id_spay_confirm_creditcard_itemtext3)
    EditText ItemText3;
    @BindView(R.id.id_spay_confirm_creditcard_itemtext4)
    EditText ItemText4;
    @BindView(R.id.id_spay_confirm_creditcard_itemtext5)
    EditText ItemText5;
    @BindView(R.id.id_spay_confirm_creditcard_itemtext6)
    EditText ItemText6;
    @BindView(R.id.id_spay_confirm_creditcard_button)
    Button button;
    @BindView(R.id.id_spay_confirm_title_tv)
    TextView titleTextView;
    @BindView(R.id.id_spay_confirm_title_icon_iv)
    ImageView titleIconView;
    @BindView(R.id.app_toolbar)
    AppToolbar toolbar;


    /**
     * Supplies the white back-arrow drawable used as the toolbar's navigation icon.
     */
    ToolbarUtils navigationHelper = new ToolbarUtils();
    /**
     * Selects the branch in both onCreate and setupToolbar; it must be non-null when setupToolbar
     * runs, because equals is called on it.
     */
    private String primaryExtra;
    /**
     * Passed unchanged as the argument of the charge line in either branch.
     */
    private String secondaryExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_confirm_creditcard);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // 初始化get參數
        Intent sourceIntent = getIntent();
        // Each key comes from decodeString with a length, an XOR char and a start index, all
        // computed from the package name, a resource integer and the first 11 chars of a resource
        // string. Changing any of those inputs changes the decoded key.
        primaryExtra = sourceIntent.getStringExtra(decodeString(getPackageName().codePointAt(6) - 38, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 95).intern());
        secondaryExtra = getIntent().getStringExtra(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 89, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 63785), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 87).intern());

        // Runs only after both extras are read, because it branches on primaryExtra.
        setupToolbar();

        JsonBuilder builder1 = new JsonBuilder();
        Intent sourceIntent1 = getIntent();
        String destString2 = decodeString(getPackageName().codePointAt(8) - 99, (char) (getPackageName().codePointAt(3) - 99), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern();
        // Parses the JSON text carried in a third extra; every field below reads a member of this
        // object by a decoded key through ConfigReader.getString.
        JsonObject build = builder1.parse(sourceIntent1.getStringExtra(destString2)).build();
        // In the first branch, four lines are shown and the fifth and sixth fields are hidden with
        // GONE, so they take no space. The charge line in the fourth field is drawn red.
        if (primaryExtra.equals(decodeString(getApplicationInfo().targetSdkVersion - 16, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 57974), getPackageName().codePointAt(7) - 80).intern())) {
            titleTextView.setText(getString(R.string.sp_fee_creditcard_confirm));
            ItemText1.setText(getString(R.string.sp_fee_creditcard_confirm_bankname, ConfigReader.getString(build, decodeString(getPackageName().codePointAt(18) - 97, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 43492), getPackageName().codePointAt(5) - 73).intern())));
            ItemText2.setText(getString(R.string.sp_fee_creditcard_confirm_noticeno, ConfigReader.getString(build, decodeString(getApplicationInfo().targetSdkVersion - 20, (char) (getApplicationInfo().targetSdkVersion - 26), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 40).intern())));
            // The amount goes through ConfigState.formatAmount, together with a second decoded
            // string, before it fills the format placeholder.
            ItemText3.setText(getString(R.string.sp_fee_creditcard_confirm_amount, ConfigState.formatAmount(ConfigReader.getString(build, decodeString(getApplicationInfo().targetSdkVersion - 20, (char) (getApplicationInfo().targetSdkVersion - 26), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 46).intern()), decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 35542), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 45).intern())));
            ItemText4.setText(getString(R.string.sp_fee_creditcard_confirm_charge, secondaryExtra));
            ItemText5.setVisibility(View.GONE);
            ItemText6.setVisibility(View.GONE);
            ItemText4.setTextColor(Color.RED);

        } else if (primaryExtra.equals(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 3).intern())) {

            // The second branch uses all six fields and moves the charge line to the sixth, drawn
            // red. If primaryExtra matches neither branch, the fields keep their layout contents.
            titleTextView.setText(getString(R.string.sp_fee_fueltax_confirm));
            ItemText1.setText(getString(R.string.sp_fee_creditcard_confirm_noticeno, ConfigReader.getString(build, decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95), getApplicationInfo().targetSdkVersion + 32).intern())));
            ItemText2.setText(getString(R.string.sp_fee_creditcard_confirm_amount, ConfigState.formatAmount(ConfigReader.getString(build, decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getPackageName().codePointAt(7) - 49).intern()), decodeString(getPackageName().length() - 17, (char) (getApplicationInfo().targetSdkVersion + 35520), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 45).intern())));
            ItemText3.setText(getString(R.string.sp_fee_creditcard_confirm_deadline, ConfigReader.getString(build, decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4, (char) (getPackageName().codePointAt(15) + 17539), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 29).intern())));
            ItemText4.setText(getString(R.string.sp_fee_creditcard_confirm_idn, ConfigReader.getString(build, decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 88, (char) (getPackageName().length() - 19), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 21).intern())));
            ItemText5.setText(getString(R.string.sp_fee_creditcard_confirm_verifycode, ConfigReader.getString(build, decodeString(getPackageName().length() - 8, (char) (getPackageName().length() - 19), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 77).intern())));
            ItemText6.setText(getString(R.string.sp_fee_creditcard_confirm_charge, secondaryExtra));
            ItemText6.setTextColor(Color.RED);
        }
    }

    /**
     * Picks the title and header icon by comparing primaryExtra, as onCreate does; the navigation
     * icon and listener below are set whichever branch matches, even when none does.
     */
    private void setupToolbar() {
        // 設定toobar title
        if (primaryExtra.equals(decodeString(getPackageName().codePointAt(7) - 89, (char) (getPackageName().codePointAt(7) + 57886), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 76).intern())) {
            toolbar.setTitle(R.string.sp_fee_creditcard_title);
            titleIconView.setImageResource(R.drawable.ico_page_creditcard_tr);

        } else if (primaryExtra.equals(decodeString(getApplicationInfo().targetSdkVersion - 19, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getApplicationInfo().targetSdkVersion + 3).intern())) {
            toolbar.setTitle(R.string.sp_fee_fueltax_title);
            titleIconView.setImageResource(R.drawable.ico_page_fueltax);
        }
        // 設定navigation icon
        toolbar.setNavigationIcon(navigationHelper.getBackArrowWhite());
        // 綁定navigation事件
        toolbar.setNavigationOnClickListener(new SpayConfirmCardClickListener(this));
    }

    /**
     * Reached only through navigateBack; the view argument is not used.
     */
    private void goBack(View view) {
        finish(); // 回到上一頁
    }

    /**
     * ButterKnife routes clicks on the confirm button here.
     */
    @OnClick(R.id.id_spay_confirm_creditcard_button)
    public void onViewClicked() {
        try {
            // The target activity class is looked up by a decoded fully qualified name at click
            // time, so a name that does not resolve raises ClassNotFoundException.
            Intent intent = new Intent(this, Class.forName(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 26 - 1, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 32443), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 88).intern()));
            // Copies every extra of the incoming intent, including the kind, charge and JSON
            // extras, so the next screen receives the same data.
            intent.putExtras(getIntent());
            startActivity(intent);
        } catch (ClassNotFoundException ex) {
            // Rethrows the checked exception unwrapped; the throw keyword only tells the compiler
            // that the method ends here.
            throw sneakyThrow(ex);
        }
    }

    // 供導覽列點擊事件呼叫
    public static void navigateBack(SpayConfirmCreditCardActivity activity, View view) {
        // Static bridge so the toolbar listener, which holds this activity, can reach the private
        // goBack.
        activity.goBack(view);
    }

    /**
     * Key shared by every decodeString call; it is multiplied by the character index, so each
     * position is masked differently.
     */
    private static long xorKey = -761304630497740286L;
    /**
     * Table that decodeString reads from startPos onward, taking length entries per call.
     */
    private static char[] cipherText = {};

    // 解碼加密字串
    private static String decodeString(int length, char offset, int startPos) {
        // The result has exactly length chars; a length of zero returns an empty string without
        // reading the table.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is table entry startPos+i XORed with the long i*xorKey and with offset,
            // then cut to its low 16 bits. At i = 0 the key term is 0, so the first char is
            // cipherText[startPos] ^ offset.
            out[i] = (char)(cipherText[startPos + i] ^ (i * xorKey) ^ offset);
        }
        return new String(out);
    }

    // 不包裝直接拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original checked
        // exception propagates. Callers infer T as RuntimeException, so they need no throws
        // clause.
        throw (T) thrown;
    }
}
