/*
 * Hosts a two-step points flow in the content container. onCreate reads eight string extras from
 * the launching Intent and shows a query fragment built from the first seven. A successful
 * onQueryComplete replaces it with a detail fragment that gets all eight extras plus the mobile
 * number, email and quantity from the query. The extras live in fields so both steps see the same
 * values, and screenManager is set in onCreate before the callback can use it. When the detail
 * fragment reports an empty back state, the activity performs a normal back press.
 */
package app.core;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.os.Bundle;

import tw.com.galvonex.easyhami.R;

public class CtbcTransactionActivity extends ToolbarActivity implements CtbcPointQueryFragment.QueryCallback,
        TransactionDetailFragment.TransactionDetailListener {

    /**
     * Cached support fragment manager; assigned in onCreate and reused by onQueryComplete, so
     * onCreate must have run before the query callback arrives.
     */
    private FragmentManager screenManager;

    /**
     * Intent extras copied once in onCreate and kept in fields because the detail fragment needs
     * them later, after the query fragment reports back.
     */
    private String secondExtra;

    private String firstExtra;

    private String thirdExtra;

    private String fourthExtra;

    private String fifthExtra;

    private String sixthExtra;

    private String seventhExtra;

    private String eighthExtra;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ctbc_transaction);

        // Default title from resources, replaced by the Intent extra only when that key is
        // present, so a missing extra keeps the resource title.
        String title = getString(R.string.point_trans_action_bar_title);
        if (getIntent().hasExtra(decode(new char[] {}).intern()))
            title = getIntent().getStringExtra(decode(new char[] {}).intern());
        setToolbarTitle(title);

        firstExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        secondExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        thirdExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        fourthExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        fifthExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        sixthExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        seventhExtra = getIntent().getStringExtra(decode(new char[] {}).intern());
        eighthExtra = getIntent().getStringExtra(decode(new char[] {}).intern());

        // The query fragment receives only the first seven extras; eighthExtra is held back for
        // the detail step.
        CtbcPointQueryFragment ctbcPointQueryFragment = CtbcPointQueryFragment.newInstance(firstExtra, secondExtra, thirdExtra, fourthExtra, fifthExtra, sixthExtra, seventhExtra);
        screenManager = getSupportFragmentManager();
        // replace leaves a single fragment in content, and no back stack entry is recorded for it.
        screenManager.beginTransaction().replace(R.id.content, ctbcPointQueryFragment).commit();
    }

    /**
     * Callback from the query fragment. On failure nothing happens and the query screen stays. On
     * success the detail fragment gets eight extras, then email, quantity and mobile number, an
     * order that differs from this method's parameter order.
     */
    @Override
    public void onQueryComplete(boolean success, String mobileNo, String emailAddr, String qty) {

        if (success) {
            FragmentManager fragmentManager = screenManager;
            TransactionDetailFragment transactionDetailFragment = TransactionDetailFragment.newInstance(firstExtra, secondExtra, thirdExtra, fourthExtra, fifthExtra, sixthExtra, seventhExtra, eighthExtra, emailAddr, qty, mobileNo);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content, transactionDetailFragment).commit();
        }
    }

    /**
     * Called by the detail fragment; an empty back state means there is nothing left to pop, so
     * the activity falls back to onBackPressed.
     */
    @Override
    public void onBackStateChanged(boolean isBackStateEmpty) {
        if (isBackStateEmpty) {
            onBackPressed();
        }
    }

    /**
     * Decodes an obfuscated string: the first char is the key and every
     * following char is XORed with its index times the key and a fixed constant.
     *
     * @param parameterArray the encoded chars, key first
     * @return the decoded string
     */
    private static String decode(char... parameterArray) {
        char memoryArray = parameterArray[0];
        char[] resultArray = new char[parameterArray.length - 1];

        for (int i = 1; i < parameterArray.length; i++) {
            // The XOR mixes char, int and long, and the char cast keeps only the low 16 bits, so
            // only the constant's low 16 bits and the low 16 bits of i times the key affect each
            // output char.
            resultArray[i - 1] = (char) (parameterArray[i] ^ (i * memoryArray) ^ 4594822545143080515L);
        }

        return new String(resultArray);
    }
}
