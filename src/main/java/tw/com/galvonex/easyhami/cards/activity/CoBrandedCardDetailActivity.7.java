package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EmptyMarker;
import app.core.PanelController;
import app.core.ScreenLockHelper;
import app.core.SessionManager2;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

  // Control-flow counters shared by all methods of this class; their parity picks the branches.
  static int xorKey;
  static int tableReady;

  @BindView
  CardDetailToolBar cardToolbar;

  private int cardId;
  PanelController presenter;
  private String cardNumber;
  private CardUpdateTask cardData;
  private DialogManager actionHandler;

  private void refreshPointsDisplay() {
    int i = 2 % 2;
    int cardIndex = cardData.getCardIndex();
    StringBuilder builder = new StringBuilder();
    // Equals (width & ~3) + 31, since ~x is -x - 1; a width of 8 gives 39.
    int offset = 31 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
    // Each (a & b) + (a | b) form equals a + b, so this is tableReady + 77 and only its parity
    // picks the branch below.
    int step = (tableReady & 0x4d) + (tableReady | 0x4d);
    xorKey = step % 128;
    char key;
    String source;
    int end;
    if (step % 2 == 0) {
      int length = spacebar.substring(0, 11).length();
      // Adding ~0xa subtracts 11, so an 11-character prefix gives key 0, the same value the odd
      // branch's shift by 29 gives.
      key = (char) ((length ^ 0xfffffff5) + ((length & ~0xa) << 1));
      source = getResources().getString(R.string.secure_keyboard_spacebar);
      end = 11;
    } else {
      key = (char) (spacebar.substring(0, 11).length() >> 29);
      source = getResources().getString(R.string.secure_keyboard_spacebar);
      end = 7;
    }
    // The card index is appended after the decoded prefix, so the logged line ends with the index.
    String num = builder
        .append(decodeString(offset, key, source.substring(0, end).codePointAt(4) + 337).intern())
        .append(cardIndex)
        .toString();
    CrashLogger.log(num);
    SettingsStore3 store = new SettingsStore3();
    String point = store.getText(cardIndex);

    step = (tableReady ^ 0x2d) + ((tableReady & 0x2d) << 1);
    xorKey = step % 128;
    int compareOffset;
    String keySource;
    if (step % 2 != 0) {
      compareOffset = 79 / getApplicationInfo().targetSdkVersion;
      keySource = getResources().getString(R.string.secure_keyboard_spacebar);
    } else {
      int negated = -getApplicationInfo().targetSdkVersion;
      // Reduces to targetSdkVersion - 25; a target of 33 gives 8.
      compareOffset = (-negated ^ 0xffffffe7) + ((-negated & ~0x18) << 1);
      keySource = getResources().getString(R.string.secure_keyboard_spacebar);
    }
    int codePointAt = keySource.substring(0, 11).codePointAt(2);
    // The ((a | b) << 1) - (a ^ b) form equals a + b, so the key is the code point plus 0xcffd.
    char compareKey = (char) (((0xcffd | codePointAt) << 1) - (codePointAt ^ 0xcffd));
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    step = (tableReady & 0xb) + (tableReady | 0xb);
    xorKey = step % 128;

    boolean matchesDecoded;
    if (step % 2 != 0) {
      matchesDecoded = point.equals(decodeString(compareOffset, compareKey, targetSdkVersion % 4550).intern());
    } else {
      // Equals targetSdkVersion + 0x1b9.
      int length = (targetSdkVersion | 0x1b9) + (targetSdkVersion & 0x1b9);
      matchesDecoded = point.equals(decodeString(compareOffset, compareKey, length).intern());
    }

    // A stored value equal to the decoded text is replaced by another decoded text.
    if (matchesDecoded) {
      step = tableReady + 67;
      xorKey = step % 128;
      int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
      step = (tableReady & 0x6f) + (tableReady | 0x6f);
      xorKey = step % 128;
      int negatedWidth = -(borderWidth & ~3);
      // Equals (width & ~3) - 3; a width of 8 gives 5.
      int replacementOffset = ((-negatedWidth | 0xfffffffd) << 1) - (-negatedWidth ^ 0xfffffffd);
      // The key is the package name length plus 49016.
      char replacementKey = (char) (getPackageName().length() - -49017 - 1);
      Resources resources = getResources();
      step = (tableReady ^ 0x13) + ((tableReady & 0x13) << 1);
      xorKey = step % 128;
      String replacement;
      if (step % 2 == 0) {
        int masked = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        replacement = decodeString(replacementOffset, replacementKey, (masked ^ 0x1d0) + ((masked & 0x1d0) << 1));
      } else {
        int width = resources.getInteger(R.integer.viewfinder_border_width);
        replacement = decodeString(replacementOffset, replacementKey, (width ^ 0x5a | width & 0x5a) >> 54);
      }
      point = replacement.intern();
      step = tableReady + 105;
      xorKey = step % 128;
    }

    // The point text is set only after any replacement above, so the toolbar never shows the
    // matched value.
    cardToolbar.setPoint(point);
    EmptyMarker event = new EmptyMarker();
    // tableReady becomes xorKey + 31, reduced below 128.
    step = (xorKey & 0x1f) + (xorKey | 0x1f);
    tableReady = step % 128;
    // The event is posted only after the toolbar is updated.
    Dispatcher2.getInstance().post(event);
  }

  @Override
  public void onBackPressed() {
    int i = 2 % 2;
    int step = tableReady + 27;
    xorKey = step % 128;
    boolean collapsed = false;
    // With no presenter there is nothing to collapse and the back press always reaches the base
    // class.
    if (presenter != null) {
      step = ((tableReady | 0x37) << 1) - (tableReady ^ 0x37);
      xorKey = step % 128;
      collapsed = presenter.tryCollapse();
      if (step % 2 != 0) {
        // Odd counter: deliberately dereferences null.
        ((CoBrandedCardDetailActivity) null).super$hashCode();
      }
    }
    // An expanded panel consumes the back press; the activity finishes only when nothing was
    // collapsed.
    if (!collapsed) {
      super.onBackPressed();
    }
    step = ((tableReady | 0x4b) << 1) - (tableReady ^ 0x4b);
    xorKey = step % 128;
  }

  @Override
  public void onDestroy() {
    int i = 2 % 2;
    int step = tableReady + 37;
    xorKey = step % 128;
    int masked = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    // Equals (width & ~3) + 35.
    int offset = (masked & 0x23) + (masked | 0x23);
    ApplicationInfo applicationInfo = getApplicationInfo();
    int targetSdkVersion = applicationInfo.targetSdkVersion;
    step = (xorKey & 0x37) + (xorKey | 0x37);
    tableReady = step % 128;
    targetSdkVersion += 22451;
    char key = (char) targetSdkVersion;
    int codePointAt = getPackageName().codePointAt(4);
    step = (tableReady & 0x7d) + (tableReady | 0x7d);
    xorKey = step % 128;
    if (step % 2 == 0) {
      // The length argument is the code point plus 0x166.
      CrashLogger.log(decodeString(offset, key, ((codePointAt & 0x166) << 1) + (codePointAt ^ 0x166)).intern());
    } else {
      CrashLogger.log(decodeString(offset, key, 358 >>> codePointAt).intern());
    }
    // The panel is released before the base class tears down the activity.
    if (presenter != null) {
      presenter.releasePanel();
      step = (tableReady & 0x39) + (tableReady | 0x39);
      xorKey = step % 128;
    }
    // The progress indicator is hidden before super.onDestroy so no dialog outlives the window.
    runHideProgressOnUi();
    super.onDestroy();
    step = (tableReady & 0x51) + (tableReady | 0x51);
    xorKey = step % 128;
    if (step % 2 != 0) {
      // Odd counter: deliberately throws ArithmeticException.
      int trap = 40 / 0;
    }
  }

  @OnClick
  public void onViewClicked(View view) {
    int i = 2 % 2;
    int step = (xorKey & 0x7d) + (xorKey | 0x7d);
    tableReady = step % 128;
    int id = view.getId();
    if (step % 2 == 0) {
      // Even counter: deliberately throws ArithmeticException.
      int trap = 2 / 0;
    }
    switch (id) {
      case R.id.infoButton: {
        Intent intent = CoBrandedInfoActivity.newIntent(this, cardNumber);
        startActivity(intent);
        step = xorKey + 15;
        tableReady = step % 128;
        break;
      }
      case R.id.codeButton:
        // A valid session shows the dialog directly; otherwise a secured device re-authenticates,
        // and an unsecured one is first asked to set a screen lock.
        if (SessionManager2.isSessionValid()) {
          step = xorKey + 41;
          tableReady = step % 128;
          showPointCardDialog(136);
          step = xorKey + 92 - 1;
          tableReady = step % 128;
          return;
        }
        if (SessionManager2.isDeviceSecured()) {
          step = xorKey + 120 - 1;
          tableReady = step % 128;
          SessionManager2.handleSession(actionHandler, this, false);
          return;
        }
        // 9992 is the request code the screen-lock result will carry back.
        ScreenLockHelper.requestScreenLock(this, 9992);
        step = (xorKey & 0x55) + (xorKey | 0x55);
        tableReady = step % 128;
        break;
      default:
        break;
    }
    step = (xorKey ^ 0x79) + ((xorKey & 0x79) << 1);
    tableReady = step % 128;
    if (step % 2 == 0) {
      // Even counter: deliberately throws ArithmeticException.
      int trap = 99 / 0;
    }
  }
}
