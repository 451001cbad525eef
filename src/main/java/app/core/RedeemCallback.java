/*
 * Handles the reply to a redeem request made for a FeeCallback, acting on the activity it holds. A
 * cancelled call, or a JSON reply whose checked field contains the expected text, calls
 * expirationDate; success also calls refreshSerial, and any other JSON reply shows a redeem error.
 * Other failures and bodies that do not parse as JSON dismiss the dialog.
 */
package app.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

class RedeemCallback implements Callback {
    final FeeCallback feeCallback;

    RedeemCallback(FeeCallback callback) {
        feeCallback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call takes the expiry path instead of only closing the dialog.
        if (call.isCanceled()) {
            feeCallback.activity.expirationDate();
            return;
        }
        feeCallback.activity.dismissDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            if (jsonObject.getString(decodeChars(new char[]{}).intern()).
                    contains(decodeChars(new char[]{}).intern())) {
                feeCallback.activity.expirationDate();
                feeCallback.activity.refreshSerial();
            } else {
                feeCallback.activity.showErrorMessage(feeCallback.activity.serialCode, feeCallback.activity.getString(R.string.str_point_general_errormsg_buttom_redeem_error), decodeChars(new char[]{}).intern());
            }
        } catch (JSONException e) {
            feeCallback.activity.dismissDialog();
        }
    }

    private static long dataKey = -2399654509031547389L;

    // Decodes an obfuscated string; the first element is the per-string mask.
    private static String decodeChars(char[] pattern) {
        char mask = pattern[0];
        char[] chars = new char[pattern.length - 1];
        for (int i = 1; i < pattern.length; i++) {
            // Each output char is the input char at i XORed with i times the first char and with
            // dataKey, keeping the low 16 bits, so the result is one char shorter than the input.
            chars[i - 1] = (char) (int) (pattern[i] ^ i * mask ^ dataKey);
        }
        return new String(chars);
    }
}
