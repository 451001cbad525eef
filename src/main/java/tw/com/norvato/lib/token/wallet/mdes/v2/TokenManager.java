/*
 * Public contract for handling one tokenized card: activation and enrolment state, default
 * selection, provisioning, deletion, and read access to its identifiers, token, status, count and
 * card entries.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.Date;
import java.util.List;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface TokenManager {
    public void activate();

    public boolean isEnrolled();

    public void deactivate();

    public String getCardId();

    public boolean isDefault();

    public String getAccountId();

    /**
     * Takes a string, three ints, a long and a date, and returns the resulting CardDetails.
     */
    public CardDetails provision(String value, int first, int second, long number, int third, Date date);

    public void delete();

    public void setDefault(boolean enabled);

    public List<CardEntry> getCardEntries();

    public String getToken();

    public String getStatus();

    public int getCount();
}
