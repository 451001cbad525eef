package tw.com.galvonex.easyhami.cards.activity;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ScreenUtils;

import app.core.ApiError;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardTransactionPagerAdapter;
import app.core.CardUpdateTask;
import app.core.ColorResolver;
import app.core.CoBrandedDetailClickListener;
import app.core.ContainerView;
import app.core.CrashLogger;
import app.core.DetailTabLayout;
import app.core.EventConstants;
import app.core.PanelController;
import app.core.ToolbarUtils;
import app.core.ViewGroupBase;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

  // Rolling counters; their parity picks between the branches below.
  static int cursorA = 0;
  private static String cachedKey;

  @BindView
  ViewGroupBase viewPager;
  @BindView
  DetailTabLayout tabLayout;
  @BindView
  ContainerView functionView;
  @BindView
  TextView balanceTextView;
  @BindView
  TextView postfix4TextView;

  @BindView
  EventConstants slidingLayout;

  @BindView
  LinearLayout dragView;
  @BindView
  ImageView codeButton;
  @BindView
  ImageView infoButton;
  @BindView
  FrameLayout maskView;
  @BindView
  ImageView cardImageView;


  private String cardNumber;
  private int cardId;
  int cardIndex;
  private CardUpdateTask cardData;
  PanelController presenter;
  private ToolbarUtils cardDialogHelper;
  private CardDetailTransactionController transactionController;

  static int callCounter;
  @BindView
  AppToolbar toolbar;
  @BindView
  CardDetailToolBar cardToolbar;
  @BindView
  TextView toolbarTitleTextView;



  private void initViews() {
    // ((a | b) << 1) - (a ^ b) equals a + b, so step is callCounter + 105. The counters stay in
    // 0..127, so step % 128 is never negative.
    int step = ((callCounter | 0x69) << 1) - (callCounter ^ 0x69);
    cursorA = step % 128;
    int length;
    int offset;
    if (step % 2 == 0) {
      // Both branches need the spacebar string to have at least 11 characters, and the odd branch
      // needs at least 54, or substring throws.
      length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
      offset = -2;
    } else {
      length = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 54).length();
      offset = 47;
    }
    // This is length + offset. The even branch gives 11 - 2 = 9 and the odd branch gives 53 + 47 =
    // 100.
    int keyLength = ((length | offset) << 1) - (length ^ offset);
    int spaceCodePoint = getResources().getString(R.string.secure_keyboard_spacebar)
        .substring(0, 11)
        .codePointAt(7);
    // 36854 - ~c - 1 equals 36854 + c, because ~c is -c - 1.
    buildCharString(keyLength, (char) (36854 - ~spaceCodePoint - 1),
        getApplicationInfo().targetSdkVersion + 308 - 1).intern();

    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
    int negCodePoint = -getPackageName().codePointAt(3);
    // (t & ~0x10) + (t | ~0x10) equals t + ~0x10, which is t - 17. The char is (border & ~3) +
    // 0x9051, and the last argument is codePointAt(3) + 0xea.
    ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(cachedKey,
        buildCharString((targetSdkVersion & ~0x10) + (targetSdkVersion | 0xffffffef),
            (char) ((-negBorder ^ 0x9051) + ((-negBorder & 0x9051) << 1)),
            (-negCodePoint ^ 0xea) + ((-negCodePoint & 0xea) << 1)).intern());

    // (a ^ b) + ((a & b) << 1) is another form of a + b. Here step is cursorA + 0x77.
    step = (cursorA ^ 0x77) + ((cursorA & 0x77) << 1);
    callCounter = step % 128;
    int logLength;
    String spacebar;
    int start;
    int end;
    if (step % 2 == 0) {
      logLength = getApplicationInfo().targetSdkVersion % 2;
      spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
      start = 1;
      end = 61;
    } else {
      int sdkVersion = getApplicationInfo().targetSdkVersion;
      // (s & ~0xe) + (s | ~0xe) equals s - 15. The even branch uses s % 2 instead.
      logLength = (sdkVersion & ~0xe) + (sdkVersion | 0xfffffff1);
      spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
      start = 0;
      end = 11;
    }
    int substringLength = spacebar.substring(start, end).length();
    // 0xfffffff5 is -11, so logChar is substringLength - 11. The even branch gives 60 - 11 = 49
    // and the odd branch gives 11 - 11 = 0.
    char logChar = (char) (((substringLength | 0xfffffff5) << 1) - (substringLength ^ 0xfffffff5));
    CrashLogger.logInfo(
        buildCharString(logLength, logChar, getPackageName().codePointAt(3) + 243).intern());

    // When the card is ready, none of the views below are bound and no pager is set up.
    if (isCardReady()) {
      step = ((cursorA | 0x25) << 1) - (cursorA ^ 0x25);
      callCounter = step % 128;
      return;
    }

    toolbar.setNavigationIcon(cardDialogHelper.getBackArrowPrimary());
    toolbar.setNavigationOnClickListener(new CoBrandedDetailClickListener(this));
    String cardName = cardData.getCardName();
    step = ((cursorA | 0x45) << 1) - (cursorA ^ 0x45);
    callCounter = step % 128;
    toolbarTitleTextView.setText(cardName);

    if (cardData.getCardImage() != null) {
      cardImageView.setImageDrawable(cardData.getCardImage());
    } else {
      step = callCounter + 70 - 1;
      cursorA = step % 128;
      cardImageView.setImageResource(R.drawable.im_cloud_bg_m_1);
      if (step % 2 != 0) {
        ((CoBrandedCardDetailActivity) null).superHashCode();
      }
    }

    // A card that validates never shows the code button and skips refresh and runSecurityChecks.
    if (cardData.validate(errorDetail)) {
      codeButton.setVisibility(View.GONE);
      step = (callCounter & 0x4d) + (callCounter | 0x4d);
      cursorA = step % 128;
    } else {
      // The refresh runs before the availability check, so that check reads whatever state the
      // card holds right after refresh is called.
      if (cardData.isRefreshNeeded()) {
        cardData.refresh(this);
        step = (callCounter ^ 0x31) + ((callCounter & 0x31) << 1);
        cursorA = step % 128;
      }
      if (cardData.isCodeAvailable()) {
        step = (cursorA ^ 0x31) + ((cursorA & 0x31) << 1);
        callCounter = step % 128;
        if (step % 2 == 0) {
          codeButton.setVisibility(1);
        } else {
          codeButton.setVisibility(View.VISIBLE);
        }
      } else {
        codeButton.setVisibility(View.GONE);
        step = (callCounter ^ 0x17) + ((callCounter & 0x17) << 1);
        cursorA = step % 128;
      }
      runSecurityChecks();
    }

    int cardState = cardData.getCardState(errorDetail);
    step = cursorA + 56 - 1;
    callCounter = step % 128;
    // Card state 5 hides the info button; every other state shows it.
    infoButton.setVisibility(cardState == 5 ? View.GONE : View.VISIBLE);

    balanceTextView.setVisibility(View.GONE);
    postfix4TextView.setVisibility(View.VISIBLE);
    StringBuilder builder = new StringBuilder();
    step = ((callCounter | 0x2f) << 1) - (callCounter ^ 0x2f);
    cursorA = step % 128;
    int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    // This is border + 1, with border already rounded down to a multiple of 4. For example, a
    // width of 10 gives 8 + 1 = 9.
    int prefixLength = ((border | 1) << 1) - (border ^ 1);
    int packageCodePoint = getPackageName().codePointAt(9);
    // 0xffffff8c is -116, so the char is codePointAt(9) - 116. The package name needs at least 10
    // characters.
    char prefixChar =
        (char) (((packageCodePoint | 0xffffff8c) << 1) - (packageCodePoint ^ 0xffffff8c));
    ApplicationInfo applicationInfo = getApplicationInfo();
    step = callCounter + 125;
    cursorA = step % 128;
    int negSdkVersion = -applicationInfo.targetSdkVersion;
    // This argument is targetSdkVersion + 0x147 (327). The card number suffix is appended after
    // the built prefix.
    postfix4TextView.setText(builder.append(buildCharString(prefixLength, prefixChar,
            (-negSdkVersion & 0x147) + (-negSdkVersion | 0x147)).intern())
        .append(cardData.getCardNumberSuffix())
        .toString());

    step = (callCounter & 0x37) + (callCounter | 0x37);
    cursorA = step % 128;
    functionView.setVisibility(View.VISIBLE);
    if (step % 2 != 0) {
      dragView.setVisibility(2);
      cardToolbar.setVisibility(1);
    } else {
      dragView.setVisibility(View.GONE);
      cardToolbar.setVisibility(View.VISIBLE);
    }
    // The pager is set up before the points display is refreshed.
    setupViewPager();
    refreshPointsDisplay();
  }

  private void onCloseClick(View view) {
    int step = cursorA + 97;
    callCounter = step % 128;
    finish();
    step = (cursorA & 7) + (cursorA | 7);
    callCounter = step % 128;
  }


  private void setupSlidingLayout() {
    int step = callCounter + 27;
    cursorA = step % 128;
    ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
    // The drag view is sized to half the screen height before PanelController takes the sliding
    // layout.
    layoutParams.height = ScreenUtils.getScreenHeight() / 2;
    dragView.setLayoutParams(layoutParams);
    PanelController controller = new PanelController(this, slidingLayout);
    step = callCounter + 16 - 1;
    cursorA = step % 128;
    presenter = controller;
    // The panel is set up before the callback is attached.
    presenter.setUpPanel();
    if (step % 2 != 0) {
      int quotient = 94 / 0;
    }
    presenter.setPanelCallback(new CoBrandedCardDetailActivity$1(this));
    step = (cursorA & 0x1f) + (cursorA | 0x1f);
    callCounter = step % 128;
  }

  final void showMask() {
    int step = cursorA + 46 - 1;
    callCounter = step % 128;
    maskView.setVisibility(View.VISIBLE);
    step = callCounter + 24 - 1;
    cursorA = step % 128;
    if (step % 2 != 0) {
      ((CoBrandedCardDetailActivity) null).superHashCode();
    }
  }

  final void hideMask() {
    int step = cursorA + 113;
    callCounter = step % 128;
    if (step % 2 == 0) {
      maskView.setVisibility(103);
    } else {
      maskView.setVisibility(View.GONE);
    }
    step = cursorA + 115;
    callCounter = step % 128;
  }


  private void setupViewPager() {
    CardTransactionPagerAdapter adapter = new CardTransactionPagerAdapter(getPages());
    int step = (callCounter & 0x49) + (callCounter | 0x49);
    cursorA = step % 128;
    viewPager.setAdapter(adapter);
    // Index 0 is the page the adapter starts on, so only a nonzero index needs setCurrentItem.
    if (cardIndex != 0) {
      step = cursorA + 101;
      callCounter = step % 128;
      viewPager.setCurrentItem(cardIndex);
    }
    // The tabs are linked after the adapter is attached, so they are built from its pages.
    tabLayout.setupWithViewPager(viewPager);
    step = callCounter + 100 - 1;
    cursorA = step % 128;
    tabLayout.setTabTextColors(
        ColorResolver.getColorStateList(this, R.color.color_tab_layout_text));
    if (step % 2 != 0) {
      int quotient = 70 / 0;
    }
    // The listener is added last, so the setCurrentItem call above comes before it.
    viewPager.addPageChangeListener(new CoBrandedCardDetailActivity$3(this));
    step = (callCounter ^ 0x23) + ((callCounter & 0x23) << 1);
    cursorA = step % 128;
  }


}
