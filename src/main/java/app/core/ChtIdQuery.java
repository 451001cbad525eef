/*
 * Wraps a script session that answers two queries, a name and a list of records, by calling script
 * functions that are resolved once at construction. Script errors escape unchecked through each
 * public method, while getRecords turns malformed JSON into null.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public class ChtIdQuery extends ScriptSession {
    protected final String recordFunction;
    protected final String nameFunction;

    /**
     * Both function handles are resolved here, so each later query reuses them instead of looking
     * them up again.
     */
    public ChtIdQuery(ScriptHost host, ScriptParams params) throws ScriptErrorException {
        super(host, params);
        this.recordFunction = getFunction("GetRecord");
        this.nameFunction = getFunction("GetName");
    }

    /**
     * Keeps the base behaviour but drops the checked exception from the signature, rethrowing it
     * unchanged.
     */
    @Override
    public String getOutput() {
        try {
            return super.getOutput();
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        }
    }

    public String getName() {
        try {
            return callFunction(this.nameFunction, "CHTID_GETNAME");
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        }
    }

    public RecordEntry[] getRecords() {
        try {
            // The script returns a JSON object whose "record" member is itself a string holding a
            // JSON array, so the text is parsed twice.
            String raw = callFunction(this.recordFunction, "CHTID_GETRECORD");
            JSONObject json = new JSONObject(raw);
            String record = json.getString("record");
            return RecordEntry.parseRecords(record);
        } catch (JSONException e) {
            return null;
        } catch (ScriptErrorException e2) {
            throw sneakyThrow(e2);
        } catch (Exception e3) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
