/*
 * Shows the barcode manual layout and fills its pager with pages from a FragmentAdapter that uses
 * this activity's support fragment manager.
 */
package app.core;

import android.os.Bundle;

import tw.com.quavazo.android.pikitsdk.R;

public class BarcodeManualActivity extends BaseActivity2 {
    private ViewGroupBase pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcodemanual);
        this.pager = (ViewGroupBase) findViewById(R.id.pager);
        // The pager can only be found after setContentView, so the adapter is attached here.
        this.pager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
    }
}
