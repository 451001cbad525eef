package tw.com.galvonex.easyhami.cards.activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import java.io.FileInputStream;
import java.lang.reflect.Type;

import app.core.AppSession;
import app.core.BaseActivity2;
import app.core.ContainerView;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ErrorReporter;
import core.EventSubscriber;
import app.core.JsonDeserializer;
import core.JsonTypeToken;
import app.core.SelectionItem;
import app.core.SettingsStore3;
import app.core.StaffInfo;
import app.core.WalletState;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class FPIDCardDetailActivity extends BaseActivity2 {
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    @BindView
    TextView idTextView;
    @BindView
    TextView nameTextView;
    @BindView
    TextView logoTextView;
    @BindView
    TextView departmentTextView;

    @BindView
    ContainerView fpidCardLayout;

    @BindView
    ImageView logoImageView;

    private String cardId;
    private int pageIndex;
    private int cardIndex;
    private Dispatcher2 cardPresenter;
    private CardDetailEpoxyController epoxyController;
    private SelectionItem cardData;
    private DialogManager alertDialogHelper;

    /**
     * Runs on the main thread because every branch touches views or dialogs. Wallet ids other than
     * 8, 993 and 994 are ignored.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(final WalletState event) {
        switch (event.getWalletId()) {

            case 8:

                SettingsStore3 settingsStore2 = new SettingsStore3();

                // The stored text is looked up by this screen's card index, so cardIndex must be
                // set before a wallet event arrives.
                final int cardLogoVisibility = cardIndex;
                String cardData = settingsStore2.describeText(cardLogoVisibility);

                // The view is refreshed before the toast and before showCardId, so the card is
                // shown after the page has been redrawn.
                refreshView();

                ToastUtils.showShort(R.string.str_cards_activity_single_card_detail_query_done);

                showCardId(cardData);

                break;

            case 993:

                this.alertDialogHelper.showCustomDialog(137, 2, getString(R.string.str_entry_activity_main_query_now_card_package_null_title), getString(R.string.str_entry_activity_main_query_now_card_package_null_desc), "");

                break;

            case 994:

                // String keys are derived at runtime from the package name, resources and target SDK
                int codePointAt = getPackageName().codePointAt(3);
                int dialogKey = (codePointAt & ~0x58) + (codePointAt | 0xffffffa7);
                char dialogSeed = (char) (-11
                        - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                        - 1);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                showDetailDialog(decryptString(dialogKey, dialogSeed, ((targetSdkVersion | 0x112) << 1) - (targetSdkVersion ^ 0x112)).intern(), "");

                // The dialog is shown before the report is built, so the user sees it even if
                // reporting throws.
                String errorMessage = buildErrorMessage(event.getLastError());

                int negativeTargetSdk;
                ErrorReporter errorReporter = new ErrorReporter(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 6,
                        (char) (getApplicationInfo().targetSdkVersion - -61684 - 1),
                        (-(negativeTargetSdk = -getApplicationInfo().targetSdkVersion) & 0x11c) + (-negativeTargetSdk | 0x11c)).intern());
                errorReporter.setPayload(errorMessage);
                errorReporter.send();

                break;
        }
    }

    /**
     * When lastError is null, this returns the four-character text "null", because
     * StringBuilder.append of a null String appends "null". It never returns null.
     */
    private String buildErrorMessage(final IllegalWalletStateException lastError) {

        String walletError = null;
        if (lastError != null) {
            // This also puts "null" at the front of the message whenever lastError is present.
            StringBuilder errorMessage = new StringBuilder().append((String) null);
            // The package name must have at least 16 characters, or codePointAt throws
            // StringIndexOutOfBoundsException.
            int codePoint = getPackageName().codePointAt(15);
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            int packageNameLength = getPackageName().length();
            errorMessage.append(decryptString((codePoint ^ 0xffffffa4) + ((codePoint & ~0x5b) << 1),
                    (char) ((borderWidth & ~3) - 3 - 1),
                    (packageNameLength & 0x12d) + (packageNameLength | 0x12d)).intern())
                    .append(lastError.getMessage());
            int negativePackageNameLength = -getPackageName().length();
            errorMessage.append(decryptString(-3 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1,
                    (char) (getApplicationInfo().targetSdkVersion + 15609 - 1),
                    ((-negativePackageNameLength | 0x139) << 1) - (-negativePackageNameLength ^ 0x139)).intern());
            walletError = errorMessage.toString();
        }

        return new StringBuilder().append(walletError).toString();
    }

    /**
     * Fills the card views from a StaffInfo JSON string. A null or unparsable string, or a null
     * staffInfo, fails before any view changes.
     */
    private void showCardDetail(final String cardData, boolean isDefaultCard) {

        JsonDeserializer deserializer = new JsonDeserializer();
        Type staffInfoType = new JsonTypeToken<StaffInfo>() {
        }.getType();
        StaffInfo staffInfo = (StaffInfo) deserializer.fromJson(cardData, staffInfoType);

        String department = staffInfo.departmentName;
        String companyName = staffInfo.companyName + getString(R.string.fpidcard_suffix);
        String name = staffInfo.name;
        // cardType must be a decimal integer text, or parseInt throws NumberFormatException.
        int cardType = Integer.parseInt(staffInfo.cardType);
        String imageLocation = staffInfo.compnayID;
        String employeeID = staffInfo.staffId;

        SettingsStore3 fpidSettings = new SettingsStore3();

        final String confirmOperationMessage = department;
        // The department name is kept in slot 5 of the settings store, which replaces any earlier
        // value.
        fpidSettings.updateText(5, confirmOperationMessage);

        idTextView.setText(employeeID);
        nameTextView.setText(name);

        logoTextView.setText(companyName);
        departmentTextView.setText(department);

        // Only card type 0 gets the green background. Every other value, including negative ones,
        // gets yellow.
        boolean traversed = cardType == 0;
        int enableLogoId = traversed ? R.drawable.ico_card_fpg_gree : (R.drawable.ico_card_fpg_yellow);

        fpidCardLayout.setBackgroundResource(enableLogoId);

        // logEvent runs only for the default card.
        switch (isDefaultCard ? 0 : 1) {
            case 0:
                logEvent(employeeID);
                break;
        }

        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int spacebarPrefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The logo file name is the company id followed by a fixed suffix. It names a file in the
        // app's private files directory.
        String filename = new String(imageLocation + decryptString((targetSdkVersion ^ 0xffffffea) + ((targetSdkVersion & ~0x15) << 1),
                (char) (spacebarPrefixLength - 11),
                (spacebarPrefixLength ^ 0x142) + ((spacebarPrefixLength & 0x142) << 1)).intern());

        // When the file is missing, the default branch records the staff and company ids and
        // leaves the logo image unchanged.
        switch (this.getApplicationContext().getFileStreamPath(filename).exists() ? 0 : 1) {

            default:

                logDetailedEvent(employeeID, imageLocation);

                break;
            case 0:
                this.logoImageView.setImageBitmap(loadBitmap(filename));
                break;
        }
    }

    /**
     * Returns null when the file cannot be opened or read, or when BitmapFactory cannot decode it.
     * Callers then get an empty ImageView rather than an exception.
     */
    public Bitmap loadBitmap(String filename) {

        Bitmap bitmap = null;

        try {

            FileInputStream streamIn = this.getApplicationContext().openFileInput(filename);

            bitmap = BitmapFactory.decodeStream(streamIn);

            streamIn.close();

        } catch (Exception e) {
            // Any failure is only printed, so the missing bitmap is the only signal to the caller.
            e.printStackTrace();
        }
        return bitmap;
    }
}
