/*
 * Shows a report's region in a list row's TextView and opens the report's label as a link when the
 * row is clicked. The constructor binds the view and sets a transformation method and
 * LinkMovementMethod on it. bind sets the text and attaches a DetailClickListener built from this
 * holder and the report. The static onDetailClick forwards to openLink, which parses the label as
 * a URI and starts an activity with an intent whose action comes from decode. The static counters
 * flowIndex and flowCheck are shared by decode and onDetailClick and are rewritten modulo 128 on
 * each call.
 */
package tw.com.galvonex.easyhami.notification.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ReportClient;
import app.core.BaseViewHolder;
import app.core.DetailTransformationMethod;
import app.core.DetailClickListener;

import tw.com.galvonex.easyhami.R;

public class PushInboxDetailViewHolder extends BaseViewHolder {

    private static int flowIndex = 0;
    private static int flowCheck = 1;
    private static long xorKey = 2795700879115764017L;

    @BindView(R.id.detailTextView)
    TextView detailTextView;

    public PushInboxDetailViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        detailTextView.setTransformationMethod(new DetailTransformationMethod());
        // LinkMovementMethod lets touches on link spans in the text act as clicks instead of being
        // ignored.
        detailTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bind(final ReportClient report) {
        // Only the region is displayed; the label is read later, in openLink, as the link target.
        detailTextView.setText(report.getRegion());
        detailTextView.setOnClickListener(new DetailClickListener(this, report));
    }

    private void openLink(ReportClient reportClient, View view) {
        // TextUtils.isEmpty is also true for null, so a missing or empty label makes the click do
        // nothing.
        if (!TextUtils.isEmpty(reportClient.getLabel())) {
            try {
                Intent intent = new Intent(decode(new char[]{}).intern());
                intent.setData(Uri.parse(reportClient.getLabel()));
                itemView.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Decodes an encoded character array; the first element is the seed.
    private static String decode(char[] chars) {
        int i = 2 % 2;
        int i1 = flowIndex + 91;
        flowCheck = i1 % 128;
        char c = chars[0];
        char[] cArr = new char[(chars.length - 1)];
        int i3 = 1;
        while (true) {
            if (!(i3 < chars.length)) {
                String result = new String(cArr);
                int i4 = flowIndex + 109;
                flowCheck = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 83 / 0;
                }
                return result;
            }
            int i4 = flowIndex + 115;
            flowCheck = i4 % 128;
            if (i4 % 2 != 0) {
                // Each character is XORed with its index times the seed and then with xorKey, then
                // narrowed to a char; the result goes one slot earlier because slot zero of the
                // input is the seed.
                long charAt = chars[i3] ^ i3 * c;
                cArr[i3 - 1] = (char) ((int) (charAt ^ xorKey));
                i3++;
            } else {
                cArr[i3 * 0] = (char) ((int) ((chars[i3] | i3 - c) ^ xorKey));
                i3 += 67;
            }
        }
    }

    /**
     * Static entry point taking the holder explicitly; it only calls openLink, with counter
     * updates before and after.
     */
    public static void onDetailClick(PushInboxDetailViewHolder pushInboxDetailViewHolder, ReportClient reportClient, View view) {
        int i = 2 % 2;
        int i1 = flowCheck + 13;
        flowIndex = i1 % 128;
        pushInboxDetailViewHolder.openLink(reportClient, view);
        int i2 = flowIndex + 97;
        flowCheck = i2 % 128;
    }
}
