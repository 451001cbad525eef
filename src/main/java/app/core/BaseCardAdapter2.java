package app.core;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/** An Epoxy adapter of card list models; config is its list of models, shown in order. */
public abstract class BaseCardAdapter2 extends EpoxyAdapter {

    protected final List<EpoxyModel<?>> config = models;
}
