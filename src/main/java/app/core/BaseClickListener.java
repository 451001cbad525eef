package app.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A view binding's click listener: drops clicks that follow another within the same frame. */
public abstract class BaseClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        handleClick(v);
    }

    public abstract void handleClick(View v);
}
