/*
 * Adds a credit_cards list of CardInfo2 entries to the inherited result and err_code.
 */
package app.core;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class CardListResponse extends BaseResponse {

    @SerializedName("credit_cards")
    private ArrayList<CardInfo2> creditCards;

    public final ArrayList<CardInfo2> getCreditCards() {
        return creditCards;
    }
}
