/*
 * Turns one EntryRecord into a column of TradeDetailModel rows, each pairing a title resource with
 * a subtitle taken from the record. The rows are rebuilt whenever the controller is handed new
 * data.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.EntryRecord;
import app.core.TradeDetailModel;

import tw.com.galvonex.easyhami.R;

/**
 * The rows of one card transaction's details: the merchant, the amount, the time and the
 * description.
 */
public class CardTradDetailController extends TypedEpoxyController<EntryRecord> {

    /**
     * Year first with a 24-hour clock, formatted in the device's default locale.
     */
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    @Override
    protected void buildModels(EntryRecord record) {
        // A null record builds no models, so the list shows nothing.
        if (record == null) {
            return;
        }
        new TradeDetailModel().id("merchant").setTitleRes(R.string.str_cards_trade_detail_merchant)
                .setSubtitle(record.getUnit()).addTo(this);
        new TradeDetailModel().id("amount").setTitleRes(R.string.str_cards_trade_detail_amount)
                .setSubtitle(record.formatAmount()).addTo(this);
        // The time row is left out when the record has no date. The fixed ids keep the identity of
        // each of the other three rows the same across rebuilds.
        if (record.getDate() != null) {
            new TradeDetailModel().id("time").setTitleRes(R.string.str_cards_trade_detail_time)
                    .setSubtitle(new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(record.getDate()))
                    .addTo(this);
        }
        new TradeDetailModel().id("description").setTitleRes(R.string.str_cards_trade_detail_description)
                .setSubtitle(record.getCode()).addTo(this);
    }
}
