package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import app.core.DropdownSpinner;
import app.core.AnalyticsTracker2;
import app.core.SpayQueryAdapter;
import app.core.EntryTable;
import app.core.DialogManager;
import app.core.InputField2;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity
  extends BaseActivity2
{
  /**
   * Two shared counters. Nearly every step rewrites one from the other, modulo 128, so both stay
   * in 0..127 and keep changing as the method runs.
   */
  static int emptyBytes = 0;
  static int charTable = 1;
  SpayQueryAdapter adapter;
  @BindView(2131362219)
  RecyclerView mRecyclerView;
  ImageView logoImage;
  private EntryTable form;
  private DialogManager dialogHelper;
  private boolean queryPending;
  String expectedCode;
  RadioButton radioButton;
  
  /**
   * Dismisses the dialog. The parity of the counter sum decides whether execution continues past
   * the dismissal.
   */
  private void clearPresenter()
  {
    int i = 2 % 2;
    int i1 = charTable;
    // (a & b) + (a | b) equals a + b. With charTable at 1 this is 1 + 0x71 = 114, and 114 % 128
    // stores 114 in emptyBytes.
    int i2 = (i1 & 0x71) + (i1 | 0x71);
    emptyBytes = i2 % 128;
    if (i2 % 2 == 0)
    {
      this.dialogHelper.dismissDialog();
      return;
    }
    this.dialogHelper.dismissDialog();
    // Deliberate null dereference on the unexpected counter parity
    ((SpayQueryActivity)null).superHashCode();
  }
  
  // Collects the selected query parameters of the current payment type and logs them as an analytics event
  final void trackSpayQuery()
  {
    // Any failure in gathering parameters is passed to rethrow, so no partial event is logged.
    try
    {
      int i = 2 % 2;
      Bundle bundle = new Bundle();
      int targetSdkVersion = getApplicationInfo().targetSdkVersion;
      // This bitwise form reduces to plain arithmetic on targetSdkVersion. The result is the first
      // key for decryptString, so it shifts with the app's target SDK.
      int i1 = ((targetSdkVersion | 0xffffffef) << 1) - (targetSdkVersion ^ 0xffffffef);
      Resources resources = getResources();
      int i2 = charTable;
      int i3 = (i2 ^ 0x69) + ((i2 & 0x69) << 1);
      emptyBytes = i3 % 128;
      if (i3 % 2 != 0) {}
      // The resource string must hold at least 11 characters, and codePointAt(8) is read from that
      // prefix further down. A shorter string throws.
      String s = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
      int i4 = emptyBytes;
      int i5 = (i4 & 3) + (i4 | 3);
      charTable = i5 % 128;
      char c;
      int i6;
      int targetSdkVersion1;
      if (i5 % 2 != 0)
      {
        c = (char)(-95 - ~-(-s.codePointAt(8)) - 1);
        i6 = 23;
        targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
      }
      else
      {
        c = (char)(-95 / s.codePointAt(8));
        i6 = 62;
        targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
      }
      int i7 = -targetSdkVersion1;
      // The chain of expectedCode comparisons picks the payment type. Each branch reads different
      // form entries and adds different bundle keys.
      if (!decryptString(i1, c, ((-i7 | i6) << 1) - (i6 ^ -i7)).intern().equals(this.expectedCode))
      {
        int i8 = -12 - ~-(-getPackageName().length()) - 1;
        int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
        char c1 = (char)(((0x8e85 | targetSdkVersion2) << 1) - (targetSdkVersion2 ^ 0x8e85));
        int integer = getResources().getInteger(R.integer.viewfinder_border_width);
        int i9 = charTable;
        int i10 = (i9 ^ 1) + ((i9 & 1) << 1);
        emptyBytes = i10 % 128;
        String code2 = i10 % 2 != 0 ? decryptString(i8, c1, (integer & 0x7c) % 69).intern()
            : decryptString(i8, c1, (integer & ~3) + 55 - 1).intern();
        if (code2.equals(this.expectedCode))
        {
          int i11 = emptyBytes + 92 - 1;
          charTable = i11 % 128;
          if (i11 % 2 == 0) {}
          this.form = this.adapter.getConfig();
          // The first entry whose value matches the decoded name is used. The break below stops
          // the scan after it, so later matching entries are ignored.
          int i12 = 0;
          while (i12 < this.form.entryCount)
          {
            String s1 = this.form.entries[i12].value;
            int i13 = getPackageName().length() - 11;
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i14 = emptyBytes;
            int i15 = (i14 ^ 0x45) + ((i14 & 0x45) << 1);
            charTable = i15 % 128;
            int parity = i15 % 2;
            char c2 = (char)(string.substring(0, 11).length() + 2582);
            int i17 = emptyBytes;
            int i18 = (i17 & 0x1d) + (i17 | 0x1d);
            charTable = i18 % 128;
            if (i18 % 2 == 0) {}
            // The package name must be longer than five characters for this read.
            int codePointAt = getPackageName().codePointAt(5);
            String s2 = decryptString(i13, c2, ((codePointAt | 0xfd) << 1) - (codePointAt ^ 0xfd)).intern();
            int i19 = emptyBytes;
            int i20 = (i19 ^ 0x1d) + ((i19 & 0x1d) << 1);
            charTable = i20 % 128;
            if (i20 % 2 == 0) {}
            if (!s2.equals(s1))
            {
              // ((x | 1) << 1) - (x ^ 1) equals x + 1. For x = 2 this gives (3 << 1) - 3 = 3, so
              // this is the normal increment.
              i12 = ((i12 | 1) << 1) - (i12 ^ 1);
              continue;
            }
            // The recycler row at the entry's index must hold a DropdownSpinner with id spinner.
            // Its shown text picks the operator.
            String s3 = ((DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i12).findViewById(R.id.spinner)).getText().toString();
            // -1 is recorded when the spinner text matches none of the three operator names.
            int i21 = -1;
            int i22 = -getApplicationInfo().targetSdkVersion;
            if (decryptString((-i22 & ~0x14) + (-i22 | 0xffffffeb),
                (char)(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10 - 1),
                getApplicationInfo().targetSdkVersion + 344).intern().equals(s3))
            {
              int i23 = charTable + 69;
              emptyBytes = i23 % 128;
              if (i23 % 2 != 0) {}
              i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_twm);
              int i24 = 2 % 2;
            }
            else
            {
              int length = getPackageName().length();
              int i23 = (length & ~0xe) + (length | 0xfffffff1);
              int targetSdkVersion3 = getApplicationInfo().targetSdkVersion;
              char c3 = (char)(((targetSdkVersion3 | 0x4a0d) << 1) - (targetSdkVersion3 ^ 0x4a0d));
              int codePointAt1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
              int i24 = charTable + 60 - 1;
              emptyBytes = i24 % 128;
              if (i24 % 2 != 0) {}
              if (decryptString(i23, c3, ((codePointAt1 & 0x118) << 1) + (codePointAt1 ^ 0x118)).intern().equals(s3))
              {
                i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_fet);
              }
              else
              {
                int i25 = -getPackageName().length();
                int i26 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                if (decryptString((-i25 & ~0xe) + (-i25 | 0xfffffff1),
                    (char)((i26 | 0xeec3) + (0xeec3 & i26)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 285 - 1)
                    .intern().equals(s3))
                {
                  i21 = getResources().getInteger(R.integer.event_tracking_spay_tele_operator_value_tstar);
                  int i27 = emptyBytes + 61;
                  charTable = i27 % 128;
                  if (i27 % 2 == 0) {}
                  int i28 = 2 % 2;
                }
              }
            }
            // The operator key is put even when no name matched, carrying the -1 above.
            bundle.putInt(getResources().getString(R.string.event_tracking_spay_tele_operator_key), i21);
            int i23 = charTable + 22 - 1;
            emptyBytes = i23 % 128;
            if (i23 % 2 != 0)
            {
              int i24 = 5 / 2;
            }
            else
            {
              int i24 = 2 % 2;
            }
            // Only one operator entry is recorded per query.
            break;
          }
          int i13 = emptyBytes;
          int i14 = (i13 & 0x21) + (i13 | 0x21);
          charTable = i14 % 128;
          if (i14 % 2 == 0) {}
          int i15 = 2 % 2;
        }
        else
        {
          int i11 = -getPackageName().length();
          int i12 = (-i11 ^ 0xfffffff4) + ((-i11 & ~0xb) << 1);
          int i13 = charTable;
          int i14 = ((i13 | 0x5f) << 1) - (i13 ^ 0x5f);
          emptyBytes = i14 % 128;
          char c2;
          Resources resources1;
          if (i14 % 2 != 0)
          {
            c2 = (char)(getApplicationInfo().targetSdkVersion >>> 58);
            resources1 = getResources();
          }
          else
          {
            c2 = (char)(getApplicationInfo().targetSdkVersion - 25 - 1);
            resources1 = getResources();
          }
          String s1 = resources1.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
          int i15 = emptyBytes + 26 - 1;
          charTable = i15 % 128;
          String s2;
          if (i15 % 2 == 0) {
            s2 = decryptString(i12, c2, s1.codePointAt(0) % 45).intern();
          } else {
            s2 = decryptString(i12, c2, s1.codePointAt(0) - 87).intern();
          }
          int i16 = charTable + 11;
          emptyBytes = i16 % 128;
          boolean matches;
          if (i16 % 2 != 0)
          {
            matches = s2.equals(this.expectedCode);
            ((SpayQueryActivity)null).superHashCode();
          }
          else
          {
            matches = s2.equals(this.expectedCode);
          }
          if (matches)
          {
            this.form = this.adapter.getConfig();
            // (i & 0x76) + (i | 0x76) is i + 118, and subtracting 117 leaves i + 1. For i = 0 that
            // gives 0 + 118 - 117 = 1.
            for (int i17 = 0; i17 < this.form.entryCount; i17 = (i17 & 0x76) + (i17 | 0x76) - 116 - 1)
            {
              int i18 = charTable + 14 - 1;
              emptyBytes = i18 % 128;
              String s3;
              if (i18 % 2 != 0)
              {
                // The odd-parity path divides by zero on the next line, so only the even path
                // finishes an iteration normally.
                s3 = this.form.entries[i17].value;
                int trap = 62 / 0;
              }
              else
              {
                s3 = this.form.entries[i17].value;
              }
              int i19 = -getApplicationInfo().targetSdkVersion;
              int i20 = (-i19 ^ 0xffffffea) + ((-i19 & ~0x15) << 1);
              int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
              int i21 = charTable + 52 - 1;
              emptyBytes = i21 % 128;
              if (i21 % 2 != 0) {}
              int i22 = integer1 & ~3;
              char c3 = (char)((i22 ^ 0xfffffffc) + ((i22 & ~3) << 1));
              String packageName = getPackageName();
              int i23 = charTable + 73;
              emptyBytes = i23 % 128;
              if (i23 % 2 != 0) {}
              // The city entry stores the spinner text as is. The vehicle entry below stores the
              // mapped integer instead.
              if (decryptString(i20, c3, packageName.codePointAt(11) - 27).intern().equals(s3))
              {
                int i24 = charTable;
                int i25 = (i24 & 1) + (i24 | 1);
                emptyBytes = i25 % 128;
                if (i25 % 2 != 0) {}
                DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i17).findViewById(R.id.spinner);
                bundle.putString(getResources().getString(R.string.event_tracking_spay_parking_city_key),
                    spinner.getText().toString());
                int i26 = emptyBytes + 37;
                charTable = i26 % 128;
                if (i26 % 2 != 0)
                {
                  int i27 = 2 % 2;
                }
              }
              else
              {
                int i24 = getPackageName().codePointAt(6) - 39;
                char c4 = (char)(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 38145);
                int i25 = -getApplicationInfo().targetSdkVersion;
                if (decryptString(i24, c4, (-i25 & 0x165) + (-i25 | 0x165)).intern().equals(s3))
                {
                  int i26 = charTable;
                  int i27 = (i26 ^ 0x61) + ((i26 & 0x61) << 1);
                  emptyBytes = i27 % 128;
                  if (i27 % 2 != 0) {}
                  DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(i17).findViewById(R.id.spinner);
                  // The spinner text must be a key in the entry's lookup map, and its value must
                  // convert to an int. Otherwise the conversion throws and goes to rethrow.
                  int intValue = Integer.valueOf(this.form.entries[i17].lookup.get(spinner.getText().toString()));
                  bundle.putInt(getResources().getString(R.string.event_tracking_spay_parking_vihecle_key), intValue);
                }
              }
            }
          }
          else
          {
            int i17 = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            int i18 = ((-i17 | 6) << 1) - (-i17 ^ 6);
            int i19 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int i20 = emptyBytes;
            int i21 = (i20 & 0x23) + (i20 | 0x23);
            charTable = i21 % 128;
            String s3;
            if (i21 % 2 == 0)
            {
              char c3 = (char)(i19 << 42724);
              int i22 = -getPackageName().length();
              s3 = decryptString(i18, c3, ((i22 | 0x51) << 1) - (i22 ^ 0x51));
            }
            else
            {
              char c3 = (char)(((i19 & 0xa6e4) << 1) + (0xa6e4 ^ i19));
              int length = getPackageName().length();
              s3 = decryptString(i18, c3, ((length | 0xfffffffc) << 1) - (length ^ 0xfffffffc));
            }
            if (s3.intern().equals(this.expectedCode))
            {
              this.form = this.adapter.getConfig();
              // Only the first form entry is checked for this payment type. An empty form adds no
              // bank code.
              if (0 < this.form.entryCount)
              {
                String s4 = this.form.entries[0].value;
                int i22 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                char c3 = (char)(getPackageName().codePointAt(14) - 121);
                int codePointAt = getPackageName().codePointAt(6);
                String s5 = decryptString(((i22 | 4) << 1) - (i22 ^ 4), c3,
                    (codePointAt ^ 0x20) + ((codePointAt & 0x20) << 1));
                int i23 = charTable + 89;
                emptyBytes = i23 % 128;
                if (i23 % 2 != 0) {}
                if (s5.intern().equals(s4))
                {
                  DropdownSpinner spinner = (DropdownSpinner)this.mRecyclerView.ʻ().ॱ(0).findViewById(R.id.spinner);
                  // Only the first three characters of the spinner text are logged, so the text
                  // must hold at least three characters.
                  bundle.putString(getResources().getString(R.string.event_tracking_spay_creditcard_bankcode_key),
                      spinner.getText().toString().substring(0, 3));
                }
              }
            }
          }
        }
      }
      else
      {
        int i8 = charTable + 43;
        emptyBytes = i8 % 128;
        if (i8 % 2 != 0) {}
        this.form = this.adapter.getConfig();
        // Only entry 0 is checked. With an empty form just the method key and the payment type are
        // logged.
        if (0 < this.form.entryCount)
        {
          String s1 = this.form.entries[0].value;
          int i9 = -getApplicationInfo().targetSdkVersion;
          int i10 = -getApplicationInfo().targetSdkVersion;
          if (decryptString(((-i9 | 0xffffffef) << 1) - (-i9 ^ 0xffffffef),
              (char)((-i10 ^ 0x2300) + ((-i10 & 0x2300) << 1)), getPackageName().length() + 334)
              .intern().equals(s1))
          {
            // The number is read from the text field in row 0, and a decoded separator is stripped
            // before prefix matching.
            String s2 = ((InputField2)this.mRecyclerView.ʻ().ॱ(0).findViewById(R.id.textInputLayout))
                .getEditText().getText().toString();
            int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
            String s3 = s2.replace(decryptString((targetSdkVersion2 ^ 0xffffffe7) + ((targetSdkVersion2 & ~0x18) << 1),
                (char)(10196 - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 1),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 112).intern(), "");
            String string = getResources().getString(R.string.event_tracking_spay_cht_type_key);
            // The HiNet prefix is tested before the mobile prefix, and phone is the fallback. If
            // the prefixes overlap, this order decides the result.
            if (s3.startsWith(getResources().getString(R.string.event_tracking_spay_cht_type_prefix_hinet)))
            {
              int i11 = charTable + 87;
              emptyBytes = i11 % 128;
              int integer;
              if (i11 % 2 == 0)
              {
                integer = getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_hinet);
              }
              else
              {
                integer = getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_hinet);
                // Division by zero on odd parity. The exception reaches the catch block and is
                // rethrown, so no event is logged.
                int trap = 14 / 0;
              }
              bundle.putInt(string, integer);
              int i12 = 2 % 2;
            }
            else if (s3.startsWith(getResources().getString(R.string.event_tracking_spay_cht_type_prefix_mobile)))
            {
              bundle.putInt(string, getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_mobile));
            }
            else
            {
              bundle.putInt(string, getResources().getInteger(R.integer.event_tracking_spay_cht_type_value_phone));
              int i11 = 2 % 2;
            }
          }
        }
        // In this branch the key-in method is always recorded, whether or not entry 0 matched.
        bundle.putInt(getResources().getString(R.string.event_tracking_spay_cht_method_key),
            getResources().getInteger(R.integer.event_tracking_spay_cht_method_value_keyin));
        int i9 = 2 % 2;
      }
      // The payment type derived from expectedCode is added on every path that reaches this line.
      bundle.putInt(getResources().getString(R.string.event_tracking_spay_type), EntryTable.getSpayType(this.expectedCode));
      AnalyticsTracker2.getInstance(getApplicationContext()).logEvent(getResources().getString(R.string.event_tracking_spay_query), bundle);
    }
    catch (Throwable throwable)
    {
      // Every Throwable from the method, including the arithmetic traps above, leaves through
      // rethrow.
      throw rethrow(throwable);
    }
  }
}
