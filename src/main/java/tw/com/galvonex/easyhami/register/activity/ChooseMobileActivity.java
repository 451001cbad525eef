/*
 * Shows a phone number handed in by the caller beside an introduction carousel that advances
 * itself, and lets the user confirm that number or enter another before it is saved and sent for
 * registration. onInit logs entry, binds views, restarts the app unless a required activity is in
 * the back stack, starts the carousel and parses the intent's number into selectedPn. The next
 * button either opens InputMobileActivity with request code 991 or saves and queues the number.
 * Replies arrive through event-bus subscribers, registered between onStart and onStop, which hide
 * the loading indicator and then re-enable the button, show an error dialog, or restart or reload
 * the app. String keys, class names and formats come from decryptString.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;

import app.core.AppUtils2;
import app.core.BaseActivity;
import app.core.CompactEntry;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.IntState;
import app.core.IntroPageTransformer;
import app.core.IntroductionPagerAdapter;
import app.core.ItemRecord2;
import app.core.PageIndicatorView;
import app.core.PnStorage;
import app.core.TaskQueue;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;
import app.core.ViewGroupBase;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class ChooseMobileActivity extends BaseActivity
{
    // region @BindView
    @BindView(R.id.viewPager)
    ViewGroupBase viewPager;
    @BindView(R.id.pagerIndicator)
    PageIndicatorView pagerIndicator;
    @BindView(R.id.pnTextView)
    TextView pnTextView;
    @BindView(R.id.nextStepButton)
    Button nextStepButton;
    // endregion

    // region Fields
    private String phoneNumber;
    /**
     * Parsed from phoneNumber in onInit and onActivityResult; stays null when no number was
     * passed, and onViewClicked then returns without doing anything else.
     */
    private PnObjectManager.PnObject selectedPn;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, so the
     * carousel runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Each run advances one page and re-posts itself after 3000 ms, so the single post in
     * startAutoScroll keeps the carousel moving until stopAutoScroll removes the pending callback.
     */
    final Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            handler.postDelayed(this, 3000L);
        }
    };
    // endregion

    public static Intent newIntent(Context context, String phoneNumber)
    {
        Intent intent = new Intent(context, ChooseMobileActivity.class);
        // The extra key is built at run time by decryptString; onInit reads the number back under
        // a key decoded from its own arguments.
        intent.putExtra(decryptString((byte) 28, -83655921, (short) 0, 27029371, -26663).intern(), phoneNumber);
        return intent;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_register_choose_mobile;
    }

    @Override
    public void onInit(Bundle savedInstanceState)
    {
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // The key comes from a resource integer with its two lowest bits cleared; for a value of
        // 6, 6 & ~3 gives 4 and the key is 107.
        byte logKey = (byte) ((borderWidth & ~3) + 103);
        int logOffset = getApplicationInfo().targetSdkVersion + 0xfb038314;
        String logPrefix = decryptString(logKey, logOffset, (short) 0,
                27029375 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3), -26663).intern();
        // Logs the decoded prefix followed by the simple class name.
        CrashLogger.log(logPrefix + getClass().getSimpleName());
        // Binding must come before setupViewPager and showPn, which use the bound views.
        ButterKnife.bind(this);

        // The class name checked below is decoded from values taken from resources, so it depends
        // on the resource contents.
        byte classKey = (byte) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 97);
        int classOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9)
                + 0xfb0382d4;
        int classIndex = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 27029384;
        try
        {
            // When the decoded activity class is not in the back stack, this screen cannot
            // continue and the app restarts.
            if (!ActivityUtils.isActivityExistsInStack((Class) Class.forName(
                    decryptString(classKey, classOffset, (short) 0, classIndex, -26663).intern())))
            {
                restartRegistration();
            }
        }
        catch (ClassNotFoundException e)
        {
            // ClassNotFoundException is checked, so it is rethrown unchecked to leave onInit's
            // signature unchanged.
            throw sneakyThrow(e);
        }

        // The adapter is set before auto-scroll starts; showNextPage would otherwise find no
        // adapter and return.
        setupViewPager();
        startAutoScroll();

        final Intent intent = getIntent();
        int extraBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        byte extraKey = (byte) (extraBase + 0x18);
        int extraOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                + 0xfb038304;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        // The number arrives as a serialized string that PnObjectManager parses below.
        phoneNumber = intent.getStringExtra(decryptString(extraKey, extraOffset, (short) 0,
                27029276 + spacebar.substring(0, 11).codePointAt(2), -26663).intern());

        // With a null or empty number nothing is parsed or shown; the button is still enabled, but
        // a click only disables it again because selectedPn is null.
        if (!StringUtils.isEmpty(phoneNumber))
        {
            try
            {
                // Malformed text throws JsonSyntaxException, and the app is restarted.
                selectedPn = PnObjectManager.getInstance().parse(phoneNumber);
            }
            catch (JsonSyntaxException e)
            {
                restartRegistration();
            }

            // An invalid name is replaced with a decoded default and phoneNumber is re-serialized,
            // so the saved state holds the corrected object.
            if (!PnObjectManager.getInstance().isValid(selectedPn.name))
            {
                byte nameKey = (byte) (getApplicationInfo().targetSdkVersion + 0xffffffaf);
                int nameOffset = getApplicationInfo().targetSdkVersion + 0xfb040d70;
                selectedPn.name = decryptString(nameKey, nameOffset, (short) 0,
                        getApplicationInfo().targetSdkVersion + 0x19c6fa4, -26663).intern();
                phoneNumber = selectedPn.toString();
            }

            showPn(selectedPn);
        }

        // Enabled last, after any parsing, so a tap acts on the final selectedPn.
        nextStepButton.setEnabled(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Events are delivered only while the activity is started; unregistering in onStop drops
        // replies that arrive while it is hidden.
        registerEventBus();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public void onBackAction()
    {
        // Removing the pending runnable keeps it from re-posting after the activity finishes.
        stopAutoScroll();
        pnTextView.setText("");
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        byte stateKey = (byte) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 128);
        int stateOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 83655890;
        int stateIndex = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x19c6fc1;
        // The serialized number is stored before super so it is part of the saved bundle and read
        // back in onRestoreInstanceState.
        outState.putString(decryptString(stateKey, stateOffset, (short) 0, stateIndex, -26663).intern(), phoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Both decoder arguments are derived from code points in the first 11 characters of a
        // string resource.
        byte stateKey = (byte) (-219 + spacebar.codePointAt(10));
        int stateOffset = getApplicationInfo().targetSdkVersion - 83655912;
        int stateIndex = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1)
                + 0x19c6f66;
        // Runs after onInit, so the restored value replaces the one read from the intent.
        phoneNumber = savedInstanceState.getString(
                decryptString(stateKey, stateOffset, (short) 0, stateIndex, -26663).intern());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 991 is the request code onViewClicked uses when it opens InputMobileActivity.
        switch (requestCode) {
            case 991:
                if (resultCode == RESULT_OK) {
                    // The button is re-enabled first, so it is usable again even if the steps
                    // below return early.
                    nextStepButton.setEnabled(true);
                    byte resultKey = (byte) (-145 + getApplicationInfo().targetSdkVersion);
                    int resultOffset = -83655932
                            + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                    int resultBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    String newPhoneNumber = data.getStringExtra(
                            decryptString(resultKey, resultOffset, (short) 0, resultBase + 0x19c6fd8, -26663).intern());

                    // The check is on the stored phoneNumber, not on the returned value; with no
                    // stored number the returned value is dropped.
                    if (StringUtils.isEmpty(phoneNumber))
                    {
                        return;
                    }

                    try
                    {
                        // Re-parsing the stored string gives a fresh object whose name is then
                        // replaced by the value returned from the input screen.
                        selectedPn = PnObjectManager.getInstance().parse(phoneNumber);
                    }
                    catch (JsonSyntaxException e)
                    {
                        restartRegistration();
                    }

                    if (selectedPn != null)
                    {
                        selectedPn.name = newPhoneNumber;
                        showPn(selectedPn);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.nextStepButton)
    public void onViewClicked() {
        // Disabled at once so repeated taps send nothing twice; event handlers, the result
        // callback and onStateRejected enable it again.
        nextStepButton.setEnabled(false);
        if (null == selectedPn) {
            return;
        }

        // An invalid name sends the user to enter one (handled in onActivityResult with code 991);
        // a valid one is stored and then queued.
        if (!PnObjectManager.getInstance().isValid(selectedPn.name))
        {
            startActivityForResult(InputMobileActivity.createIntent(this), 991);
        }
        else
        {
            savePn(selectedPn);
            submitPn(selectedPn);
        }
    }

    // region Private Methods
    private void setupViewPager()
    {
        final IntroductionPagerAdapter pagerAdapter = new IntroductionPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new IntroPageTransformer());
        // The indicator is attached after the adapter is set, so it takes its page count from the
        // populated pager.
        pagerIndicator.setViewPager(viewPager);
    }

    final void showNextPage()
    {
        // Guards the timer path, which can fire before an adapter exists or after it is cleared.
        if (viewPager.getAdapter() == null)
        {
            return;
        }

        final int currentPosition = viewPager.getCurrentItem();
        final int lastPosition = viewPager.getAdapter().getCount() - 1;
        // Wraps around: with 4 pages, position 3 goes to 0, while position 1 goes to 2.
        if (currentPosition == lastPosition)
        {
            viewPager.setCurrentItem(0);
        }
        else
        {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /** Lets ChooseMobileActivity$2 advance the carousel by one page. */
    static void trackSelection(ChooseMobileActivity activity) {
        activity.showNextPage();
    }

    /** The handler that ChooseMobileActivity$2 re-posts the carousel on. */
    static Handler getHandler(ChooseMobileActivity activity) {
        return activity.handler;
    }

    private void stopAutoScroll(){
        // Removes only pending posts of delayedRunnable; other messages on the handler are
        // untouched.
        handler.removeCallbacks(delayedRunnable);
    }

    private void startAutoScroll() {
        // The first page change comes 3000 ms after start, and the runnable itself schedules the
        // later ones.
        handler.postDelayed(delayedRunnable, 3000L);
    }

    private void showPn(PnObjectManager.PnObject pn)
    {
        String phoneNumber = pn.getPhoneNumber();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        byte formatKey = (byte) (targetSdkVersion + 0x5c);
        int formatOffset = getApplicationInfo().targetSdkVersion + 0xfb038300;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        String format = decryptString(formatKey, formatOffset, (short) 0, spacebar.length() + 0x19c6fd4, -26663)
                .intern();
        // The decoded format receives the number first and the name second.
        pnTextView.setText(String.format(format, phoneNumber, pn.name));
    }

    /** Sends the chosen number for registration; the answer comes back as an event. */
    private void submitPn(PnObjectManager.PnObject pn)
    {
        // The loading indicator stays up until one of the subscribers below calls hideLoading.
        showLoading(null);
        // The object is queued in its string form, the same form savePn stores.
        TaskQueue.getInstance().send(pn.toString());
    }

    /** The stored registration can't go on: the app starts again from its first screen. */
    private void restartRegistration()
    {
        AppUtils2.restartApp();
    }

    /** The confirm dialog was accepted: the chosen number is registered. */
    private void onStateAccepted()
    {
        // Guards a confirmation that arrives before any number has been parsed.
        if (selectedPn != null)
        {
            savePn(selectedPn);
            submitPn(selectedPn);
        }
    }

    /** The confirm dialog was declined: the choice stays open. */
    private void onStateRejected()
    {
        // Only re-enables the button; selectedPn is kept, so the same number can be confirmed
        // again.
        nextStepButton.setEnabled(true);
    }

    private void showGeneralError()
    {
        showMessageDialog(0, 0, getString(R.string.str_dialog_error_title_default),
                getString(R.string.str_dialog_desc_default), "");
    }

    private void showConnectionError()
    {
        showMessageDialog(0, 0, getString(R.string.str_dialog_connect_failed_title),
                getString(R.string.str_dialog_connect_failed_content), "");
    }

    private void savePn(PnObjectManager.PnObject pn)
    {
        // Stores the same string form that submitPn queues.
        PnStorage.getInstance().save(pn.toString());
    }
    // endregion

    // region Event Bus
    protected void registerEventBus() {
        Dispatcher2 dispatcher = Dispatcher2.getInstance();
        dispatcher.register(this);
    }

    protected void unregisterEventBus() {
        Dispatcher2 dispatcher = Dispatcher2.getInstance();
        dispatcher.unregister(this);
    }
    // endregion

    // region Subscribe
    @Subscribe
    public void onEvent(TaggedItem event)
    {
        hideLoading();

        String tag = event.getLabel();
        int match = -1;
        // Switching on hashCode narrows the candidates, and the equals check inside each case
        // confirms the match because different strings can share a hash; a tag matching neither
        // leaves match at -1 and nothing further happens.
        switch (tag.hashCode())
        {
            case 1085754090:
            {
                byte tagKey = (byte) (86 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3));
                int tagOffset = getApplicationInfo().targetSdkVersion + 0xfb038317;
                String packageName = getPackageName();
                if (tag.equals(decryptString(tagKey, tagOffset, (short) 0, 27029474 + packageName.length(), -26663)
                        .intern()))
                {
                    match = 1;
                }
                break;
            }
            case 1085754215:
            {
                int tagBase = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                String expected = decryptString((byte) (tagBase + 0x3d), targetSdkVersion + 0xfb038317, (short) 0,
                        getPackageName().length() + 27029467, -26663).intern();
                if (tag.equals(expected))
                {
                    match = 0;
                }
                break;
            }
        }

        // Both matched tags are handled the same way: a true flag enables the button, a false one
        // restarts the app.
        switch (match)
        {
            case 0:
                if (event.isFlag())
                {
                    nextStepButton.setEnabled(true);
                }
                else
                {
                    AppUtils2.restartApp();
                }
                break;
            case 1:
                if (event.isFlag())
                {
                    nextStepButton.setEnabled(true);
                }
                else
                {
                    AppUtils2.restartApp();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(IntState event)
    {
        hideLoading();
        // State 21 accepts and 27 declines; any other state only hides the loading indicator.
        switch (event.getState())
        {
            case 21:
                onStateAccepted();
                break;
            case 27:
                onStateRejected();
                break;
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 event) {
        hideLoading();
        // Type 0 restarts only on code 1; type 20 reloads on code 1 and restarts on any other
        // code.
        switch (event.getType())
        {
            case 0:
            {
                if (event.getCode() == 1)
                {
                    AppUtils2.restartApp();
                }
                break;
            }
            case 20:
            {
                if (event.getCode() == 1)
                {
                    AppUtils2.reloadApp();
                }
                else
                {
                    AppUtils2.restartApp();
                }
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(CompactEntry event)
    {
        hideLoading();
        // Codes 2 and 3 pick an error dialog, 998 hands the event's payload to handleResult with
        // false, and any other code falls back to the general error dialog.
        switch (event.getCode())
        {
            case 2:
                showGeneralError();
                break;
            case 3:
                showConnectionError();
                break;
            case 998:
                handleResult(event.getEvent(), false);
                break;
            default:
                showGeneralError();
                break;
        }
    }
    // endregion

    private static byte[] byteTable;
    private static int keyOffset = -27029371;
    private static int keyShift = 26662;
    /**
     * Read by decryptString whenever byteTable is null; at a given index one entry can hold a
     * length and the following entries the character steps.
     */
    private static short[] shortTable = {-26654, 13, -30, -25, 20, 15, -3, 2, -26653, -66, -102, 120, -105, -104, 68, -66,
            -108, -26612, -90, -88, 80, -82, 86, -78, -127, 121, 90, -90, -90, 85, -82, -74, -67, 22, -90, -88, 80, -82,
            86, -78, -95, -112, 22, -92, 93, -91, -86, -108, 102, 95, -81, 90, 76, -91, -79, 95, -108, 25, -81, -90,
            -106, 98, 93, -81, -106, 20, -96, -26655, 3476, -7223, -2083, -4305, 15844, -1116, -26639, 125, -127, 115,
            122, -91, 97, 123, 120, -83, 82, -107, 122, 127, -116, -105, 101, -102, 104, 123, 107, -111, 106, -26659,
            102, -122, -26647, 56, 115, 118, 118, -123, 123, 118, 118, -75, 75, -37, 56, 115, -77, -26655, -68, 65,
            -105, -71, 67, -78, -26655, 90, -90, -116, -94, 88, -87};
    /**
     * Added to a caller's charOffset to form the first character of each decoded string.
     */
    private static int charBase = 83656001;

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decryptString(byte key, int charOffset, short delta, int index, int lengthKey)
    {
        StringBuilder builder = new StringBuilder();
        int length = keyShift + lengthKey;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable)
        {
            if (byteTable != null)
            {
                length = (byte) (byteTable[keyOffset + index] + keyShift);
            }
            else
            {
                length = (short) (shortTable[keyOffset + index] + keyShift);
            }
        }
        if (length > 0)
        {
            int position = index + length - 2 + keyOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (charBase + charOffset);
            builder.append(c);
            for (int j = 1; j < length; j++)
            {
                if (byteTable != null)
                {
                    c = (char) (((byte) (byteTable[position--] + delta) ^ key) + c);
                }
                else
                {
                    c = (char) (((short) (shortTable[position--] + delta) ^ key) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Generic types are erased, so the cast does not check anything and the throwable
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
