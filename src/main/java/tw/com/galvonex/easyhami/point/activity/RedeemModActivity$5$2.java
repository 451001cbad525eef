/*
 * Handles the HTTP reply to a redemption request for its enclosing activity. It hides the loading
 * indicator, and on status 200 it parses a JSON body, URL-decodes three of its fields, logs them,
 * and compares a status field with a fixed value to pick which runnable to post to the UI thread.
 * Non-200 replies, null bodies and transport failures are logged, and all but the null-body case
 * post their own runnable; a JSON parse failure posts a runnable carrying the exception and the
 * raw body. The private dialog and error-page methods are reached only through the static call
 * methods, and each returns early while the activity reports it is loading.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.URLDecoder;

import app.core.Call;
import app.core.Callback;
import app.core.DialogManager;
import app.core.CrashLogger;
import app.core.RedeemModTextRunnable;
import app.core.RedeemModToastRunnable;
import app.core.RedeemSuccessRunnable;
import app.core.RedeemErrorRunnable;
import app.core.RedeemFinishRunnable;
import app.core.Response;
import app.core.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

public class RedeemModActivity$5$2 implements Callback {

	// Key and table used by decodeString
	private static long encodingKey = -7811933819040477606L;
	private static char[] encodedChars = {};

	/**
	 * Enclosing callback instance; its this$0 field is the activity whose UI, dialogs and logging
	 * every method here uses.
	 */
	final RedeemModActivity$5 this$1;

	/**
	 * The catch only rethrows, so construction behaves as a plain assignment.
	 */
	RedeemModActivity$5$2(RedeemModActivity$5 redeemmodactivity$5) {
		try {
			this.this$1 = redeemmodactivity$5;
		} catch (NumberFormatException exception) {
			throw exception;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		// Checked exceptions from reading and URL-decoding the body pass through undeclared
		try {
			// Runs before the status check, so the loading indicator is hidden on every reply
			// path, including the early returns below.
			this.this$1.this$0.hideLoadingOnUi();

			// Only status 200 goes on to body parsing; any other code, such as 404 or 500, logs,
			// posts a runnable and returns.
			if (response.code() != 200) {
				CrashLogger.logError(new StringBuilder()
						.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
						.append(decodeString(14, '\ud5ff', 152).intern()).toString());
				this.this$1.this$0.runOnUiThread(new RedeemSuccessRunnable(this));
				// This null check only adds a second log entry; the method returns either way.
				if (response.body() == null) {
					CrashLogger.logError(new StringBuilder()
							.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
							.append(decodeString(31, '\0', 166).intern()).toString());
				}
				return;
			}

			ResponseBody responsebody = response.body();
			if (responsebody != null) {
				// The body is read once here and kept in s, so the parse-error path can pass the
				// raw text along.
				String s = responsebody.string();
				try {
					JSONObject jsonobject = new JSONObject(s);
					// s1 is used raw, while s2 to s4 are URL-decoded with the same charset name; a
					// missing key makes getString throw JSONException, which the catch below
					// handles.
					String s1 = jsonobject.getString(decodeString(9, '\0', 0).intern());
					String s2 = URLDecoder.decode(
							jsonobject.getString(decodeString(8, '\0', 9).intern()),
							decodeString(5, '\ub8f7', 17).intern());
					String s3 = URLDecoder.decode(
							jsonobject.getString(decodeString(15, '\uf795', 22).intern()),
							decodeString(5, '\ub8f7', 17).intern());
					String s4 = URLDecoder.decode(
							jsonobject.getString(decodeString(13, '\ucfd4', 37).intern()),
							decodeString(5, '\ub8f7', 17).intern());
					String s10 = new StringBuilder()
							.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
							.append(decodeString(10, '\u517f', 50).intern())
							.append(s1)
							.append(decodeString(11, '\u14de', 60).intern())
							.append(s2)
							.append(decodeString(17, '\0', 71).intern())
							.append(s3)
							.append(decodeString(15, '\ud487', 88).intern())
							.append(s4)
							.toString();
					CrashLogger.logError(s10);
					// An exact, case-sensitive match against a decoded constant picks between the
					// two runnables; both receive the decoded s4.
					if (decodeString(5, '\0', 103).intern().equals(s1)) {
						this.this$1.this$0.runOnUiThread(new RedeemModTextRunnable(this, s4));
					} else {
						CrashLogger.logError(new StringBuilder()
								.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
								.append(decodeString(13, '\0', 108).intern()).toString());
						this.this$1.this$0.runOnUiThread(new RedeemModToastRunnable(this, s4));
					}
				} catch (JSONException jsonexception) {
					// A parse failure hands the exception and the raw body to a UI-thread runnable
					// instead of propagating.
					this.this$1.this$0.runOnUiThread(new RedeemErrorRunnable(this, jsonexception, s));
				}
			} else {
				CrashLogger.logError(new StringBuilder()
						.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
						.append(decodeString(31, '\uaf1a', 121).intern()).toString());
			}
		} catch (Throwable throwable) {
			// Rethrows checked exceptions, such as IOException from reading the body or
			// UnsupportedEncodingException from decoding, without declaring them; no
			// RuntimeException is ever returned.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void onFailure(Call call, IOException ioexception) {
		// Unlike onResponse, this logs before hiding the loading indicator.
		CrashLogger.logError(new StringBuilder()
				.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
				.append(decodeString(14, '\ua38e', 197).intern()).toString());
		this.this$1.this$0.hideLoadingOnUi();
		this.this$1.this$0.runOnUiThread(new RedeemFinishRunnable(this));
	}

	private void showNetworkError() {
		if (this.this$1.this$0.isLoading()) {
			return;
		}

		DialogManager dialogmanager = RedeemModActivity.getDialogHelper(this.this$1.this$0);
		String s = decodeString(10, '\ue704', 211).intern();
		String s1 = this.this$1.this$0.getString(R.string.str_point_redeem_mod_failed);
		String s2 = this.this$1.this$0.getString(R.string.str_point_mod_errmsg_modnnet);
		// The trailing argument is the same decoded text that onFailure logs.
		String s3 = decodeString(14, '\ua38e', 197);
		dialogmanager.showFailure(s, s1, s2, true, s3.intern());
	}

	private void showModError() {
		if (this.this$1.this$0.isLoading()) {
			return;
		}
		DialogManager dialogmanager = RedeemModActivity.getDialogHelper(this.this$1.this$0);
		String s = decodeString(11, '\u498d', 221).intern();
		String s1 = this.this$1.this$0.getString(R.string.str_point_redeem_mod_failed);
		String s2 = this.this$1.this$0.getString(R.string.str_point_mod_errmsg_modn200);
		// The trailing argument is the same decoded text that onResponse logs for a non-200
		// status.
		dialogmanager.showFailure(s, s1, s2, true, decodeString(14, '\ud5ff', 152).intern());
	}

	private void showSuccessMessage(String s) {
		if (this.this$1.this$0.isLoading()) {
			return;
		}
		DialogManager dialogmanager = RedeemModActivity.getDialogHelper(this.this$1.this$0);
		String s1 = this.this$1.this$0.getString(R.string.str_point_redeem_mod_success);
		// The message and the last argument both receive s.
		dialogmanager.showMessage(219, 1, s1, s, s);
	}

	private void showFailure(String s) {
		if (this.this$1.this$0.isLoading()) {
			return;
		}
		DialogManager dialogmanager = RedeemModActivity.getDialogHelper(this.this$1.this$0);
		String s1 = decodeString(11, '\u498d', 221).intern();
		String s2 = this.this$1.this$0.getString(R.string.str_point_redeem_mod_failed);
		// The trailing argument is the text logged when the status field does not match.
		dialogmanager.showFailure(s1, s2, s, true, decodeString(13, '\0', 108).intern());
	}

	// Logs the parse error and opens the error screen with the raw response body
	private void openErrorPage(JSONException jsonexception, String s) {
		try {
			if (this.this$1.this$0.isLoading()) {
				return;
			}
			CrashLogger.logError(new StringBuilder()
					.append(RedeemModActivity.getTitlePrefix(this.this$1.this$0))
					.append(decodeString(29, '\0', 232).intern())
					.append(jsonexception.getMessage()).toString());
			jsonexception.printStackTrace();
			// The target activity class is resolved by name at run time; a ClassNotFoundException
			// leaves through sneakyThrow.
			Intent intent = new Intent(this.this$1.this$0, Class.forName(decodeString(58, '\0', 261).intern()));
			Bundle bundle = new Bundle();
			bundle.putString(decodeString(7, '\u97ec', 319).intern(), s);
			// The extras carry the raw body under one key and false under another.
			bundle.putBoolean(decodeString(8, '\uda81', 326).intern(), false);
			intent.putExtras(bundle);
			this.this$1.this$0.startActivity(intent);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Decodes a string from the encoded table
	private static String decodeString(int length, char key, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Each char is the table entry XOR (i * encodingKey) XOR key, computed as a long and
			// cut to its low 16 bits by the cast. For i = 0 the middle term is 0, so the first
			// char is just encodedChars[offset] ^ key. offset + length must stay within the table,
			// or ArrayIndexOutOfBoundsException is thrown.
			chars[i] = (char) (encodedChars[offset + i] ^ i * encodingKey ^ key);
		}
		return new String(chars);
	}

	// Entry points used by the UI-thread runnables
	public static void callShowNetworkError(RedeemModActivity$5$2 callback) {
		// Static access lets code outside this class run the private methods.
		callback.showNetworkError();
	}

	public static void callShowModError(RedeemModActivity$5$2 callback) {
		callback.showModError();
	}

	public static void callOpenErrorPage(RedeemModActivity$5$2 callback, JSONException jsonexception, String s) {
		callback.openErrorPage(jsonexception, s);
	}

	public static void callShowFailure(RedeemModActivity$5$2 callback, String s) {
		callback.showFailure(s);
	}

	public static void callShowSuccessMessage(RedeemModActivity$5$2 callback, String s) {
		callback.showSuccessMessage(s);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so thrown is rethrown unchanged, whether checked or not.
		throw (T) thrown;
	}

}
