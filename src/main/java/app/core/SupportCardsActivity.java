/*
 * Shows a non-cancelable dialog that lists card types, then sends the user onward when its next
 * button is pressed. onCreate reads a boolean extra and builds the dialog view, then fills `cards`
 * from the session token, gives that list to a BankSupportCardsController and shows the dialog.
 * The order matters because setupController reads `cards` and setupRecyclerView reads
 * `controller`. EventBus handlers for card events and API errors log through HceHelper, show an
 * error dialog or leave for another activity. The `loading` and `stopped` flags link the lifecycle
 * callbacks to the dialog helpers, and each navigation helper calls resetUi before finish.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.galvonex.easyhami.cards.view.CustomSupportCardsDialogViewV2;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.BankSupportCardsController;

public class SupportCardsActivity extends BaseActivity2 {
  /**
   * decodeByType multiplies this by each character's position and mixes it into that character.
   */
  private static long xorKey = -2565235042421689546L;
  /**
   * decodeByType reads count entries from this table, starting at startIndex, so each call needs
   * at least startIndex + count entries.
   */
  private static char[] cipherChars = {};

  private RecyclerView recyclerView;
  private CustomSupportCardsDialogViewV2 dialogView;

  private DialogManager presenter = new DialogManager();
  /**
   * Comes from the launching intent and defaults to false. It decides where the next button goes
   * and whether ApiErrorEvent is handled at all.
   */
  private boolean isSelected;
  /**
   * Only showErrorDialog sets this to true, and every other dialog helper clears it. While it is
   * true, onResume does not redirect a logged-out user.
   */
  private boolean loading;
  /**
   * True between onStop and onStart. showUnsupportedNotice posts nothing while it is set.
   */
  private boolean stopped;

  private Context context;
  private Dispatcher2 permissionChecker;
  private DialogBuilder dialog;

  private BankSupportCardsController controller;
  /**
   * Stays an empty list when the session token matches neither known value, so the controller then
   * gets no cards.
   */
  private List<CardType> cards = new ArrayList<>();

  /**
   * onCreate reads this back with getBooleanExtra, which gives false when the extra is absent.
   */
  public static Intent newIntent(Context context, Boolean isOnlySupportedCard04) {
    return new Intent(context, SupportCardsActivity.class).putExtra(decodeByType(25, '\u6428', 0).intern(), isOnlySupportedCard04);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_support_cards);
    context = this;
    checkPermissions();
    Intent intent = getIntent();
    // substring(0, 11) is always 11 characters long when it succeeds, so this is 11 + 14 = 25, the
    // same count that newIntent passes.
    int keyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 14;
    // Clearing the two low bits rounds the value down to a multiple of 4, for example 7 becomes 4.
    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    isSelected = intent.getBooleanExtra(decodeByType(keyLength, (char) (borderWidth + 0x6424), borderWidth - 4).intern(), false);
    dialogView = new CustomSupportCardsDialogViewV2(context, null);
    dialogView.setNextButton(new CardDialogClickListener(this));
    recyclerView = dialogView.getRecyclerView1();
    // The value 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar.
    getWindow().getDecorView().setSystemUiVisibility(4);
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
    // Must run before setupController, which hands `cards` to the controller, and before the
    // recycler view gets the controller's adapter.
    loadSupportedCards();
    setupController();
    setupRecyclerView();
    // `stopped` is still false during onCreate, so the dialog is posted here.
    showUnsupportedNotice();
  }

  /**
   * With isSelected the user goes on to card entry; otherwise the activity just closes.
   */
  private void onNextClicked(View view) {
    if (isSelected) {
      openInputCardScreen();
    } else {
      finishActivity();
    }
  }

  @Override public void onResume() {
    super.onResume();
    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
        decodeByType(borderWidth + 22, (char) (borderWidth + 0xb7d), spacebar.length() + 14).intern(),
        decodeByType(getPackageName().length() - 11, (char) (spacebar.codePointAt(7) + 53000), borderWidth + 47).intern());
    // Redirects only a logged-out user, and not while an error dialog raised by showErrorDialog is
    // pending.
    if (!SessionManager2.isLoggedIn() && !loading) {
      int targetSdkVersion = getApplicationInfo().targetSdkVersion;
      String source = decodeByType(targetSdkVersion + 11, (char) (borderWidth - 4), targetSdkVersion + 33).intern();
      new ApiError(detail, 602, source);
      openCardActivity();
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onStop() {
    super.onStop();
    // Stops showUnsupportedNotice from posting a dialog while the activity is not visible.
    stopped = true;
  }

  @Override public void onStart() {
    super.onStart();
    stopped = false;
  }

  @Override public void onDestroy() {
    // Stops the dispatcher and posts the dialog teardown before the superclass destroys the
    // window.
    resetUi();
    super.onDestroy();
  }

  private void loadSupportedCards() {
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
        decodeByType(targetSdkVersion, (char) (targetSdkVersion + 0xb67), spacebar.codePointAt(8) - 70).intern(),
        decodeByType(targetSdkVersion - 17, (char) (borderWidth - 4), spacebar.length() + 85).intern());
    try {
      // A zero result from validate becomes the expanded state given to every card built below.
      boolean isOpenSession = CardValidator.validate(detail) == 0;
      boolean isRequired = CardValidator.isRequired(detail);
      String token = SessionManager2.instance().token();
      int cardSet = -1;
      // The hash code only narrows the choice. The equals check confirms the token, so a colliding
      // hash cannot pick a card set; cardSet stays -1 for any other token.
      switch (token.hashCode()) {
        case -1221900662:
          if (token.equals(decodeByType(spacebar.length() + 2, (char) (targetSdkVersion + 0x671a), targetSdkVersion + 0x4f).intern())) {
            cardSet = 0;
          }
          break;
        case 397309665:
          if (token.equals(decodeByType(borderWidth + 10, (char) (targetSdkVersion - 26), getPackageName().codePointAt(6) + 72).intern())) {
            cardSet = 1;
          }
          break;
        default:
          break;
      }
      // Set 0 builds three hidden but enabled cards. Set 1 builds five visible but disabled cards.
      // For -1, `cards` is left as it was.
      switch (cardSet) {
        case 0: {
          Object[] cardArray = (Object[]) Array.newInstance(Class.forName(""), 3);
          cardArray[0] = CardType.CARD_01.setSelected(isRequired).setExpanded(isOpenSession).setVisible(false).setEnabled(true);
          cardArray[1] = CardType.CARD_04.setSelected(isRequired).setExpanded(isOpenSession).setVisible(false).setEnabled(true);
          cardArray[2] = CardType.CARD_05.setSelected(isRequired).setExpanded(isOpenSession).setVisible(false).setEnabled(true);
          // Arrays.asList returns a fixed-size list backed by the array, so the controller cannot
          // add or remove cards from it.
          cards = (List) Arrays.asList(cardArray);
          break;
        }
        case 1: {
          Object[] cardArray = (Object[]) Array.newInstance(Class.forName(""), 5);
          cardArray[0] = CardType.CARD_01.setSelected(isRequired).setExpanded(isOpenSession).setVisible(true).setEnabled(false);
          cardArray[1] = CardType.CARD_04.setSelected(isRequired).setExpanded(isOpenSession).setVisible(true).setEnabled(false);
          cardArray[2] = CardType.CARD_05.setSelected(isRequired).setExpanded(isOpenSession).setVisible(true).setEnabled(false);
          cardArray[3] = CardType.CARD_07.setSelected(isRequired).setExpanded(isOpenSession).setVisible(true).setEnabled(false);
          cardArray[4] = CardType.CARD_OTHER.setSelected(isRequired).setExpanded(isOpenSession).setVisible(true).setEnabled(false);
          cards = (List) Arrays.asList(cardArray);
          break;
        }
        default:
          break;
      }
    } catch (Exception e) {
      // Any failure while building the list is wrapped with the detail and reported, and then the
      // user is sent to the card activity.
      CreditCardException exception = CreditCardException.wrap(e, detail);
      HceHelper.reportCardError(detail, decodeByType(borderWidth + 13, (char) (targetSdkVersion - 26), spacebar.length() + 121).intern()
          + exception.buildMessage());
      openCardActivity();
    }
  }

  private void setupController() {
    controller = new BankSupportCardsController();
    controller.setData(cards);
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(controller.getAdapter());
  }

  /**
   * Setting loading before posting keeps onResume from redirecting while this error dialog is on
   * its way.
   */
  private void showErrorDialog(String str, String str2, String str3, boolean z) {
    loading = true;
    runOnUiThread(new CardDialogUpdateRunnable(this, str, str2, str3, z));
  }

  /**
   * Forwards to the presenter with an empty string as the last argument.
   */
  final void submitCard(String str, String str2, String str3, boolean z) {
    presenter.showFailure(str, str2, str3, z, "");
  }

  /**
   * Clears loading and posts CardDialogRunnable to the UI thread.
   */
  private void showLoadingDialog() {
    loading = false;
    runOnUiThread(new CardDialogRunnable(this));
  }

  final void notifyPresenter() {
    if (presenter != null) {
      presenter.dismissDialog();
    }
  }

  private void showUnsupportedNotice() {
    loading = false;
    if (!stopped) {
      runOnUiThread(new CardDialogShowRunnable(this));
    }
  }

  /**
   * Because the dialog is not cancelable, back presses do not close it; it goes away only through
   * dismissCardPicker.
   */
  final void createCardDialog() {
    dialog = new DialogBuilder.Builder(this).customView(dialogView, false).cancelable(false).build();
  }

  private void dismissAllDialogs() {
    loading = false;
    runOnUiThread(new CardDialogHideRunnable(this));
  }

  /**
   * Setting the field to null makes repeated calls do nothing after the first dismissal.
   */
  final void dismissCardPicker() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * Starts the dispatcher only when it reports that it is not already available for this activity.
   */
  private void checkPermissions() {
    permissionChecker = Dispatcher2.getInstance();
    if (!permissionChecker.isAvailable(this)) {
      permissionChecker.start(this);
    }
  }

  /**
   * Stops the dispatcher only when it exists and reports that it is available, which mirrors
   * checkPermissions.
   */
  private void handlePermissionResult() {
    if (permissionChecker != null && permissionChecker.isAvailable(this)) {
      permissionChecker.stop(this);
    }
  }

  /**
   * Shared teardown for onDestroy and every navigation path: it stops the dispatcher, then posts
   * two UI-thread runnables and clears loading.
   */
  private void resetUi() {
    handlePermissionResult();
    showLoadingDialog();
    dismissAllDialogs();
  }

  private void finishActivity() {
    resetUi();
    finish();
  }

  private void openCardActivity() {
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    Intent intent;
    try {
      // The target activity class is looked up by name at run time.
      intent = new Intent(context, Class.forName(decodeByType(spacebar.length() + 36, (char) (spacebar.codePointAt(9) - 95), targetSdkVersion + 123).intern()));
    } catch (ClassNotFoundException e) {
      // sneakyThrow rethrows the ClassNotFoundException unchecked, and the throw statement tells
      // the compiler that intent is always assigned after this block.
      throw sneakyThrow(e);
    }
    // REORDER_TO_FRONT brings an existing instance of the target to the front instead of stacking
    // a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    resetUi();
    startActivity(intent);
    finish();
  }

  /**
   * Called only from onNextClicked when isSelected is true. It tears down the dialogs, opens card
   * entry and finishes.
   */
  private void openInputCardScreen() {
    Intent createIntent = InputCreditCardActivity.createIntent(context);
    resetUi();
    startActivity(createIntent);
    finish();
  }

  @Subscribe
  public void onEvent(CardEvent event) {
    loading = false;
    StringBuilder builder = new StringBuilder();
    String packageName = getPackageName();
    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    String message = builder.append(decodeByType(packageName.codePointAt(16) - 80, (char) (10920 + spacebar.codePointAt(4)), borderWidth + 192).intern())
        .append(event.getLabel()).toString();
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
        decodeByType(spacebar.codePointAt(4) - 69, (char) (borderWidth + 2941), targetSdkVersion - 1).intern(), message);
    String label = event.getLabel();
    if (label.hashCode() == -840673243
        && label.equals(decodeByType(borderWidth + 20, (char) (spacebar.length() - 11), getPackageName().length() + 194).intern())) {
      HceHelper.notifyCardEvent(detail, decodeByType(targetSdkVersion - 11, (char) (borderWidth + 58422), borderWidth + 233).intern());
      openCardActivity();
    }
  }

  @Subscribe
  public void onEvent(ApiErrorEvent event) {
    if (!isSelected) {
      return;
    }
    int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
    String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
    int targetSdkVersion = getApplicationInfo().targetSdkVersion;
    decodeByType(getPackageName().codePointAt(2) - 10, (char) (spacebar.length() - 11), borderWidth + 248).intern();
    String source = decodeByType(spacebar.length() + 15, (char) (spacebar.codePointAt(10) + 0xb22), targetSdkVersion - 1).intern();
    String target = decodeByType(spacebar.codePointAt(5) - 59, (char) (borderWidth - 4), borderWidth + 248).intern();
    ApiError.ErrorDetail detail = new ApiError.ErrorDetail(source, target);
    int code = event.getLimit();
    HceHelper.notifyCardEvent(detail, decodeByType(getPackageName().length() - 10, (char) (spacebar.codePointAt(4) + 0xae98), targetSdkVersion + 262).intern()
        + code);
    ApiError request = event.getOptions();
    HceHelper.notifyCardEvent(detail, decodeByType(spacebar.codePointAt(0) - 83, (char) (targetSdkVersion - 26), getPackageName().length() + 278).intern()
        + request.getDetail());
    String message = request.getMessage();
    // Code 4 logs twice and then shows the error dialog with the request's message. Any other code
    // is only reported as an error.
    switch (code) {
      case 4: {
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(
            decodeByType(spacebar.length() + 15, (char) (spacebar.length() + 0xb76), borderWidth + 21).intern(),
            decodeByType(spacebar.length() + 38, (char) (spacebar.length() - 11), borderWidth + 0x131).intern());
        HceHelper.notifyCardEvent(errorDetail, new StringBuilder()
            .append(decodeByType(spacebar.length() + 2, (char) (14687 + getPackageName().codePointAt(17)), getPackageName().length() + 339).intern())
            .append(request.getCode()).toString());
        HceHelper.notifyCardEvent(errorDetail,
            decodeByType(getPackageName().codePointAt(3) - 91, (char) (targetSdkVersion + 0x377a), borderWidth + 367).intern());
        showErrorDialog(decodeByType(getPackageName().codePointAt(5) - 85, (char) (spacebar.length() - 11), getPackageName().length() + 194).intern(),
            getString(R.string.str_dialog_error_title_default), message, false);
        break;
      }
      default:
        HceHelper.reportCardError(detail, new StringBuilder()
            .append(decodeByType(spacebar.length() + 3, (char) (5181 + spacebar.length()), getPackageName().codePointAt(15) + 275).intern())
            .append(code).toString());
        break;
    }
  }

  // Rebuilds an obfuscated string from the shared character table.
  private static String decodeByType(int count, char keyByteForIndex, int startIndex) {
    // Each output character is the table entry at startIndex + i, XORed with i * xorKey and then
    // with keyByteForIndex, cut down to 16 bits by the char cast. For i = 0 the middle term is
    // zero, and a count of 0 gives an empty string.
    char[] charArray = new char[count];
    for (int i = 0; i < count; i++) {
      charArray[i] = (char) (cipherChars[startIndex + i] ^ i * xorKey ^ keyByteForIndex);
    }
    return new String(charArray);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic casts are erased, so this throws the original checked exception unchanged. The
    // method never returns, and callers write throw sneakyThrow(e) so the compiler sees that the
    // path ends.
    throw (T) thrown;
  }
}
