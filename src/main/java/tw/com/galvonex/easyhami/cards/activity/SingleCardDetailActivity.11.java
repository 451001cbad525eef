package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import app.core.TypeToken;
import java.lang.reflect.Type;
import java.util.TimerTask;

import app.core.JsonDeserializer;
import app.core.Dispatcher2;
import app.core.GlideRequests;
import app.core.TypedRequestBuilder;
import app.core.CrashLogger;
import app.core.AppUtils2;
import app.core.DeviceInfo6;
import app.core.SingleCardMessageListener;
import app.core.AsyncRequestTask;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.CardDetail;
import app.core.StatusListener2;
import app.core.ScreenLockHelper;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * Screen showing one card's details; it handles results from the lock screen and starts the card
 * service.
 */
public class SingleCardDetailActivity extends BaseActivity2{
    /**
     * Request code for the lock screen result, handled in the branch of onActivityResult that also
     * fills the name and avatar.
     */
    private static final int CODE_LOCK = 1011;

    // Two counters that advance on every call; their parity picks between branches
    static int shiftCounter = 0;
    static int shiftStep = 1;

    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.avatar_image_view)
    ImageView avatarImageView;
    @BindView(R.id.call_service) TextView callServiceTextView;

    private SelectionItem cardData;
    private CardDetailEpoxyController epoxyController;
    private CardDetailTransactionController transactionController;

    PanelController cardInfo;

    private int cardIndex2;
    private Dispatcher2 cardManager;
    private boolean actionCompleted;

    TimerTask refreshTask;
    private boolean hasPendingLoad;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // When the card detail can be shown at once, the result is neither logged nor passed to
        // the superclass.
        if (tryShowCardDetail()) {
            return;
        }
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        shiftStep = (shiftCounter + 0x63) % 128;
        int formatKey = spacebar.substring(0, 11).codePointAt(7) - 48;
        char formatSeed = (char) (getApplicationInfo().targetSdkVersion + 53251);
        int step = shiftStep + 71;
        shiftCounter = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        int borderMask = step % 2 != 0 ? 9 : -4;
        String format = decodeString(formatKey, formatSeed, 563 + (borderMask & borderWidth)).intern();
        shiftStep = (shiftCounter + 67) % 128;
        // The request and result codes are logged before the superclass sees the result.
        CrashLogger.logCrash(String.format(format, reqCode, resultCode));
        super.onActivityResult(reqCode, resultCode, intent);
        step = shiftCounter + 0x7b;
        shiftStep = step % 128;
        // The request code handled by the result check below depends on the counter's parity
        boolean resultRequest = step % 2 == 0 ? reqCode == 31641 : reqCode == 9991;
        // Any request code that fails the check above falls into this branch, so only CODE_LOCK
        // gets past the next test; every other code is dropped without further handling.
        if (!resultRequest) {
            if (reqCode != CODE_LOCK) {
                return;
            }
            step = shiftCounter + 9;
            shiftStep = step % 128;
            if (step % 2 == 0) {
                int trap = 82 / 0;
            }
            // A cancelled or failed lock still marks a load as pending, so the load can be retried
            // later.
            if (resultCode != RESULT_OK) {
                hasPendingLoad = true;
                return;
            }

            StringBuffer payload = DeviceInfo6.instance().getPayload();

            // With no stored payload the views stay unchanged, but the load is still marked
            // pending.
            if (null != payload)
            {
                JsonDeserializer deserializer = new JsonDeserializer();
                Type cardDetailType = new TypeToken<CardDetail>()
                {
                }.getType();

                step = shiftCounter + 63;
                shiftStep = step % 128;
                CardDetail cardDetail = (CardDetail) deserializer.fromJson(payload.toString(), cardDetailType);
                if (step % 2 == 0) {
                    ((SingleCardDetailActivity) null).hashCode();
                }

                // The name and portrait are stored before they are shown; new StringBuffer throws
                // if either field came back null from the JSON.
                String name = cardDetail.name,
                portrait = cardDetail.portrait;
                DeviceInfo6.instance().storeBuffers(new StringBuffer(name), new StringBuffer(portrait));

                shiftStep = (shiftCounter + 0x59) % 128;
                nameTextView.setText(name);

                // The portrait is Base64 text, decoded here into image bytes; malformed input
                // makes Base64.decode throw IllegalArgumentException.
                byte[] decoded = Base64.decode(portrait, Base64.DEFAULT);

                TypedRequestBuilder<Drawable> request = GlideRequests.getRequestManager(
                        SingleCardDetailActivity.this)
                        .loadBytes(decoded);
                shiftStep = (shiftCounter + 0x37) % 128;
                request.castTarget(avatarImageView);

                showErrorOnUi();

                // The avatar and name are only made visible once the image request has been bound
                // to its view.
                avatarImageView.setVisibility(View.VISIBLE);
                step = shiftCounter + 3;
                shiftStep = step % 128;
                nameTextView.setVisibility(View.VISIBLE);
                callServiceTextView.setVisibility(step % 2 == 0 ? 13 : View.GONE);
            }
            hasPendingLoad = true;
            return;
        }
        // A non-OK result on this request is logged, and nothing else happens.
        if (resultCode != RESULT_OK)
        {
            int keyBase = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 29;
            char seed = (char) (getPackageName().length() - 19);
            shiftStep = (shiftCounter + 0x33) % 128;
            String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            CrashLogger.logCrash(decodeString(keyBase, seed, prefix.length() + 637).intern());
            return;
        }
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
        step = shiftStep + 35;
        shiftCounter = step % 128;
        int keyBase = spacebarText.substring(0, 11).length() + 23;
        step = shiftCounter + 111;
        shiftStep = step % 128;
        String seedText = getResources().getString(R.string.secure_keyboard_spacebar);
        int start = step % 2 == 0 ? 1 : 0;
        int end = step % 2 == 0 ? 27 : 11;
        step = shiftCounter + 121;
        shiftStep = step % 128;
        char seed = step % 2 == 0 ? (char) (seedText.substring(start, end).length() >> 38816)
                : (char) (seedText.substring(start, end).length() + 38816);
        int maskedWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String message = decodeString(keyBase, seed, maskedWidth + 0x262).intern();
        shiftStep = (shiftCounter + 0xd) % 128;
        CrashLogger.logCrash(message);
        // A card detail that can be shown replaces the message listener below; only one of the two
        // runs.
        if (tryShowCardDetail())
        {
            step = shiftCounter + 0xb;
            shiftStep = step % 128;
            if (step % 2 == 0) {
                int trap = 2 / 0;
            }
            return;
        }

        // Reached only when the result was OK and no card detail could be shown.
        AppUtils2.dispatchListener(new SingleCardMessageListener(this));
    }

    /**
     * Shows the lock screen for the given reason; cardData must really be an AsyncRequestTask or
     * the cast throws ClassCastException.
     */
    private void dispatchRequest(String reason) {
        shiftCounter = (shiftStep + 0x7d) % 128;
        AsyncRequestTask lockTask = (AsyncRequestTask)cardData;

        StatusListener2 statusListener = ScreenLockHelper.wrapActivity(SingleCardDetailActivity.this);
        shiftStep = (shiftCounter + 43) % 128;
        ScreenLockHelper.showLock(this, reason, lockTask, statusListener);
        // Set only after showLock returns, so an exception thrown by it leaves the flag unchanged.
        actionCompleted = true;
        shiftCounter = (shiftStep + 0x7b) % 128;
    }

    /**
     * Logs the call, then either shows the card detail or starts the card service with the card's
     * title.
     */
    public void startCardService() {
        shiftCounter = (shiftStep + 7) % 128;
        int logKey = getPackageName().length() + 9;
        shiftStep = (shiftCounter + 0x77) % 128;
        char logSeed = (char) (getApplicationInfo().targetSdkVersion + 0x48c1);
        int step = shiftStep + 0x49;
        shiftCounter = step % 128;
        int logOffset = step % 2 != 0 ? 20069 : 570;
        CrashLogger.logCrashWithIds(decodeString(logKey, logSeed, logOffset + getPackageName().codePointAt(4)).intern());
        // When the card detail can be shown, no service is started.
        if (tryShowCardDetail()) {
            step = shiftCounter + 85;
            shiftStep = step % 128;
            if (step % 2 == 0) {
                ((SingleCardDetailActivity) null).hashCode();
            }
            return;
        }
        Intent serviceIntent;
        // The service class is looked up by name at run time; if it is absent, the
        // ClassNotFoundException is rethrown through rethrow.
        try {
            serviceIntent = new Intent(this, Class.forName("o.arq"));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int extraKey = spacebarPrefix.codePointAt(7) - 86;
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char extraSeed = (char) (prefixLength - 11);
        String packageName = getPackageName();
        shiftCounter = (shiftStep + 9) % 128;
        // The card's title is passed to the service as an extra; cardData must be set before this
        // call.
        serviceIntent.putExtra(decodeString(extraKey, extraSeed, packageName.length() + 0x2b2).intern(), cardData.getTitle());
        int actionKey = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x1f;
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(3);
        shiftCounter = (shiftStep + 0x4b) % 128;
        char actionSeed = (char) (codePoint + 14819);
        // The action string is built at run time, so the service receives both the title extra and
        // this action before startService is called.
        serviceIntent.setAction(decodeString(actionKey, actionSeed, getApplicationInfo().targetSdkVersion + 0x2b4).intern());
        step = shiftCounter + 105;
        shiftStep = step % 128;
        startService(serviceIntent);
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }
}
