/*
 * Base fragment for point-transfer screens that registers itself with a PrefsManager and turns
 * that manager's callbacks into subclass hooks. In onCreate the view type decides which submit
 * call is made, and onDestroy makes the matching release call for the same type. Each callback
 * first dismisses whatever ng instance is tracked in progressDialog, then forwards its data to an
 * abstract handler. The show helpers share that one field, so only the latest instance is tracked.
 */
package o;

import app.core.EntryResultCallback;
import app.core.Event;
import app.core.PrefsManager;
import app.core.TaskRecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import tw.com.galvonex.easyhami.R;

public abstract class BasePointTransFragment extends Fragment implements EntryResultCallback {

	/**
	 * Holds the instance currently shown by any show helper, or null; each helper dismisses the
	 * previous one before assigning, and dismissDialog resets it to null.
	 */
	ng progressDialog;
	protected PrefsManager presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new PrefsManager();
		// Only types 3 and 5 register here; any other value skips both calls and the matching
		// cleanup in onDestroy.
		if (getViewType() == 3) {
			presenter.submitRestore(this);
		}
		if (getViewType() == 5) {
			presenter.submitSave(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// These branches mirror onCreate, so type 3 pairs submitRestore with runConfig and type 5
		// pairs submitSave with dispatchLifecycle.
		if (getViewType() == 3) {
			presenter.runConfig(this);
		}
		if (getViewType() == 5) {
			presenter.dispatchLifecycle(this);
		}
	}

	@Override
	public void onEntry(int entryId, TaskRecord record) {
		dismissProgress();
		handleResult(record);
	}

	/**
	 * The orgId received here reaches handleError as its infoCode argument.
	 */
	@Override
	public void onPair(String orgId, String message) {
		dismissProgress();
		handleError(orgId, message);
	}

	@Override
	public void onResult(Event event) {
		dismissProgress();
		// A null event goes to onComplete instead of handleSelection.
		if (event == null) {
			onComplete();
		} else {
			handleSelection(event);
		}
	}

	protected void bindRow(
			View view,
			String leftName,
			String leftPoint,
			String leftUnit,
			String leftIconUrl,
			String rightName,
			String rightPoint,
			String rightUnit) {
		// Visibility 8 is View.GONE, so the right icon takes no space in the row.
		view.findViewById(android.support.v4.R.id.right_icon).setVisibility(8);
		((TextView) view.findViewById(R.id.left_name)).setText(leftName);
		((TextView) view.findViewById(R.id.left_point)).setText(formatPoints(leftPoint, leftUnit));
		Glide.with(view)
				.load(leftIconUrl)
				.placeholder(R.drawable.ic_point_trans_placeholder)
				.into((ImageView) view.findViewById(R.id.left_icon));
		((TextView) view.findViewById(R.id.right_name)).setText(colorLabel(rightName));
		((TextView) view.findViewById(R.id.right_point)).setText(formatPoints(rightPoint, rightUnit));
	}

	private String formatPoints(String point, String unit) {
		String format = getContext().getString(R.string.point_trans_list_point_with_unit);
		// With a format such as "%1$s %2$s", point "120" and unit "pt" give "120 pt".
		return String.format(format, new Object[] {point, unit});
	}

	protected Spannable colorLabel(String s) {
		Spannable spannable = new SpannableString(s);
		// Without an attached activity no color can be resolved, so the label is returned
		// uncolored.
		if (getActivity() != null) {
			ForegroundColorSpan foregroundText =
					new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.ctbc_trans_hamipoint_label_text_color));
			spannable.setSpan(foregroundText, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	protected void showToast(int messageId) {
		if (getActivity() == null) {
			return;
		}
		// getMessage gets null as its message argument here.
		Toast.makeText(getActivity(), getMessage(messageId, null), Toast.LENGTH_SHORT).show();
	}

	protected void showProgress() {
		showProgressDialog();
	}

	protected void dismissProgress() {
		dismissDialog();
	}

	protected void showAlertDialog(String title, String message) {
		dismissDialog();
		if (getActivity() == null) {
			return;
		}
		progressDialog =
				new ng.e(getActivity()).ˎ(title)
						.ˏ(message)
						.ˋ(false)
						.ॱ(R.string.ok)
						.ॱ(new ng.i() {
							@Override
							public void ˏ(ng dialog, nc action) {
								dialog.dismiss();
								// Clearing the field after the button dismisses the instance keeps
								// a later dismissDialog from dismissing it again.
								progressDialog = null;
							}
						})
						.ˎ();
		progressDialog.show();
	}

	protected void showDialog(
			int titleId,
			String title,
			String message,
			String buttonLabel,
			ng.i buttonCallback,
			String cancelButtonLabel,
			ng.i cancelButtonCallback) {
		dismissDialog();
		if (getActivity() == null) {
			return;
		}
		ng.e builder = new ng.e(getActivity()).ˎ(Integer.valueOf(titleId)).ˎ(title).ˏ(message).ˋ(false);
		builder = builder.ˋ(buttonLabel).ॱ(buttonCallback);
		// The second button is only added when it has a label
		if (!TextUtils.isEmpty(cancelButtonLabel)) {
			builder.ॱ(cancelButtonLabel);
			builder.ˋ(cancelButtonCallback);
		}
		progressDialog = builder.ˎ();
		progressDialog.show();
	}

	protected void showProgressDialog() {
		dismissDialog();
		if (getActivity() == null) {
			return;
		}
		progressDialog = new ng.e(getActivity()).ˏ(R.layout.dialog_in_progress, false).ˋ(false).ˎ();
		progressDialog.show();
	}

	private void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected abstract void handleError(String infoCode, String message);

	protected abstract void handleSelection(Event selection);

	protected abstract void handleResult(TaskRecord record);

	/**
	 * Returned values of 3 and 5 drive the presenter calls in onCreate and onDestroy.
	 */
	protected abstract int getViewType();

	protected abstract String getMessage(int messageId, String message);
}
