/*
 * Parses a session reply into a session key, user token, active URL and replace-token flag through
 * ModelLoader.loadFromString.
 */
package app.core;

import androidx.annotation.NonNull;

public final class SessionResponse extends ModelLoader.Loadable
{
    public String sessionKey;
    public String userToken;
    public String urlActive;
    public boolean replaceUserToken;

    public static SessionResponse parse(String message)
    {
        return ModelLoader.loadFromString(message, new SessionResponse());
    }

    @Override
    public void parse(@NonNull Document2 document)
    {
        sessionKey = document.getString("sessionkey");
        // Keys are read exactly as spelled, sessionkey and replace_usertoken, without the
        // underscore style of user_token.
        replaceUserToken = document.getBoolean("replace_usertoken");
        userToken = document.getString("user_token");
        urlActive = document.getString("url_active");
    }

    /**
     * Private, so instances come only from the static parse.
     */
    private SessionResponse()
    {
    }
}
