/*
 * Parses a reply message into one field, authToken, read from the auth_token key through
 * ModelLoader.loadFromString.
 */
package app.core;

import androidx.annotation.NonNull;

public final class AuthTokenResponse extends ModelLoader.Loadable
{
    public String authToken;

    public static AuthTokenResponse parse(String message)
    {
        return ModelLoader.loadFromString(message, new AuthTokenResponse());
    }

    @Override
    public void parse(@NonNull Document2 document)
    {
        authToken = document.getString("auth_token");
    }

    /**
     * Private, so instances come only from the static parse.
     */
    private AuthTokenResponse()
    {
    }
}
