package tw.com.galvonex.easyhami.cards.activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import app.core.Ya;
import shared.BaseActivity;
import shared.CardInfo;
import shared.CardUpdateEvent;
import shared.DialogHelper;
import app.core.Dispatcher2;
import shared.EventRunnable;
import shared.MessageRunnable;
import shared.RefreshRunnable;
import shared.TextFormatter;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class SingleCardDetailActivity extends BaseActivity {
    // Branch state shared by the methods of this class.
    static int flowIndex = 0;
    static int flowParity = 1;

    @BindView(R.id.dragView)
    LinearLayout dragView;
    private Dispatcher2 cardManager;
    private CardDetailTransactionController transactionController;
    private int cardFuncCode;
    private CardDetailEpoxyController epoxyController;
    CardInfo cardInfo;
    private DialogHelper dialogHelper;

    private void showDialogWithBundle(int request, String message, String apiName, Bundle extras) {
        dialogHelper.show(request, message, apiName, true, extras);
    }

    private void postCardMessage(String name, String suffix) {
        int packageNameLength = getPackageName().length();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // The name that needs a separator is decoded at runtime.
        String specialName = decodeString(packageNameLength - 10,
                (char) (packageNameLength + 0xf694),
                (borderWidth & ~3) + 0x3f0).intern();
        String text;
        // Only this name puts a separator between name and suffix, and the suffix is added even
        // when empty.
        if (name.equals(specialName)) {
            StringBuilder builder = new StringBuilder().append(name);
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            // substring(0, 11) throws if the spacebar string is shorter than 11 characters;
            // otherwise its length is always 11, so offset is always 1.
            int offset = spacebar.substring(0, 11).length() - 10;
            // Masking with ~3 clears the two low bits, so a border width of 10 gives 8 and a key
            // of 4.
            char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            String packageName = getPackageName();
            // codePointAt(7) throws if the package name has fewer than 8 characters.
            int seed = packageName.codePointAt(7) + 0x132;
            String separator = decodeString(offset, key, seed).intern();
            text = builder.append(separator).append(suffix).toString();
        } else if (!StringUtils.isEmpty(suffix)) {
            text = name + suffix;
        } else {
            text = name;
        }
        String formatted = TextFormatter.format(text);
        // runOnUiThread runs the update at once when already on the UI thread, otherwise it posts
        // it.
        runOnUiThread(new MessageRunnable(this, name, formatted, text));
    }

    private void showErrorDialog(String message, String detail, String errorCode) {
        dialogHelper.showError(message, getString(R.string.str_dialog_error_title_default),
                detail, true, errorCode);
    }

    private void refreshUi() {
        runOnUiThread(new RefreshRunnable(this));
    }

    private void hideDialog() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    private void initPresenter() {
        cardManager = Dispatcher2.getInstance();
        // Start is skipped when the manager is already ready, so a repeated init does not start it
        // again.
        if (!cardManager.isReady(this)) {
            cardManager.start(this);
        }
    }

    @Ya
    public void onEvent(CardUpdateEvent event) {
        // The update is routed through runOnUiThread so the views are touched only on the UI
        // thread.
        runOnUiThread(new EventRunnable(this));
    }

    private void resumeSession() {
        // Resume is skipped before initPresenter has run or while the manager is not ready.
        if (cardManager == null || ! cardManager.isReady(this)) {
            return;
        }
        cardManager.resume(this);
    }

    private void hideDragView() {
        dragView.setVisibility(View.GONE);
    }
}
