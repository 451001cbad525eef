/*
 * Gson-mapped API response whose JSON "response" member is read into ClientCredentials and exposed
 * through a read-only getter.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class ResponseHolder
        extends ApiResponse
{
    // Counters that only steer control flow.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Gson fills this from the key "response" and leaves it null if the key is absent.
     */
    @SerializedName(value = "response")
    private ClientCredentials response;

    /**
     * Returns the stored credentials as they are, so the result may be null.
     */
    public final ClientCredentials getResponse()
    {
        int next = flowCounter + 89;
        flowState = next % 128;
        ClientCredentials result = this.response;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        next = flowState + 21;
        flowCounter = next % 128;
        return result;
    }
}
