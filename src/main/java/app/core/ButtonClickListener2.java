/*
 * Forwards a click on a list row's button to PointPlanAdapter.highlightItem, passing the row
 * position, button and parent layout captured at construction together with the clicked view.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

// 列表按鈕的點擊事件，交由 adapter 處理
class ButtonClickListener2 implements View.OnClickListener {
	private final int position;
	private final Button button;
	private final ViewGroup parentLayout;
	private final PointPlanAdapter adapter;
	
	public ButtonClickListener2(PointPlanAdapter planAdapter, int pos, Button btn, ViewGroup vg) {
		adapter = planAdapter;
		position = pos;
		button = btn;
		parentLayout = vg;
	}

	@Override
	public void onClick(View v) {
		adapter.highlightItem(position, button, parentLayout, v);
	}
}
