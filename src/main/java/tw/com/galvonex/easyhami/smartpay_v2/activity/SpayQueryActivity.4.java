package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import core.AppToolbar;
import app.core.BaseActivity2;
import app.core.SpayQueryAdapter;
import core.SpayQueryData;
import app.core.SpayQueryMenuListener;
import app.core.SpayQuerySecondClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {
    /**
     * This counter and charTable are static, so every instance of this activity shares them. Each
     * update takes the other counter plus a constant, modulo 128.
     */
    static int emptyBytes = 0;
    @BindView
    RecyclerView mRecyclerView;
    @BindView
    AppToolbar toolbar;
    @BindView
    ImageView titleIconView;

    static int charTable = 1;
    private static long keySeed = -2611666918522925230L;
    private boolean mode;
    SpayQueryData loader;
    String expectedCode;
    ImageView cache;
    private ToolbarUtils payload;
    RadioButton radioButton;
    SpayQueryAdapter adapter;

    private void setupToolbar() {
        try {
            int counter = emptyBytes + 27;
            // The modulo keeps charTable in the range 0 to 127. For example, when emptyBytes is 0,
            // counter is 27 and charTable becomes 27.
            charTable = counter % 128;
            // expectedCode must be non-null here, because its hashCode is read straight away.
            String s = expectedCode;
            // The value -1 means no match. In that case the second switch sets neither a title nor
            // an icon, and the toolbar keeps whatever it already shows.
            int feeType = -1;
            // The hash only narrows the choice to one case. Each case still confirms the match
            // with equals, because different strings can share a hash code.
            switch (s.hashCode()) {
                case -1429363305: {
                    String string = getResources().getString(R.string.secure_keyboard_spacebar);
                    int next = emptyBytes + 1;
                    charTable = next % 128;
                    int codePointAt;
                    int offset;
                    // The parity of the counter decides which substring and offset feed the first
                    // argument of decodeString. The resource string must therefore be long enough
                    // for either substring call.
                    if (next % 2 == 0) {
                        codePointAt = string.substring(0, 33).codePointAt(8);
                        offset = 93;
                    } else {
                        codePointAt = string.substring(0, 11).codePointAt(8);
                        offset = -88;
                    }
                    int first = codePointAt + offset;
                    char c = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() + 36500);
                    int next2 = charTable + 31;
                    emptyBytes = next2 % 128;
                    // This needs a package name of at least 11 characters, otherwise codePointAt
                    // throws.
                    int packageCodePoint = getPackageName().codePointAt(10);
                    int packageOffset = next2 % 2 != 0 ? 42 : 12;
                    charTable = (emptyBytes + 21) % 128;
                    // The comparison goes by content through equals, so interning the decoded
                    // string does not change the result.
                    if (s.equals(decodeString(first, c, packageCodePoint + packageOffset).intern())) {
                        charTable = (emptyBytes + 53) % 128;
                        feeType = 1;
                    }
                    break;
                }
                case -793201736:
                    if (s.equals(decodeString(getApplicationInfo().targetSdkVersion - 19,
                            (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(3) - 87).intern())) {
                        emptyBytes = (charTable + 25) % 128;
                        feeType = 3;
                        emptyBytes = (charTable + 89) % 128;
                    }
                    break;
                case -563871351: {
                    int first = getApplicationInfo().targetSdkVersion - 16;
                    int next = emptyBytes + 53;
                    charTable = next % 128;
                    char c;
                    int offset;
                    if (next % 2 == 0) {
                        c = (char) (42709 >> getPackageName().length());
                        offset = 38;
                    } else {
                        c = (char) (42709 + getPackageName().length());
                        offset = 11;
                    }
                    // This counter update runs whether or not the string matches.
                    emptyBytes = (charTable + 103) % 128;
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    if (s.equals(decodeString(first, c, offset + border).intern())) {
                        feeType = 6;
                    }
                    break;
                }
                case -517686731:
                    if (s.equals(decodeString(getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(1) - 88,
                            (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() + 3807), getApplicationInfo().targetSdkVersion - 1).intern())) {
                        emptyBytes = (charTable + 71) % 128;
                        feeType = 7;
                    }
                    break;
                case 3123477: {
                    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                    int first = targetSdkVersion - 22;
                    emptyBytes = (charTable + 39) % 128;
                    int length = getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length();
                    String candidate = decodeString(first, (char) (length + 13664),
                            getApplicationInfo().targetSdkVersion + 44);
                    int next = emptyBytes + 69;
                    charTable = next % 128;
                    // The match is computed before the parity check, and feeType is set only after
                    // it.
                    boolean matches = s.equals(candidate.intern());
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    if (matches) {
                        feeType = 5;
                    }
                    break;
                }
                case 112903447: {
                    int first = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 1;
                    char c = (char) (getPackageName().length() + 7051);
                    emptyBytes = (charTable + 19) % 128;
                    if (s.equals(decodeString(first, c, getPackageName().length() + 46).intern())) {
                        feeType = 2;
                    }
                    break;
                }
                case 850337733: {
                    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    int codePointAt = getPackageName().codePointAt(5);
                    if (s.equals(decodeString(border + 5, (char) (codePointAt - 109),
                            getApplicationInfo().targetSdkVersion + 23).intern())) {
                        int next = charTable + 63;
                        emptyBytes = next % 128;
                        // In this case the fee type depends on the counter's parity: an odd sum
                        // gives 1 and an even sum gives 0. The same code can therefore lead to
                        // either title.
                        feeType = next % 2 != 0 ? 1 : 0;
                    }
                    break;
                }
                case 1110481778: {
                    int first = getPackageName().length() - 9;
                    Resources resources = getResources();
                    int next = charTable + 89;
                    emptyBytes = next % 128;
                    int length;
                    if (next % 2 != 0) {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 82).length();
                    } else {
                        length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    }
                    if (s.equals(decodeString(first, (char) (length - 11),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 28).intern())) {
                        emptyBytes = (charTable + 87) % 128;
                        feeType = 4;
                    }
                    break;
                }
                default:
                    break;
            }

            // Title and icon for the fee type held in expectedCode
            switch (feeType) {
                case 0:
                    this.toolbar.setTitle(R.string.sp_fee_cht_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_cht);
                    break;
                case 1: {
                    this.toolbar.setTitle(R.string.sp_fee_othertel_title);
                    int next = emptyBytes + 65;
                    charTable = next % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_tel_tr);
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    break;
                }
                case 2:
                    this.toolbar.setTitle(R.string.sp_fee_water_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_drop_tr);
                    emptyBytes = (charTable + 67) % 128;
                    break;
                case 3:
                    this.toolbar.setTitle(R.string.sp_fee_parking_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_parking_tr);
                    break;
                case 4: {
                    this.toolbar.setTitle(R.string.sp_fee_healthcare_title);
                    int next = emptyBytes + 97;
                    charTable = next % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_healthy_tr);
                    if (next % 2 == 0) {
                        ((SpayQueryActivity) null).superHashCode();
                    }
                    break;
                }
                case 5:
                    this.toolbar.setTitle(R.string.sp_fee_etag_title);
                    emptyBytes = (charTable + 23) % 128;
                    this.titleIconView.setImageResource(R.drawable.ico_page_etag_tr);
                    break;
                case 6:
                    this.toolbar.setTitle(R.string.sp_fee_creditcard_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_creditcard_tr);
                    break;
                case 7:
                    this.toolbar.setTitle(R.string.sp_fee_fueltax_title);
                    this.titleIconView.setImageResource(R.drawable.ico_page_fueltax);
                    emptyBytes = (charTable + 65) % 128;
                    break;
                default:
                    break;
            }
            // The menu and both listeners are installed for every fee type, including an unmatched
            // one.
            this.toolbar.loadMenu(R.menu.menu_spay_barcode_reader);
            this.toolbar.setOnMenuItemClickListener(new SpayQueryMenuListener(this));
            int next = emptyBytes + 19;
            charTable = next % 128;
            // payload must already be set, because it supplies the back arrow icon.
            this.toolbar.setNavigationIcon(this.payload.getBackArrowWhite());
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            this.toolbar.setNavigationOnClickListener(new SpayQuerySecondClickListener(this));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This always returns false after rebuilding the adapter, so the click is reported as not
     * consumed.
     */
    private boolean handleMenuItem(MenuItem item) {
        charTable = (emptyBytes + 73) % 128;
        setupAdapter();
        return false;
    }

    private void onCloseClicked(View view) {
        int next = charTable + 67;
        emptyBytes = next % 128;
        // finish is called before the counter checks that follow. The activity is marked to close
        // even if a later step throws.
        finish();
        if (next % 2 != 0) {
            int fail = 46 / 0;
        }
        int next2 = charTable + 87;
        emptyBytes = next2 % 128;
        if (next2 % 2 != 0) {
            int fail = 31 / 0;
        }
    }

    /**
     * This builds a new adapter for expectedCode and attaches it to the list, replacing any
     * previous adapter.
     */
    private void setupAdapter() {
        emptyBytes = (charTable + 103) % 128;
        // This needs a package name of at least 17 characters for codePointAt(16).
        int codePointAt = getPackageName().codePointAt(16);
        emptyBytes = (charTable + 109) % 128;
        int first = codePointAt - 87;
        char c = (char) (getPackageName().length() + 42709);
        charTable = (emptyBytes + 15) % 128;
        // The decoded string is rebuilt from the package name on every call, so renaming the
        // package changes what it compares against.
        String s = decodeString(first, c, getPackageName().length() - 4);
        emptyBytes = (charTable + 15) % 128;
        boolean withData = false;
        // equals is called on the decoded string, so a null expectedCode gives false here instead
        // of throwing.
        if (s.intern().equals(this.expectedCode)) {
            int next = emptyBytes + 31;
            charTable = next % 128;
            if (next % 2 == 0) {
                ((SpayQueryActivity) null).superHashCode();
            }
            // loader is handed to the adapter only when the code matches and loader is non-null.
            // Every other combination uses the two-argument constructor.
            withData = this.loader != null;
        }
        if (withData) {
            this.adapter = new SpayQueryAdapter(this.expectedCode, this, this.loader);
        } else {
            this.adapter = new SpayQueryAdapter(this.expectedCode, this);
            emptyBytes = (charTable + 3) % 128;
        }
        // mRecyclerView must already be bound before this method runs, because the new adapter is
        // set on it directly.
        this.mRecyclerView.setAdapter(this.adapter);
        int next = charTable + 121;
        emptyBytes = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
