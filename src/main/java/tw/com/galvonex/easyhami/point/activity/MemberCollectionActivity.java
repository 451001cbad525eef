/*
 * Shows a screen with a vertical list of member collection entries. After the base toolbar setup
 * and layout inflation, it sets the toolbar title and attaches a new adapter and a vertical linear
 * layout manager to the list view. Two static counters are stepped with modular arithmetic on each
 * creation, and their parity selects which branch runs.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.core.MemberCollectionAdapter;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

public class MemberCollectionActivity extends ToolbarActivity {
    /**
     * Both counters are shared by all instances, and the % 128 steps keep them in 0..127.
     */
    private static int lastCode = 0;
    private static int nextCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Example: with lastCode 0, code is 23, which is odd, so the second branch runs and
        // nextCode becomes 23.
        int code = lastCode + 23;
        nextCode = code % 128;
        if (code % 2 == 0) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_member_collection);
            // dereferencing a null array always throws a NullPointerException here
            Object[] nothing = null;
            int n = nothing.length;
            return;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_member_collection);
        }
        this.setToolbarTitleRes(R.string.activity_member_collection_title);
        MemberCollectionAdapter adapter = new MemberCollectionAdapter();
        int current = lastCode;
        // (a ^ b) + ((a & b) << 1) equals a + b, so sum is lastCode + 87.
        int sum = (current ^ 87) + ((current & 87) << 1);
        nextCode = sum % 128;
        boolean evenSum = (sum % 2 == 0);
        RecyclerView list = (RecyclerView) this.findViewById(R.id.member_collection_list);
        Context applicationContext = this.getApplicationContext();
        // 1 is the vertical orientation constant, and false keeps items in normal order.
        LinearLayoutManager manager = new LinearLayoutManager(applicationContext, 1, false);
        int next = nextCode;
        // (a & b) + (a | b) also equals a + b. For example, nextCode 87 gives 212, so lastCode
        // becomes 84 and the even branch returns.
        int total = (next & 125) + (next | 125);
        lastCode = total % 128;
        if (total % 2 == 0) {
            list.setLayoutManager(manager);
            list.setAdapter(adapter);
            return;
        }
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // dereferencing a null array always throws a NullPointerException here
        Object[] empty = null;
        int length = empty.length;
    }
}
