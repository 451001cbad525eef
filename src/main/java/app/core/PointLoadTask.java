/*
 * Handles the HTTP reply to one card request made through PointBalanceHelper. It parses a JSON
 * body, picks a branch from the returned status and the request code given at construction, and
 * posts the view work to the owner's handler. A success status loads either a card image or a card
 * head from the returned URL. One other status resets the saved card index, falls back to the
 * point balance image, rebuilds the card view and sends a follow-up request. Any other status
 * opens an error dialog.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

class PointLoadTask implements Callback {
    /**
     * Target for the card-head branches; it may be null, and clearImage then falls back to the
     * header's card head.
     */
    final ImageView view;
    final String code;
    final PointBalanceHelper owner;

    PointLoadTask(PointBalanceHelper dex, String code, ImageView view) {
        this.owner = dex;
        this.code = code;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are passed to the owner with the error title; this class changes no
        // views for them.
        owner.handleFailure(call, R.string.str_point_user_is_you_error_title);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The reply can arrive after the context is gone, so it is dropped, and each posted step
        // checks the context again.
        if (owner.getContext() == null) {
            return;
        }

        // Non-successful HTTP replies are ignored with no message.
        if (response.isSuccessful()) {
            // The body is read before the cardList check, so it is consumed even when the reply is
            // then dropped.
            String body = response.body().string();
            if (owner.cardList == null) {
                return;
            }
            // getString throws for any missing key, so a reply lacking the message or image field
            // ends in showUserError even when its status is a success.
            try {
                JSONObject jsonObj = new JSONObject(body);
                String status = jsonObj.getString(decryptString(9, '\uef8a', 0).intern());
                URLDecoder.decode(jsonObj.getString(decryptString(8, '\u2999', 9).intern()),
                        decryptString(5, '\u04d2', 17).intern());
                URLDecoder.decode(jsonObj.getString(decryptString(15, '\u2f8e', 22).intern()),
                        decryptString(5, '\u04d2', 17).intern());
                String message = URLDecoder.decode(jsonObj.getString(decryptString(13, '\u55d7', 37).intern()),
                        decryptString(5, '\u04d2', 17).intern());
                // Unlike the message, the image URL is used as received, without URL decoding.
                String imageUrl = jsonObj.getString(decryptString(9, '\0', 50).intern());

                // The action depends on the status and code together; a code that matches no inner
                // branch does nothing.
                if (status.equals(decryptString(5, '\ua0e3', 59).intern())) {
                    if (code.equals(decryptString(22, '\u7f32', 64).intern())) {
                        owner.handler.post(() -> showCardImage(imageUrl));
                    } else if (code.equals(decryptString(22, '\u608f', 86).intern())) {
                        // The URL is stored on the owner at once, before the posted load runs on
                        // the handler.
                        owner.setCardImageUrl(imageUrl);
                        owner.handler.post(() -> loadImage(imageUrl));
                    } else if (code.equals(decryptString(14, '\0', 108).intern())) {
                        owner.handler.post(() -> setCardHead(view, imageUrl));
                    }
                } else if (status.equals(decryptString(5, '\0', 122).intern())) {
                    if (code.equals(decryptString(22, '\u7f32', 64).intern())) {
                        // The saved index is reset to 0 and card 0 is selected, so the preference
                        // and the current card agree.
                        SPUtils.getInstance().put(decryptString(20, '\0', 127).intern(), 0);
                        owner.setCardImageUrl(owner.pointBalance.getImageUrl());
                        owner.setCurrentCard(owner.getCard(0));
                        owner.handler.post(() -> addCardView());
                        // This request uses the same code as the second success branch, so a
                        // successful reply stores its URL and loads it into the header's card
                        // image view.
                        owner.requestCardData(decryptString(22, '\u608f', 86).intern(), owner.cardId,
                                owner.header.getCardImageView());
                    } else if (code.equals(decryptString(14, '\0', 108).intern())) {
                        owner.handler.post(() -> clearImage(view));
                    }
                } else {
                    owner.handler.post(() -> showErrorDialog(message, status));
                }
            } catch (JSONException e) {
                owner.handler.post(() -> showUserError());
            }
        }
    }

    private void showCardImage(String imgUrl) {
        if (owner.getContext() == null) {
            return;
        }
        // The image goes through the owner's loader, and an alert then shows the URL.
        owner.loadCardImage(owner.getContext(), imgUrl);
        AlertUtil.show(owner.getContext().getString(R.string.str_point_card_user_cardcode_card), imgUrl);
    }

    final void addCardView() {
        if (owner.getContext() != null) {
            LayoutInflater inflater = LayoutInflater.from(owner.getContext());
            View view = inflater.inflate(owner.cardLayoutId.intValue(), null);
            ((TextView) view.findViewById(R.id.TV_nowPoint)).setText(owner.nowPoint);
            // Removing the old views first keeps a single card view inside RL_cardInfo.
            owner.header.RL_cardInfo.removeAllViews();
            owner.header.RL_cardInfo.addView(view);
            owner.header.RL_cardInfo.invalidate();
        }
    }

    final void setCardHead(ImageView cardHead, String headUrl) {
        if (owner.getContext() != null) {
            owner.loadCardHead(owner.getContext(), cardHead, headUrl);
            AlertUtil.show(owner.getContext().getString(R.string.str_point_card_user_cardcode_head), headUrl);
        }
    }

    final void loadImage(final String imgUrl) {
        if (owner.getContext() != null) {
            // Here Glide loads straight into the header's card image view, not through the owner's
            // loader.
            Glide.with(owner.getContext()).load(imgUrl).into(owner.header.getCardImageView());
            AlertUtil.show(owner.getContext().getString(R.string.str_point_card_user_cardcode_card), imgUrl);
        }
    }

    private void clearImage(ImageView cardHead) {
        if (cardHead != null) {
            // A transparent color resource blanks the image without hiding the view.
            cardHead.setImageResource(R.color.transparent);
            cardHead.invalidate();
        } else {
            // no target view given: clear the header's card head instead
            owner.header.getCardHead().setImageResource(R.color.transparent);
            owner.header.getCardHead().invalidate();
        }
    }

    private void showErrorDialog(final String message, final String status) {
        if (owner.getContext() != null) {
            // The dialog text joins a fixed prefix with the server message, and the last argument
            // carries the returned status.
            owner.submitRequest(decryptString(7, '\0', 147).intern(),
                    owner.getContext().getString(R.string.str_point_user_is_you_error_title),
                    owner.getContext().getString(R.string.str_point_user_is_you) + message,
                    true,
                    decryptString(7, '\0', 166).intern() + status);
        }
    }

    final void showUserError() {
        if (owner.getContext() == null) {
            return;
        }
        // A JSON parse failure gets a fixed message in place of the server's text.
        owner.submitRequest(decryptString(7, '\0', 147).intern(),
                owner.getContext().getString(R.string.str_point_user_is_you_error_title),
                owner.getContext().getString(R.string.str_point_user_is_you_error_msg),
                true,
                decryptString(12, '\u8073', 154).intern());
    }

    private static long keyLong = 332886566186021862L;
    private static char[] decodeTable = {};

    // decodes a slice of the encrypted string table
    private static String decryptString(int paramCount, char keyInt, int startAt) {
        // Each output char is the low 16 bits of index times keyLong, XOR the table entry at
        // startAt plus index, XOR keyInt. startAt plus paramCount must not exceed the table
        // length, or the read throws.
        char[] decryptChars = new char[paramCount];
        int loopCount = 0;
        while (loopCount < paramCount) {
            decryptChars[loopCount] = (char) (loopCount * keyLong
                    ^ decodeTable[startAt + loopCount]
                    ^ keyInt);
            loopCount++;
        }
        return new String(decryptChars);
    }

}
