package app.core;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import tw.com.galvonex.easyhami.point.model.ChtProductModel;

/** A CHT product row: its name, its icon (a drawable id) and what a click on it does. */
public class ChtProductItem extends ChtProductModel {

    public ChtProductItem withName(String name) {
        this.name = name;
        return this;
    }

    public ChtProductItem withId(int id) {
        this.id = id;
        return this;
    }

    public ChtProductItem bindTo(OnModelClickListener<ChtProductItem, ChtProductHolder> listener) {
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
