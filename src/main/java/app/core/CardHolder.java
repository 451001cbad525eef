package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/** The view holder of a card list row: the card's image (or icon). */
public class CardHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public ImageView icon;

    public CardHolder(View itemView) {
        super(itemView);
    }
}
