/*
 * Bridges wallet callbacks to the listener held by a DataSink, turning each notification into a
 * listener call. Result-only notifications are wrapped in a new PackageResponse and forwarded.
 * Token notifications find the matching CardData in one of the sink's card arrays by the entry's
 * id. A token error also checks the sink's agreement and either rejects the card at once or hands
 * it to a CardStateTask on a new thread. Every listener call is skipped when the sink has no
 * listener.
 */
package o;

import app.core.Agreement;
import app.core.CardAction2;
import app.core.CardData;
import app.core.CardStateTask;
import app.core.DataSink;
import app.core.PackageResponse;

import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.mdes.v2.CacheEntry;
import tw.com.norvato.lib.token.wallet.mdes.v2.CardEntry;
import tw.com.norvato.lib.token.wallet.mdes.v2.WalletCallback;

public class DataSinkCallback implements WalletCallback {
    /**
     * Lookup table for decodeString; each source element, offset by the key, picks one entry.
     */
    private static char[] alphabet = {'1', 'B', 'm', 'p', 'x', 'f', 'e', 'o', 'h', 's', 'd', 'u', 'j', '!', 'g', 'n', 'b',
            't', '(', 'y'};
    /**
     * Together with decodeBytes, this picks which array decodeString reads. With both true, the
     * byte array is the one used.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    /**
     * Subtracted from each looked-up table character before it is emitted.
     */
    private static int shift = 1;

    public final DataSink sink;

    DataSinkCallback(DataSink sink) {
        this.sink = sink;
    }

