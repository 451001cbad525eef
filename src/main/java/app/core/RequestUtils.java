/*
 * Holds access$2300, which ignores both of its arguments and returns null for any input.
 */
package app.core;

public class RequestUtils
{
    static Request access$2300(KeyStore2 keyStore, Response response)
    {
        return null;
    }
}
