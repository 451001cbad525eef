package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

/** An Epoxy view holder whose subclasses set themselves up once the item view is created. */
public abstract class BaseFragment extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {
        onViewCreated(itemView);
    }

    protected abstract void onViewCreated(View view);
}