    @Override
    public void notifyTokenError(CacheEntry entry) {
        CardData card = null;
        // Paired with the access$6000 call using the same tag on both rejection paths; the thread
        // path does not make that closing call here.
        DataSink.access$5100(this.sink, DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
        CardData[] cards = DataSink.access$3300(this.sink);
        String id = entry.getId();
        // The loop has no break, so if several cards share the id, the last match wins.
        for (CardData candidate : cards) {
            if (candidate.cardId != null && candidate.cardId.equals(id)) {
                card = candidate;
            }
        }

        // With no agreement on the sink, the card is rejected without checking any status.
        if (DataSink.access$2300(this.sink) == null) {
            DataSink.record(decodeString(127, new byte[]{-127, -127, -127}, null, null).intern(),
                    decodeString(127, new byte[]{-116, -110, -115, -108, -122, -114, -116, -109, -120, -110, -122,
                            -124, -121, -114, -120, -124, -115, -116, -111, -112, -118, -124, -113, -120, -115, -114,
                            -120, -124, -115, -116, -117, -126, -121, -122, -122, -118, -119, -126, -121, -120, -126,
                            -121, -122, -123, -124, -125, -125, -126}, null, null).intern());
            // Rejection performs COBRANDED_CARD_NO_IN_CASE, marks the card confirmed, tells the
            // listener and closes the tagged step.
            DataSink.access$5300(this.sink).perform(CardAction2.CardActionCode.COBRANDED_CARD_NO_IN_CASE, null);
            card.confirmed = true;
            if (this.sink.listener != null) {
                this.sink.listener.onRejected(card, DataSink.access$5300(this.sink));
            }

            DataSink.access$6000(this.sink, DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
            return;
        }

        // Passes only two exact status/type pairs: ALLOWED with AGREE_COBRANDED_CARD, or
        // UPGRADE_ALLOWED with AGREE_COBRANDED_CARD_UPGRADE. A mixed pair, such as ALLOWED with
        // the upgrade agreement type, falls into this rejection.
        if ((DataSink.access$2300(this.sink).status != Agreement.AllowanceStatus.COBRANDED_CARD_ALLOWED || DataSink.access$2300(this.sink).agreementType != Agreement.AgreementType.AGREE_COBRANDED_CARD) && (DataSink.access$2300(this.sink).status != Agreement.AllowanceStatus.COBRANDED_CARD_UPGRADE_ALLOWED || DataSink.access$2300(this.sink).agreementType != Agreement.AgreementType.AGREE_COBRANDED_CARD_UPGRADE)) {
            DataSink.access$5300(this.sink).perform(CardAction2.CardActionCode.COBRANDED_CARD_NO_IN_CASE, null);
            card.confirmed = true;
            if (this.sink.listener != null) {
                this.sink.listener.onRejected(card, DataSink.access$5300(this.sink));
            }

            DataSink.access$6000(this.sink, DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
            return;
        }

        // The task runs on its own thread, so this callback returns before the card state work
        // finishes.
        new Thread(new CardStateTask(this, card)).start();
    }

    @Override
    public void notifyReadyResult(Result result) {
        // A fresh response per call carries only the result; the listener gets onReadyResult.
        PackageResponse response = new PackageResponse();
        response.result = result;
        if (this.sink.listener != null) {
            this.sink.listener.onReadyResult(response);
        }
    }

    @Override
    public void notifyComplete() {
        if (this.sink.listener != null) {
            this.sink.listener.onComplete();
        }
    }

    @Override
    public void notifyTokenCancel(CacheEntry entry) {
        int index = 0;
        CardData[] cards = DataSink.access$3300(this.sink);
        String id = entry.getId();
        // Stops at the first card whose cardId or altId equals the entry id, so index is that
        // card's position, or cards.length when none matches.
        for (CardData candidate : cards) {
            if (candidate.cardId != null && candidate.cardId.equals(id)) {
                break;
            }
            if (candidate.altId != null && candidate.altId.equals(id)) {
                break;
            }
            index++;
        }

        CardData card;
        if (index < cards.length) {
            // A cancelled co-branded card is downgraded to COBRANDED_CARD_ONLY_SE_EXIST before the
            // sink calls below see it.
            if (cards[index].cardType == CardData.CardType.COBRANDED_CARD) {
                cards[index].cardType = CardData.CardType.COBRANDED_CARD_ONLY_SE_EXIST;
            }

            DataSink.access$3500(this.sink, cards[index]);
            // Runs after access$3500 has been given the updated card.
            DataSink.access$4200(this.sink);
            card = cards[index];
            card.entry = entry;
        } else {
            // With no match, a stand-alone CREDIT_CARD record is built whose cardId and originalId
            // both come from the entry id.
            card = new CardData();
            card.entry = entry;
            card.cardId = entry.getId();
            card.originalId = entry.getId();
            card.cardType = CardData.CardType.CREDIT_CARD;
        }

        if (this.sink.listener != null) {
            this.sink.listener.onCardChanged(card);
        }
    }

    @Override
    public void notifyCancel(Result result) {
        PackageResponse response = new PackageResponse();
        response.result = result;
        if (this.sink.listener != null) {
            // A cancel result reaches the listener as onReply.
            this.sink.listener.onReply(response);
        }
    }

    @Override
    public void notifyReady() {
        if (this.sink.listener != null) {
            this.sink.listener.onReset();
        }
    }

    @Override
    public void notifyError(Result result) {
        PackageResponse response = new PackageResponse();
        response.result = result;
        if (this.sink.listener != null) {
            // An error result reaches the listener as onNotice.
            this.sink.listener.onNotice(response);
        }
    }

    @Override
    public void notifyTokenSuccess(CacheEntry entry) {
        int index = 0;
        CardData[] cards = DataSink.access$3300(this.sink);
        String id = entry.getId();
        // Unlike the cancel lookup, only cards that already hold an entry are considered, and only
        // cardId is compared.
        for (CardData candidate : cards) {
            if (candidate.entry != null && candidate.cardId.equals(id)) {
                break;
            }
            index++;
        }

        if (this.sink.listener != null) {
            this.sink.listener.onSettled(cards[index]);
        }
    }

    @Override
    public void notifyReadyToken(CacheEntry entry) {
        int index = 0;
        CardData[] cards = DataSink.access$3300(this.sink);
        String id = entry.getId();
        // Returns before scanning the cards when nobody is listening.
        if (this.sink.listener == null) {
            return;
        }

        for (CardData candidate : cards) {
            if (candidate.entry != null && candidate.cardId.equals(id)) {
                break;
            }
            index++;
        }

        this.sink.listener.onStarted(cards[index]);
    }

    @Override
    public void notifyTokenErrorWithListener(CacheEntry entry, CardEntry info) {
        int index = 0;
        CardData[] cards = DataSink.access$3300(this.sink);
        String id = entry.getId();
        if (this.sink.listener == null) {
            return;
        }

        for (CardData candidate : cards) {
            if (candidate.entry != null && candidate.cardId.equals(id)) {
                break;
            }
            index++;
        }

        // The card entry info passes through unchanged alongside the matched card.
        this.sink.listener.onAuthenticated(cards[index], info);
    }

    @Override
    public void notifyTokenComplete(CacheEntry entry) {
        int index = 0;
        // Searches the access$3700 array, not the access$3300 array the other token callbacks use.
        CardData[] cards = DataSink.access$3700(this.sink);
        String id = entry.getId();
        if (this.sink.listener == null) {
            return;
        }

        for (CardData candidate : cards) {
            if (candidate.entry != null && candidate.cardId.equals(id)) {
                break;
            }
            index++;
        }

        this.sink.listener.onAborted(cards[index]);
    }

    @Override
    public void notifySuccess(Result result) {
        PackageResponse response = new PackageResponse();
        response.result = result;
        if (this.sink.listener != null) {
            // A success result reaches the listener as onFault.
            this.sink.listener.onFault(response);
        }
    }

    // Decodes a string from reversed indices into the alphabet, read from whichever source array is enabled.
    private static String decodeString(int key, byte[] bytes, char[] chars, int[] ints) {
        // The table and shift are read into locals once, then used for every output character.
        char[] table = alphabet;
        int offset = shift;
        // Byte path: the key is added to each element to form the table index. Output is reversed,
        // so with three elements out[0] comes from bytes[2] and out[2] from bytes[0].
        if (decodeBytes) {
            int length = bytes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[bytes[length - 1 - i] + key] - offset);
            }
            return new String(out);
        }

        // Reached only when decodeBytes is false. The ints array is used when decodeChars is also
        // false, and the key is subtracted rather than added.
        if (!decodeChars) {
            int length = ints.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[ints[length - 1 - i] - key] - offset);
            }
            return new String(out);
        }

        // Char path: the same reversed walk with the key subtracted, used when decodeChars is true
        // and decodeBytes is false.
        int length = chars.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (table[chars[length - 1 - i] - key] - offset);
        }
        return new String(out);
    }
}
