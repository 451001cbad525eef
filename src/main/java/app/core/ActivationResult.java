/*
 * Parses an activation reply into the user token, active URL, ICC signature and a crypto number,
 * by handing the message and a fresh instance to ModelLoader.loadFromString.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ActivationResult extends ModelLoader.Loadable
{
    public String userToken;
    public String urlActive;
    public String iccSign;
    /**
     * Starts at -1, and -1 is also the fallback passed to getInt when the reply is parsed.
     */
    public int crypto = -1;

    public static ActivationResult parse(String message)
    {
        return ModelLoader.loadFromString(message, new ActivationResult());
    }

    @Override
    public void parse(@NonNull Document2 document)
    {
        userToken = document.optString("user_token");
        urlActive = document.optString("url_active");
        iccSign = document.optString("icc_sign");
        crypto = document.getInt("crypto", -1);
    }

    /**
     * Private, so instances come only from the static parse.
     */
    private ActivationResult()
    {
    }
}
