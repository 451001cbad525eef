/*
 * Turns a list of API card entries into Gson-serializable records. It makes one record per entry,
 * in iteration order, and each record holds the entry's card fields plus a CardAuthInfo built from
 * its details. The constructor is private and convertAll is the only place here that calls it.
 * Each call and each loop pass also advance two static counters that persist across calls.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.gson.annotations.SerializedName;

public class CardRecord {
    /**
     * Each string field gets an empty default, and the entry's value then replaces it, so a null
     * on the entry stays null here.
     */
    private CardRecord(ApiClient3.CardEntry entry) {
        this.binCode = "";
        this.lastFour = "";
        this.packageInfoReference = "";
        this.cardGroup = "";
        this.cardName = "";
        this.cardHash = "";
        this.cardId = "";
        this.issuer = "";
        this.cardType = "";
        this.binCode = entry.binCode;
        this.cardName = entry.cardName;
        this.cardHash = entry.cardHash;
        this.cardId = entry.cardId;
        this.issuer = entry.issuer;
        this.lastFour = entry.lastFour;
        this.packageInfoReference = entry.packageInfoReference;
        this.cardGroup = entry.cardGroup;
        this.cardType = entry.cardType;
        // The entry's details go straight to CardAuthInfo, which reads from them at once, so an
        // entry whose getCardDetails returns null makes this constructor throw.
        this.cardList = new CardAuthInfo(entry.getCardDetails());
    }

    /**
     * Returns null, not an empty list, for both a null and an empty input, so callers must check
     * for null before iterating.
     */
    static ArrayList<CardRecord> convertAll(ArrayList<ApiClient3.CardEntry> entries) {
        // Worked example from the initial state: useTable 0 gives step 23, so charTable becomes
        // 23, and then 44 is stored in useTable.
        int step = useTable + 23;
        charTable = step % 128;
        if (entries == null) {
            return null;
        }
        step = charTable + 21;
        useTable = step % 128;
        if (entries.size() == 0) {
            return null;
        }
        ArrayList<CardRecord> result = new ArrayList<>();
        Iterator<ApiClient3.CardEntry> iterator = entries.iterator();
        step = useTable + 125;
        charTable = step % 128;
        while (iterator.hasNext()) {
            CardRecord record = new CardRecord(iterator.next());
            int loopStep = charTable + 103;
            useTable = loopStep % 128;
            result.add(record);
            if (loopStep % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int loopNext = useTable + 107;
            charTable = loopNext % 128;
        }
        step = charTable + 21;
        useTable = step % 128;
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
        return result;
    }

    /**
     * The JSON keys differ in spelling and case from the field names. Renaming a field leaves the
     * JSON unchanged, but editing a SerializedName value changes it.
     */
    @SerializedName(value = "bincode")
    public String binCode;
    @SerializedName(value = "CardGroup")
    public String cardGroup;
    @SerializedName(value = "CardName")
    public String cardName;
    // Rolling counters advanced during conversion; certain parities deliberately raise an exception.
    private static int useTable = 0;
    private static int charTable = 1;
    @SerializedName(value = "chash")
    public String cardHash;
    @SerializedName(value = "cardlist")
    public CardAuthInfo cardList;
    @SerializedName(value = "cid")
    public String cardId;
    @SerializedName(value = "issuer")
    public String issuer;
    @SerializedName(value = "lastfour")
    public String lastFour;
    @SerializedName(value = "PackageInfoReference")
    public String packageInfoReference;
    @SerializedName(value = "type")
    public String cardType;

}
