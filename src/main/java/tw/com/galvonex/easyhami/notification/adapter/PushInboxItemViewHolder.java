package tw.com.galvonex.easyhami.notification.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ApiClient5;
import core.ApiResponse;
import app.core.CardTracker;
import app.core.NotificationTextView;
import core.NotificationTokenItem;
import app.core.ReportClient;
import app.core.ViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.galvonex.easyhami.R;

public class PushInboxItemViewHolder extends ViewHolder {
    private static long xorKey;
    private static char[] encodedChars;

    static {
        xorKey = -4961523284984129323L;
        encodedChars = new char[]{};
    }

    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.redPointView)
    FrameLayout redPointView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.typeLabel)
    NotificationTextView typeLabelView;
    @BindView(R.id.imageExpandView)
    ImageView imageExpandView;

    ReportClient item;

    private boolean expanded;

    public PushInboxItemViewHolder(View view) {
        super(view);
        expanded = false;
        ButterKnife.bind(this, view);
    }

    @Override
    @SuppressLint("NewApi")
    public void setExpanded(boolean toggle) {
        if (toggle) {
            this.expanded = true;
            this.imageExpandView.animate().rotation(180.0F).start();
        } else if (expanded) {
            this.expanded = false;
            this.imageExpandView.animate().rotation(0.0F).start();
        }
        super.setExpanded(toggle);
    }

    @Override
    public void onToggled(boolean indicator) {
        super.onToggled(indicator);
        if (this.item.isUnread()) {
            String id = String.valueOf(this.item.getId());
            ApiClient5.getInstance().fetchToken(id, new Callback<ApiResponse<NotificationTokenItem>>() {
                @Override
                public void onFailure(Call<ApiResponse<NotificationTokenItem>> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<ApiResponse<NotificationTokenItem>> call, Response<ApiResponse<NotificationTokenItem>> response) {
                }
            });
            CardTracker.reportCardEvent(R.string.page_tracking_notification_category, R.string.page_tracking_notification_msg_detail);
        }
    }

    public void bind(ReportClient item) {
        this.titleTextView.setText(item.getTitle());
        switch (item.getType()) {
            case 1:
                this.typeLabelView.setType(decode(5, '\0', 0).intern());
                break;
            case 2:
                this.typeLabelView.setType(decode(9, '\u87f8', 5).intern());
                break;
            case 3:
                this.typeLabelView.setType(decode(11, '\u5014', 14).intern());
                break;
            case 4:
                this.typeLabelView.setType(decode(4, '\0', 25).intern());
                break;
            case 5:
                this.typeLabelView.setType(decode(4, '\0', 29).intern());
                break;
            case 6:
                this.typeLabelView.setType(decode(6, '\u233a', 33).intern());
                break;
            case 7:
                this.typeLabelView.setType(decode(12, '\0', 39).intern());
                break;
            case 8:
                this.typeLabelView.setType(decode(5, '\0', 51).intern());
                break;
            case 9:
                this.typeLabelView.setType(decode(11, '\0', 56).intern());
                break;
            default:
                this.typeLabelView.setType(decode(11, '\u5014', 14).intern());
                break;
        }
        TextView textView = this.dateTextView;
        StringBuilder sb = new StringBuilder();
        sb.append(item.getDate()).append(decode(1, '\0', 67).intern());
        textView.setText(sb.append(item.getTime()).toString());
        switch (item.isUnread() ? 1 : 0) {
            case 1:
                this.redPointView.setVisibility(View.VISIBLE);
                break;
            default:
                this.redPointView.setVisibility(View.INVISIBLE);
                break;
        }
        this.item = item;
    }

    // Rebuilds a string from the shared encoded character table.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

}
