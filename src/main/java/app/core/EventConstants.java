package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The sliding panel of the card detail screens (bound as slidingLayout): the library's
 * SlidingUpPanelLayout under the names the screens and PanelController use.
 */
public class EventConstants extends SlidingUpPanelLayout {

    /** The panel states under the names the screens use. */
    public static final class Mode {
        public static final PanelState EXPANDED = PanelState.EXPANDED;
        public static final PanelState COLLAPSED = PanelState.COLLAPSED;
        public static final PanelState HIDDEN = PanelState.HIDDEN;
        /** A hidden panel is shown by letting it peek again, that is collapsed. */
        public static final PanelState SHOWN = PanelState.COLLAPSED;

        private Mode() {
        }
    }

    /** Told when the panel moves from one state to another. */
    public interface PanelStateListener {
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final Map<PanelStateListener, PanelSlideListener> listeners = new HashMap<>();

    public EventConstants(Context context) {
        super(context);
    }

    public EventConstants(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventConstants(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanelState getMode() {
        return getPanelState();
    }

    public void setPanelListener(final PanelStateListener listener) {
        PanelSlideListener slideListener = new SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                listener.onPanelStateChanged(panel, previousState, newState);
            }
        };
        listeners.put(listener, slideListener);
        addPanelSlideListener(slideListener);
    }

    public void removePanelListener(PanelStateListener listener) {
        PanelSlideListener slideListener = listeners.remove(listener);
        if (slideListener != null) {
            removePanelSlideListener(slideListener);
        }
    }
}
