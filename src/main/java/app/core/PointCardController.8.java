package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

    // Counters driving the opaque predicates spread over this class.
    static int branchCounter = 0;
    static int branchState = 1;

    Context context;
    Handler handler;
    ApiClient7 apiClient;
    AlertUtil database;

    PointBalanceHeader header;

    String cardNumber;
    private Resources resources;
    private String checkEndpointResponse;

    public void showImage(Context context, ImageView imageView, String imageUrl) {
        int state = branchState;
        // ((a | b) << 1) - (a ^ b) equals a + b. From the initial state 1 this gives 1 + 0x3b =
        // 60, which is even, so the check below does not trip.
        int next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        branchCounter = next % 128;
        // An odd sum throws a NullPointerException before anything is loaded.
        if (next % 2 != 0) {
            // Integrity trap: dereferences null when the counter parity is off
            int length = ((Object[]) null).length;
        }
        // A null context returns quietly, and no image is loaded into either target.
        if (context == null) {
            return;
        }
        state = branchState;
        next = (state & 0x17) + (state | 0x17);
        branchCounter = next % 128;
        if (imageView == null) {
            int counter = branchCounter;
            // (a ^ b) + ((a & b) << 1) is another form of a + b. For example, counter 10 gives 10
            // + 0x33 = 61.
            int step = (counter ^ 0x33) + ((counter & 0x33) << 1);
            branchState = step % 128;
            state = branchState;
            step = ((state | 0x29) << 1) - (state ^ 0x29);
            branchCounter = step % 128;
            // No view given: load into the header's card image target
            Glide.with(context).load(imageUrl).into(header.getCardHd());
            if (step % 2 != 0) {
                ((PointCardController) null).superHashCode();
            }
            return;
        }
        Glide.with(context).load(imageUrl).into(imageView);
        int counter = branchCounter;
        int step = (counter ^ 0x59) + ((counter & 0x59) << 1);
        branchState = step % 128;
        if (step % 2 == 0) {
            ((PointCardController) null).superHashCode();
        }
        counter = branchCounter;
        step = (counter ^ 0x29) + ((counter & 0x29) << 1);
        branchState = step % 128;
    }

    /**
     * 上傳照片
     */
    public void uploadCardBitmap(Bitmap photo) {
        int counter = branchCounter;
        int next = (counter ^ 0x23) + ((counter & 0x23) << 1);
        branchState = next % 128;
        // The crash log entry is written before the refresh and the upload are started.
        CrashLogger.logCrashWithIds(decodeString(20, '\0', 478).intern());
        refreshBalance();
        // The task keeps a reference to this controller and to the bitmap.
        BitmapUploadTask uploadTask = new BitmapUploadTask(this, photo);
        int state = branchState;
        int step = state + 7;
        branchCounter = step % 128;
        AppUtils2.requestValue(uploadTask);
        counter = branchCounter;
        step = ((counter | 3) << 1) - (counter ^ 3);
        branchState = step % 128;
    }

    private void uploadPhoto(Bitmap photo, String filePath) {
        int next = branchState + 87;
        branchCounter = next % 128;
        // A null or empty path queues no upload and falls back to requestInitialData.
        if (!TextUtils.isEmpty(filePath)) {
            TaskQueue.getInstance().execute(new UploadCallback(this, photo, filePath));
            int state = branchState;
            int step = (state ^ 0x73) + ((state & 0x73) << 1);
            branchCounter = step % 128;
        } else {
            int step = branchCounter + 17;
            branchState = step % 128;
            requestInitialData();
            step = branchState + 44 - 1;
            branchCounter = step % 128;
        }
        int state = branchState;
        next = (state & 0x17) + (state | 0x17);
        branchCounter = next % 128;
    }

    private void submitBitmap(Bitmap photo, String filePath, String filename) {
        int state = branchState;
        int next = (state ^ 0x21) + ((state & 0x21) << 1);
        branchCounter = next % 128;
        // The result of the upload is handled by a PointSyncTask bound to this controller.
        apiClient.enqueue(apiClient.uploadBitmap(photo, filePath, filename), new PointSyncTask(this));
        next = branchState + 34 - 1;
        branchCounter = next % 128;
        // This check runs after the request is enqueued, so an ArithmeticException here does not
        // cancel the upload.
        if (next % 2 != 0) {
            // Integrity trap: divides by zero when the counter parity is off
            int trap = 72 / 0;
        }
    }

    private void applyPointCardZero(RelativeLayout progressBar, View userName, String value, ImageView imageView, Button checkInButton, Button button2, Button button3, LinearLayout layout, LinearLayout layout1, LinearLayout qrcodeLayout, View cardView) {
        int next = branchState + 100 - 1;
        branchCounter = next % 128;
        int counter = branchCounter;
        next = ((counter | 0x6d) << 1) - (counter ^ 0x6d);
        branchState = next % 128;
        // The three applyPointCard wrappers differ only in the final mode argument (0, 1 or 2).
        // Their last view parameter is never passed on.
        applyPointCard(progressBar, userName, value, imageView, checkInButton, button2, button3, layout, layout1, qrcodeLayout, 0);
        next = branchCounter + 47;
        branchState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void bindButtons(RelativeLayout claimLayout, String carId, ImageView pointLayout,
                            Button yongjinLayout, Button qrcodeLayout, Button progressButton,
                            LinearLayout pointImageLayout, LinearLayout rewardLayout,
                            LinearLayout shareLayout, View claimText, View qrcodeText, View progressText) {
        int counter = branchCounter;
        // (a & b) + (a | b) also equals a + b. For example, counter 4 gives 4 + 0x21 = 37.
        int next = (counter & 0x21) + (counter | 0x21);
        branchState = next % 128;
        // All three listeners get the same set of views and carId, plus their own text view:
        // claimText, qrcodeText or progressText.
        ClaimClickListener claimClickListener = new ClaimClickListener(this, claimLayout, claimText, carId,
                pointLayout, yongjinLayout, qrcodeLayout, progressButton, pointImageLayout, rewardLayout,
                shareLayout);
        counter = branchCounter;
        next = (counter & 0xd) + (counter | 0xd);
        branchState = next % 128;
        // Listeners are attached in the order yongjin, qrcode, progress. The final parity check
        // can throw only after all three are set.
        yongjinLayout.setOnClickListener(claimClickListener);
        PanelClickListener panelClickListener = new PanelClickListener(this, claimLayout, qrcodeText,
                carId, pointLayout, yongjinLayout, qrcodeLayout, progressButton, pointImageLayout,
                rewardLayout, shareLayout);
        int state = branchState;
        next = (state & 0x1d) + (state | 0x1d);
        branchCounter = next % 128;
        qrcodeLayout.setOnClickListener(panelClickListener);
        ClickHandler clickHandler = new ClickHandler(this, claimLayout, progressText,
                carId, pointLayout, yongjinLayout, qrcodeLayout, progressButton,
                pointImageLayout, rewardLayout, shareLayout);
        next = branchState + 125;
        branchCounter = next % 128;
        progressButton.setOnClickListener(clickHandler);
        counter = branchCounter;
        next = (counter & 0x7b) + (counter | 0x7b);
        branchState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    final void applyPointCardOne(RelativeLayout container,
                                 View rewardContainer,
                                 String rewardText,
                                 ImageView rewardIcon,
                                 Button scanButton,
                                 Button rewardButton1,
                                 Button rewardButton2,
                                 LinearLayout pointLayout,
                                 LinearLayout scanLayout,
                                 LinearLayout claimLayout,
                                 View scanResultView) {
        int counter = branchCounter;
        int next = (counter ^ 0x51) + ((counter & 0x51) << 1);
        branchState = next % 128;
        counter = branchCounter;
        next = counter + 16 - 1;
        branchState = next % 128;
        applyPointCard(container,
                rewardContainer,
                rewardText,
                rewardIcon,
                scanButton,
                rewardButton1,
                rewardButton2,
                pointLayout,
                scanLayout,
                claimLayout,
                1);
        int state = branchState;
        next = (state ^ 0x15) + ((state & 0x15) << 1);
        branchCounter = next % 128;
    }

    final void applyPointCardTwo(RelativeLayout professionalContainer,
                                 View gridContainer,
                                 String gridText,
                                 ImageView gridIcon,
                                 Button shareButton,
                                 Button claimButton,
                                 Button shareActionButton,
                                 LinearLayout claimLayout,
                                 LinearLayout linkLayout,
                                 LinearLayout shareGridLayout,
                                 View linkStatusView) {
        int next = branchCounter + 102 - 1;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((PointCardController) null).superHashCode();
        }
        applyPointCard(professionalContainer,
                gridContainer,
                gridText,
                gridIcon,
                shareButton,
                claimButton,
                shareActionButton,
                claimLayout,
                linkLayout,
                shareGridLayout,
                2);
        next = branchCounter + 51;
        branchState = next % 128;
    }

    /**
     * container must contain both TV_nowPoint and TV_pointCT. Otherwise findViewById returns null
     * and setTextColor throws.
     */
    public void applyPointTextColors(View container) {
        int next = branchCounter + 43;
        branchState = next % 128;
        TextView pointTextView = (TextView) container.findViewById(R.id.TV_nowPoint);
        int state = branchState;
        next = ((state | 0x27) << 1) - (state ^ 0x27);
        branchCounter = next % 128;
        TextView pointValueTextView = (TextView) container.findViewById(R.id.TV_pointCT);
        String number = cardNumber;
        state = branchState;
        next = (state ^ 0x43) + ((state & 0x43) << 1);
        branchCounter = next % 128;
        // cardNumber must be non-null here. A matching number switches both texts to indigo and
        // returns early.
        if (number.contains(decodeString(15, '\u8048', 498).intern())) {
            next = branchCounter + 83;
            branchState = next % 128;
            pointTextView.setTextColor(resources.getColor(R.color.md_indigo_900));
            pointValueTextView.setTextColor(resources.getColor(R.color.md_indigo_900));
            int counter = branchCounter;
            next = ((counter | 0x61) << 1) - (counter ^ 0x61);
            branchState = next % 128;
            return;
        }
        // -1 is 0xFFFFFFFF, which is opaque white. It is the color for every card number that does
        // not match.
        pointTextView.setTextColor(-1);
        pointValueTextView.setTextColor(-1);
    }
}
