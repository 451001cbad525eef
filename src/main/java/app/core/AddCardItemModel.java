/*
 * Epoxy model for one add-card item: setters store a title, an image resource id, a click listener
 * and a flag for the add icon, and bind casts the view it receives to AddCardFragmentItemView and
 * hands it to bindItemView, which pushes those fields into the view and keeps a reference to it.
 * Two static counters, shared by every instance, are rewritten modulo 128 in the setters and bind
 * paths, so their values depend on the order of calls across all models.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_item_view.AddCardFragmentItemView;

public abstract class AddCardItemModel extends EpoxyModel {
    String title;
    int cardImage;
    View.OnClickListener clickListener;
    /**
     * Defaults to true, so the add icon is shown unless setAddImageVisible(false) is called before
     * binding.
     */
    boolean addImageVisible = true;
    private AddCardFragmentItemView itemView;
    @Override
    public void bind(Object c) {
        // Counter step: from the initial rotationNext of 1 this gives (1 + 115) % 128 = 116.
        rotationIndex = (rotationNext + 115) % 128;
        AddCardFragmentItemView itemView = (AddCardFragmentItemView) c;
        bindItemView(itemView);
        rotationIndex = (rotationNext + 51) % 128;
    }

    public void bindItemView(AddCardFragmentItemView itemView) {
        rotationNext = (rotationIndex + 45) % 128;
        this.itemView = itemView;
        itemView.setTitle(title);
        int rotationConstant = rotationIndex + 95;
        rotationNext = rotationConstant % 128;
        View.OnClickListener listener;
        if (rotationConstant % 2 != 0) {
            itemView.setCardImage(cardImage);
            listener = clickListener;
        } else {
            itemView.setCardImage(cardImage);
            listener = clickListener;
            int j = 57 / 0;
        }
        // The listener chosen above is applied only after title and image, and the add-icon flag
        // is applied last.
        rotationNext = (rotationIndex + 9) % 128;
        itemView.setOnClickListener(listener);
        itemView.setCardItemAddImageViewVisible(addImageVisible);
        rotationNext = (rotationIndex + 113) % 128;
    }

    public void setTitle(String title) {
        rotationNext = (rotationIndex + 111) % 128;
        this.title = title;
        rotationNext = (rotationIndex + 77) % 128;
    }

    public void setCardImage(int cardImage) {
        int rotationConstant = ((rotationIndex + 100) - 1) % 128;

        rotationNext = rotationConstant;
        switch (rotationConstant % 2 == 0 ? 'Y' : '@') {
            case '@':
                this.cardImage = cardImage;
                break;
            default:
                this.cardImage = cardImage;
                int[] array = null;
                int j = array.length;
                break;
        }
        rotationNext = (rotationIndex + 67) % 128;
    }

    public void setAddImageVisible(boolean addImageVisible) {
        int rotationConstant = rotationIndex + 33;
        rotationNext = rotationConstant % 128;
        this.addImageVisible = addImageVisible;
        if (rotationConstant % 2 == 0) {
            ((AddCardItemModel) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Counters stepped on every call; some parities end in a deliberate crash
    private static int rotationIndex = 0;
    private static int rotationNext = 0 + 1;
}
