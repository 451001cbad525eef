/*
 * Receives store callbacks for the query screen and hands them to the activity's UI thread. A
 * successful response is wrapped, together with this listener, in a SpayQueryResultRunnable, and
 * an error in a SpayQueryDataRunnable; each is then posted with runOnUiThread. The private
 * refreshList and showMessage do the screen work: each first resets the activity with refreshInit,
 * then either fills the list or shows a dialog. Outside code reaches them through the static
 * callRefreshList and callShowMessage. Two static counters are shared by every instance and
 * rewritten on each call.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import app.core.SpayQueryAdapter;
import app.core.SpayQueryDataRunnable;
import app.core.SpayQueryResultRunnable;
import app.core.StoreListener;

public class SpayQueryActivity$4 implements StoreListener {
    
	/**
	 * Outer activity whose fields and methods every callback reads and writes.
	 */
	final SpayQueryActivity this$0;
	
    SpayQueryActivity$4(SpayQueryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void notifyEvent(String funcCall, JsonElement response) {
    	SpayQueryActivity activity = this.this$0;
    	// The listener itself goes into the runnable along with the response, so the posted work
    	// has a path back to this object.
    	SpayQueryResultRunnable resultRunnable = new SpayQueryResultRunnable(this, response);
		int j = flowState + 23;
		int k = j % 128;
		flowIndex = k;
		int m = j % 2;
    	// runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
    	// queues it.
    	activity.runOnUiThread(resultRunnable);
    	j = flowIndex;
    	j = (j ^ 0x53) + ((j & 0x53) << 1);
    	flowState = j % 128;
    }

    private void refreshList(JsonElement response)
    {
    	JsonArray result = null;
    	
    	int j = 2 % 2;
    	j = flowIndex;
    	int m = (j & 0x27) + (j | 0x27);
    	int n = m % 128;
    	flowState = n;
        SpayQueryActivity.refreshInit(this.this$0);

    	// The response must be a JsonArray or null; any other JsonElement throws
    	// ClassCastException here.
    	result = (JsonArray) response;
		int i1 = flowState;
		int i2 = i1 & 0x75;
		int i3 = i1 | 0x75;
		int i4 = i2 + i3;
		int i5 = i4 % 128;
		flowIndex = i5;
		i5 = i4 % 2;
    	// The activity consumes the array first; the list is then built from the activity's
    	// requestParams, not from the response itself.
    	this.this$0.handleResponse(result);
    	result = this.this$0.requestParams;
    	if (i5 == 0) {
    		// an even counter value ends in a NullPointerException here
    		((SpayQueryActivity$4) null).hashCode();
    	}
    	// With request data, the adapter is built over it; with none, the two-argument constructor
    	// makes an adapter from only the query name and the activity.
    	if (result != null)
    	{
        	String str = this.this$0.queryName;
        	
        	SpayQueryAdapter queryAdapter = new SpayQueryAdapter(str, this.this$0, result);
        	int i6 = flowIndex;
        	int i7 = ((i6 | 0x3d) << 1) - (i6 ^ 0x3d);
        	flowState = i7 % 128;
        	// The adapter is stored on the activity before setAdapter, so the field and the view
        	// hold the same instance.
        	this.this$0.adapter = queryAdapter;
        	if (i7 % 2 != 0) {
        		int i8 = 84 / 0;
        	}
        	this.this$0.mRecyclerView.setAdapter(this.this$0.adapter);
    	}
    	else
    	{
    		String str = this.this$0.queryName;
    		SpayQueryAdapter queryAdapter = new SpayQueryAdapter(str, this.this$0);
    		int i6 = flowState + 94 - 1;
    		flowIndex = i6 % 128;
    		this.this$0.adapter = queryAdapter;
    		int i7 = flowState + 25;
    		flowIndex = i7 % 128;
    		this.this$0.mRecyclerView.setAdapter(this.this$0.adapter);
    	}
    }

    @Override
    public void notifyChange(String errCode, String errMsg, String funcCall) {
    	int j = flowIndex;
    	int n = (j ^ 0x67) + ((j & 0x67) << 1);
    	flowState = n % 128;
    	SpayQueryActivity activity = this.this$0;
    	if (n % 2 != 0) {
    		int i2 = 39 / 0;
    	}
    	// Error code, message and function name travel unchanged into the runnable, along with
    	// this listener.
    	SpayQueryDataRunnable dataRunnable = new SpayQueryDataRunnable(this, errCode, errMsg, funcCall);
		j = flowIndex;
		int k = j & 0x25;
		int m = j | 0x25;
		n = k + m;
		int i1 = n % 128;
    	flowState = i1;
    	activity.runOnUiThread(dataRunnable);
		i1 = flowState;
		k = i1 | 0x45;
		k <<= 1;
		j = i1 ^ 0x45;
		int i = k - j;
		int i3 = i % 128;
		flowIndex = i3;
    }

    private void showMessage(String errCode, String errMsg, String funcCall) {
		int j = 2 % 2;
		j = flowIndex;
		int k = j ^ 0x3D;
		int m = (j & 0x3D) << 1;
		int n = k + m;
		int i1 = n % 128;
		flowState = i1;
		int i2 = n % 2;
    	// The activity is reset with refreshInit first, the same step refreshList takes, so both
    	// outcomes start from that reset.
    	SpayQueryActivity.refreshInit(this.this$0);
    	this.this$0.showDialog(errCode, errMsg, funcCall);
    	if (i2 != 0) {
    		int i8 = 66 / 0;
    	}
		i1 = flowIndex;
		int i3 = i1 & 0x7;
		int i4 = i1 | 0x7;
		int i5 = i3 + i4;
		int i6 = i5 % 128;
		flowState = i6;
		int i7 = i5 % 2;
    }
    
    // rolling counters updated on each call; some branches depend on their parity
    private static int flowState = 0;
    private static int flowIndex = 1;
    /**
     * Static entry points take the listener explicitly and call its private methods, which lets
     * other classes run them.
     */
    public static void callShowMessage(SpayQueryActivity$4 listener, String errCode, String errMsg, String funcCall){
    	listener.showMessage(errCode, errMsg, funcCall);
    }
    public static void callRefreshList(SpayQueryActivity$4 listener, JsonElement response){
    	listener.refreshList(response);
    }
}
