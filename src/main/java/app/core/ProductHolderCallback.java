/*
 * Epoxy click listener that holds a PointNavigator and a tag, and forwards every click, with its
 * model, holder, view and position, to PointNavigator.access$3300.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;

import tw.com.galvonex.easyhami.point.model.ChtProductModel;

class ProductHolderCallback implements OnModelClickListener {
    final private PointNavigator owner;
    final private String tag;

    public ProductHolderCallback(PointNavigator owner,String tag ) {

        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(EpoxyModel epoxyModel, Object o, View view, int i) {
        // The casts mean this listener suits only ChtProductItem models with
        // ChtProductModel.ChtProductHolder holders.
        PointNavigator.access$3300(owner, tag, (ChtProductItem) epoxyModel, (ChtProductModel.ChtProductHolder) o, view, i);
    }
}
