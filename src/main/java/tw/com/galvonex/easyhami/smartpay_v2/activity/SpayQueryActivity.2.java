package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.core.ConfigState;
import app.core.SpayQueryFirstClickListener;
import app.core.SpayQueryThirdClickListener;
import app.core.SpayQueryAdapter;
import app.core.DialogManager;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {

    static int cursor = 0;
    static int cursorB = 1;
    private static long keySeed = -2611666918522925230L;


    @BindView
    Button button;
    private boolean mode;
    RadioButton radioButton;
    ImageView logoImage ;


    private DialogManager dialogHelper;

    @BindView
    RecyclerView mRecyclerView;

    SpayQueryAdapter adapter;



    String expectedCode;
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // The query type comes from the launching intent, or from the saved state when recreated
        if (bundle == null)
        {
            Intent intent = getIntent();
            Resources resources = getResources();
            // Masking with ~3 clears the low two bits, so the value is always a multiple of 4.
            // Every lookup string in this method depends on this resource, targetSdkVersion, the
            // package name length and the spacebar string. Changing any of them changes which
            // extras and query types are matched.
            int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
            // (a | b) << 1 minus (a ^ b) equals a + b, so this is borderWidth + 4. For example,
            // with borderWidth 8: (8 | 4) << 1 = 24 and 8 ^ 4 = 12, so 24 - 12 = 12.
            int offset = ((borderWidth | 4) << 1) - (borderWidth ^ 4);
            char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5428);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            expectedCode = intent.getStringExtra(decryptString(offset, key,
                    (targetSdkVersion | 0xffffffe6) + (targetSdkVersion & ~0x19)).intern());
        }
        else
        {
            // ~x equals -x - 1, so this is targetSdkVersion - 18.
            int offset = -18 - ~getApplicationInfo().targetSdkVersion - 1;
            // substring(0, 11) throws unless secure_keyboard_spacebar has at least 11 characters.
            // The same holds for every use below.
            char key = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(5) + 5337);
            int length = getPackageName().length();
            // On recreation the query type is read back from the saved state under a key derived
            // here, so the saving side must use the same key.
            expectedCode = bundle.getString(decryptString(offset, key, (length & ~0x12) + (length | 0xffffffed)).intern());
        }
        // The query type is stored before any layout decision so that the listeners and adapter
        // created below can read it.
        ConfigState.getInstance().setQueryType(expectedCode);

        // The layout depends on the query type
        int parkingOffset = -19 - ~getApplicationInfo().targetSdkVersion - 1;
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char parkingKey = (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc));
        String packageName = getPackageName();

        // codePointAt(8) requires a package name of at least 9 characters.
        if (decryptString(parkingOffset, parkingKey, packageName.codePointAt(8) - 96).intern().equals(expectedCode))
        {
            setContentView(R.layout.activity_spay_query_parking);
        }
        else {
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int cardOffset = spacebar.substring(0, 11).codePointAt(8) - 85;
            int length = getPackageName().length();
            char cardKey = (char) (42709 - ~length - 1);
            Resources resources = getResources();
            boolean creditCard = decryptString(cardOffset, cardKey,
                    11 - ~-(-(resources.getInteger(R.integer.viewfinder_border_width) & ~3)) - 1)
                    .intern().equals(expectedCode);
            // Two different query types both lead to the credit-card layout.
            if (!creditCard) {
                int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                char altKey = (char) (getApplicationInfo().targetSdkVersion + 3792);
                int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(1);
                creditCard = decryptString((-negBorder ^ 3) + ((-negBorder & 3) << 1), altKey,
                        (-negCodePoint & ~0x45) + (-negCodePoint | 0xffffffba)).intern().equals(expectedCode);
            }

            if (creditCard)
            {

                setContentView(R.layout.activity_spay_query_creditcard);
                radioButton = ((RadioButton) findViewById(R.id.radioButton));
                radioButton.setOnClickListener(new SpayQueryFirstClickListener(this));
                logoImage = ((ImageView) findViewById(R.id.backarrow));
                logoImage.setOnClickListener(new SpayQueryThirdClickListener(this));

            }
            else {
                setContentView(R.layout.activity_spay_query);
            }


        }

        {
            // Every layout must contain titleTextView. Otherwise this is null and setText below
            // fails.
            TextView titleTextView = ((TextView) findViewById(R.id.titleTextView));
            int negLength = -getPackageName().length();
            int titleOffset = ((-negLength | 0xfffffff7) << 1) - (-negLength ^ 0xfffffff7);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            // A substring of length 11 minus 11 is always 0, so this key is 0.
            char titleKey = (char) (spacebar.substring(0, 11).length() - 11);
            int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);

            // The title is only set for some query types
            boolean showTitle = decryptString(titleOffset, titleKey, ((-negBorder | 28) << 1) - (28 ^ -negBorder))
                    .intern().equals(expectedCode);
            if (!showTitle) {
                int negCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(6);
                // (a & b) + (a | b) equals a + b, so this is the code point minus 85.
                int secondOffset = (-negCodePoint & -85) + (-85 | -negCodePoint);
                char secondKey = (char) (getApplicationInfo().targetSdkVersion - -42703 - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                showTitle = decryptString(secondOffset, secondKey,
                        (targetSdkVersion ^ 0xfffffff5) + ((targetSdkVersion & ~0xa) << 1)).intern().equals(expectedCode);
            }
            if (!showTitle) {
                int thirdOffset = getApplicationInfo().targetSdkVersion - 19;
                String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                char thirdKey = (char) (prefix.codePointAt(4) + 3723);
                showTitle = decryptString(thirdOffset, thirdKey, getPackageName().codePointAt(1) - 94)
                        .intern().equals(expectedCode);
            }
            // For other query types the title keeps whatever text the layout defines.
            if (showTitle)
            {
                int negSdk = -getApplicationInfo().targetSdkVersion;
                int textOffset = ((-negSdk | 0xffffffed) << 1) - (-negSdk ^ 0xffffffed);
                char textKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length() - 11);
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                titleTextView.setText(decryptString(textOffset, textKey, (integer & ~3) + 38).intern());
            }
        }
        // Binding must come after setContentView: the bound views (button, mRecyclerView) come
        // from whichever layout was chosen above, so each of the three layouts has to provide
        // them.
        ButterKnife.bind(this);
        setupToolbar();

        {
            // Rows do not change the list's own size, which lets the RecyclerView skip relayout
            // when items change.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }


        {
            int length = getPackageName().length();
            int refreshOffset = ((length | 17) << 1) - (17 ^ length);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            String refreshCode = decryptString(refreshOffset, ((char) (targetSdkVersion + 42702)), getPackageName().length() - 4).intern();
            // This query type loads its data asynchronously. The wait dialog is shown first, and
            // the list is filled from the refresh callback instead of here.
            if (refreshCode.equals(expectedCode)) {
                dialogHelper.showOnUiThread(getString(R.string.sp_querying_please_wait));
                ConfigState.getInstance()
                        .dispatchRefresh(new SpayQueryActivity$4(this));
            }
            else
            {
                // The adapter is only created here. In the refresh branch it stays null, so
                // updateState keeps the button disabled.
                adapter = new SpayQueryAdapter(expectedCode, this);
                mRecyclerView.setAdapter(adapter);

            }
        }


    }

    /**
     * Toggles mode and mirrors it on the radio button. The button is enabled only while mode is on
     * and an adapter exists. radioButton is only assigned in the credit-card layout, so this must
     * only be reached from that layout.
     */
    private void updateState(View view) {
        if (!mode)
            mode = true;
        else
            mode = false;
        radioButton.setChecked(mode);
        if (mode)
        {
            button.setEnabled(adapter != null);
        }
        else
        {
            button.setEnabled(false);
        }
    }



}
