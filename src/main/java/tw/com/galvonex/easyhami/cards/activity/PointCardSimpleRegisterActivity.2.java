package tw.com.galvonex.easyhami.cards.activity;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;
import common.AppToolbar;
import common.BaseActivity;
import common.DialogHelper;
import common.IconProvider;
import common.NavigationClickListener;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class PointCardSimpleRegisterActivity extends BaseActivity {
    // Counters stepped on every call; some parities lead into deliberate faults.
    private static int flipCounter = 0;
    private static int flipIndex = 1;

    @BindView
    Button actionButton;
    private IconProvider cardHelper;
    private int cardType;
    private DialogHelper dialogHelper;
    @BindView
    EditTextInputLayout idEditTextView;
    private long startTime;
    @BindView
    AppToolbar toolbar;

    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = flipIndex + 107;
        // Taking % 128 keeps the counter in 0..127 while it stays non-negative.
        flipCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 49 / 0;
        }
        // The action button stays enabled only while the agreement box is checked.
        if (isChecked) {
            int i3 = flipIndex;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is flipIndex + 119; with flipIndex 3
            // it gives 122.
            int i4 = ((i3 | 119) << 1) - (i3 ^ 119);
            flipCounter = i4 % 128;
            this.actionButton.setEnabled(true);
        } else {
            this.actionButton.setEnabled(false);
            int i5 = flipCounter;
            // (a & b) + (a | b) also equals a + b, so this is flipCounter + 61; with flipCounter 5
            // it gives 66.
            int i6 = (i5 & 61) + (i5 | 61);
            flipIndex = i6 % 128;
        }
        int i7 = flipCounter;
        int i8 = ((i7 | 37) << 1) - (i7 ^ 37);
        flipIndex = i8 % 128;
    }

    @Override
    public void onResume() {
        int i = flipCounter + 35;
        flipIndex = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            startTracking();
            int length = ((Object[]) null).length;
        } else {
            super.onResume();
            startTracking();
        }
        int i2 = flipIndex + 67;
        flipCounter = i2 % 128;
    }

    @Override
    public void onPause() {
        int i = flipCounter + 27;
        flipIndex = i % 128;
        // Tracking stops before super.onPause(), the reverse of onResume, which starts it after
        // super.onResume().
        stopTracking();
        super.onPause();
        int i2 = flipCounter;
        int i3 = ((i2 | 113) << 1) - (i2 ^ 113);
        flipIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 95 / 0;
        }
    }

    @Override
    public void onBackPressed() {
        int i = flipCounter + 22 - 1;
        flipIndex = i % 128;
        refreshLayout();
        int i2 = flipIndex;
        int i3 = ((i2 | 21) << 1) - (i2 ^ 21);
        flipCounter = i3 % 128;
    }

    @OnClick
    public void onViewClicked() {
        int i = flipIndex + 36 - 1;
        flipCounter = i % 128;
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
        // one-second window.
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        int i2 = flipCounter + 115;
        flipIndex = i2 % 128;
        // Ignore clicks within one second of the last accepted one.
        if (elapsed < 1000L) {
            int i4 = flipIndex;
            int i5 = ((i4 | 97) << 1) - (i4 ^ 97);
            flipCounter = i5 % 128;
            return;
        }
        // Input focus is cleared before the result is handled so the field is not still being
        // edited at that point.
        this.idEditTextView.clearInputFocus();
        // The window restarts only on an accepted click, so rapid taps cannot keep pushing it
        // forward.
        this.startTime = SystemClock.elapsedRealtime();
        int i8 = flipIndex;
        int i9 = ((i8 | 81) << 1) - (i8 ^ 81);
        flipCounter = i9 % 128;
        // handleResult receives cardType as stored in this activity.
        handleResult(this.cardType);
    }

    private void setupToolbar() {
        int i = flipIndex;
        int i1 = (i & 19) + (i | 19);
        flipCounter = i1 % 128;
        Drawable drawable = this.cardHelper.getBackArrowPrimary();
        this.toolbar.setNavigationIcon(drawable);
        // Toolbar back navigation is routed through NavigationClickListener with this activity.
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        int i2 = flipCounter;
        int i3 = (i2 & 25) + (i2 | 25);
        flipIndex = i3 % 128;
    }

    private void onBackButtonClick(View view) {
        int i = flipCounter + 8 - 1;
        flipIndex = i % 128;
        refreshLayout();
        int i2 = flipIndex;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, here flipIndex + 97.
        int i3 = (i2 ^ 97) + ((i2 & 97) << 1);
        flipCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
    }
}
