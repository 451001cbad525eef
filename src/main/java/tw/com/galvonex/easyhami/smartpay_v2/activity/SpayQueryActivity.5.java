package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import butterknife.OnClick;
import app.core.SpayQueryAdapter;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {
    // Counters advanced on every call; their parity picks the branch taken.
    static int cursor = 0;
    static int cursorB = 1;
    SpayQueryAdapter adapter;

    @Override
    public void onBackPressed() {
        int next = cursor + 13;
        cursorB = next % 128;
        super.onBackPressed();
        finish();
        if (next % 2 == 0) {
            // Deliberate null dereference on this branch.
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = cursorB;
        // This expression equals cursorB + 3, so from cursor 0 next is 13 (odd, no throw), cursorB
        // becomes 13, i3 is 16 and cursor becomes 16.
        int i3 = (i2 ^ 3) + ((i2 & 3) << 1);
        cursor = i3 % 128;
        // An odd i3 throws NullPointerException after finish() has already run.
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        int i = cursor + 87;
        cursorB = i % 128;
        int id = view.getId();
        if (i % 2 == 0) {
            // Deliberate division by zero on this branch.
            int i5 = 43 / 0;
        }
        if (id == R.id.button) {
            this.adapter.clearFieldFocus();
            submitQuery();
            int i2 = cursor;
            // This is cursor + 39 modulo 128; cursor itself is not advanced here.
            cursorB = ((i2 ^ 39) + ((i2 & 39) << 1)) % 128;
        }
        int i3 = cursor + 103;
        cursorB = i3 % 128;
        // With cursor 0, i3 is 103, so this branch is skipped.
        if (i3 % 2 == 0) {
            int i5 = 68 / 0;
        }
    }
}
