package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;

import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.PointCardSimpleCheckChangeListener;
import app.core.BaseActivity2;
import app.core.CheckBoxView;
import core.AppToolbar;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class PointCardSimpleRegisterActivity extends BaseActivity2 {

    // Shared state of the class's branch counters.
    private static int flowState = 0;

    private static int flowStateNext = 1;

    // Seed and table used when decoding the class's strings.
    private static long stringSeed = -5324110031337333031L;

    private static char[] stringTable = {};

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.phone)
    EditTextInputLayout phoneEditTextView;

    @BindView(R.id.name)
    EditTextInputLayout nameEditTextView;

    @BindView(R.id.id)
    EditTextInputLayout idEditTextView;

    @BindView(R.id.birthday_year)
    EditTextInputLayout birthdayYearEditTextView;

    @BindView(R.id.birthday_month)
    EditTextInputLayout birthdayMonthEditTextView;

    @BindView(R.id.birthday_day)
    EditTextInputLayout birthdayDayEditTextView;

    @BindView(R.id.address)
    EditTextInputLayout addressEditTextView;

    @BindView(R.id.email)
    EditTextInputLayout emailEditTextView;

    @BindView(R.id.check_box)
    CheckBoxView checkBox;

    @BindView(R.id.agreement)
    TextView agreementTextView;

    @BindView(R.id.action_button)
    Button actionButton;

    private ToolbarUtils cardHelper;

    private DialogManager dialogHelper;

    private int cardType;

    private int cardSubType;

    private long startTime;

    private String pendingValue;

    public PointCardSimpleRegisterActivity() {
        cardHelper = new ToolbarUtils();
        dialogHelper = new DialogManager();
        startTime = 0L;
    }

    public static Intent createIntent(final Context context, final int cardType, final int cardSubType) {
        Intent intent = new Intent(context, PointCardSimpleRegisterActivity.class);
        Bundle b = new Bundle();
        b.putInt(decodeString(8, '\0', 0).intern(), cardType);
        b.putInt(decodeString(8, '\0', 8).intern(), cardSubType);
        intent.putExtras(b);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_point_card_simple_register);
        ButterKnife.bind(this);
        setupToolbar();

        actionButton.setEnabled(false);
        if (getIntent().getExtras() != null) {
            // The extra keys are decoded at runtime.
            Bundle extras = getIntent().getExtras();
            int subTypeKeyLength = getApplicationInfo().targetSdkVersion - 17 - 1;
            int subTypeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char subTypeKeyChar = (char) (((subTypeBorder & ~3) << 1) + (subTypeBorder ^ 0xfffffffc));
            cardSubType = extras.getInt(decodeString(subTypeKeyLength, subTypeKeyChar, getPackageName().codePointAt(16) - 89).intern());

            Bundle typeExtras = getIntent().getExtras();
            int packageLength = getPackageName().length();
            int typeKeyLength = ((packageLength | 0xfffffff5) << 1) - (packageLength ^ 0xfffffff5);
            int typeTargetSdk = getApplicationInfo().targetSdkVersion;
            char typeKeyChar = (char) ((typeTargetSdk & ~0x19) + (typeTargetSdk | 0xffffffe6));
            int typeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            cardType = typeExtras.getInt(decodeString(typeKeyLength, typeKeyChar, ((typeBorder | 0xfffffffc) << 1) - (typeBorder ^ 0xfffffffc)).intern());

            String companyName = "";
            String cardName = "";
            switch (cardType) {
                case 1:
                    companyName = getString(R.string.icash_company);
                    cardName = getString(R.string.icash);
                    break;

                case 2:
                    companyName = getString(R.string.ipass_company);
                    cardName = getString(R.string.ipass);
                    break;

                case 3:
                    companyName = getString(R.string.easycard_company);
                    cardName = getString(R.string.easycard);
                    break;
            }

            titleTextView.setText(getString(R.string.card_agreement_title, cardName));
            agreementTextView.setText(getString(R.string.card_simple_register_agreement_desc, companyName, cardName));
        }

        int permissionTargetSdk = getApplicationInfo().targetSdkVersion;
        int permissionLength = ((permissionTargetSdk | 5) << 1) - (permissionTargetSdk ^ 5);
        char permissionChar = (char) (getApplicationInfo().targetSdkVersion - -63113 - 1);
        int permissionBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        final String permission = decodeString(permissionLength, permissionChar, (permissionBorder & 0xc) + (permissionBorder | 0xc)).intern();
        if (PermissionUtils.isGranted(new String[]{permission})) {
            setupInputFields();
        } else {
            dialogHelper.showCustomDialog(123, 0, getString(R.string.str_cards_activity_point_card_simple_register_dialog_ask_set_permission_title),
                    getString(R.string.str_cards_activity_point_card_simple_register_dialog_ask_set_permission_desc), "");
        }

        if (cardSubType == 1) {
            phoneEditTextView.setVisibility(View.GONE);
            nameEditTextView.setVisibility(View.GONE);
            idEditTextView.setVisibility(View.GONE);
            birthdayYearEditTextView.setVisibility(View.GONE);
            birthdayMonthEditTextView.setVisibility(View.GONE);
            birthdayDayEditTextView.setVisibility(View.GONE);
            addressEditTextView.setVisibility(View.GONE);
        }

        checkBox.setOnCheckedChangeListener(new PointCardSimpleCheckChangeListener(this));
    }

}
