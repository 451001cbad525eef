/*
 * Controls a sliding-up panel. setUpPanel installs a tap-on-fade handler that collapses the panel
 * and a single state listener, then sets the panel height from the screen height, the action bar
 * height and a peek height. The listener runs PanelCollapsedAction and passes collapsed and
 * expanded states on to an optional PanelCallback, which is set through setPanelCallback.
 * tryCollapse and applyPanelState change the state through the panel. releasePanel undoes
 * setUpPanel by dropping the callback and both listeners, after which setUpPanel can register
 * fresh ones.
 */
package app.core;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.core.EventConstants.PanelStateListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 面板控制器
 * 负责滑动面板各种状态逻辑统一管理
 */
public class PanelController {

    /**
     * Used only to resolve the action bar theme attribute and to read display metrics for the
     * pixel conversions.
     */
    private final Activity activity;
    /**
     * Every state change, listener registration and height update goes through this object, and
     * tryCollapse also reads the current state from it.
     */
    private final EventConstants panel;
    // 轮转计数器,每次方法调用时更新,特定奇偶值下会抛出异常
    static int guardIndex = 0;
    /**
     * Both counters are static, so every PanelController instance shares and advances the same
     * pair, and the modulo keeps each value within 0 to 127.
     */
    static int guardSeed = 1;
    // 面板状态监听器使用的计数器
    private static int listenerGuardIndex = 0;
    private static int listenerGuardSeed = 1;
    /**
     * Created once by setUpPanel and cleared by releasePanel, so the field holds the listener that
     * can later be removed.
     */
    private PanelStateListener panelListener;
    /**
     * May be null at any time; the listener checks it before each notification, and releasePanel
     * resets it.
     */
    PanelCallback callback;

    public PanelController(Activity activity, EventConstants panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /**
     * Sets any requested state without checking the current one; tryCollapse uses it after its own
     * state check.
     */
    public void applyPanelState(PanelState state) {
        int step = guardIndex + 83;
        guardSeed = step % 128;
        panel.setPanelState(state);
        int next = guardSeed + 52 - 1;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
    }

    /**
     * Unlike tryCollapse, this collapses the panel whatever its current state is.
     */
    final void onCollapseClick(View v) {
        int step = guardSeed + 38 - 1;
        guardIndex = step % 128;
        panel.setPanelState(PanelState.COLLAPSED);
        int next = guardIndex + 50 - 1;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            ((PanelController) null).hashCode();
        }
    }

    /**
     * 构造初始化面板
     */
    public void setUpPanel() {
        // Tapping the faded area collapses the panel.
        panel.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCollapseClick(v);
            }
        });
        int index = guardIndex;
        int step = (index ^ 29) + ((index & 29) << 1);
        guardSeed = step % 128;
        // Because of this guard, calling setUpPanel again does not add a second state listener,
        // although the fade click listener is replaced each time.
        if (panelListener == null) {
            panelListener = new PanelStateListener() {
                @Override
                public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                    int seed = listenerGuardSeed;
                    int first = ((seed | 99) << 1) - (seed ^ 99);
                    listenerGuardIndex = first % 128;
                    if (first % 2 != 0) {
                        int trap = 74 / 0;
                    }
                    // PanelCollapsedAction runs before the callback null check, so it runs even
                    // when no callback has been set.
                    if (PanelState.COLLAPSED == newState) {
                        new PanelCollapsedAction().perform();
                        int current = listenerGuardIndex;
                        int second = ((current | 103) << 1) - (current ^ 103);
                        listenerGuardSeed = second % 128;
                        if (second % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (callback == null) {
                            return;
                        }
                        int third = listenerGuardIndex + 34 - 1;
                        listenerGuardSeed = third % 128;
                        callback.onPanelCollapsed();
                        int last = listenerGuardSeed;
                        int fourth = (last ^ 65) + ((last & 65) << 1);
                        listenerGuardIndex = fourth % 128;
                        return;
                    }
                    // Only EXPANDED and COLLAPSED produce callbacks; any other new state passes
                    // through with no notification.
                    if (PanelState.EXPANDED == newState) {
                        int second = listenerGuardSeed + 1;
                        listenerGuardIndex = second % 128;
                        if (second % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (callback == null) {
                            return;
                        }
                        callback.onPanelExpanded();
                    }
                }
            };
            int afterCreate = guardSeed + 55;
            guardIndex = afterCreate % 128;
            panel.setPanelListener(panelListener);
            int seed = guardSeed;
            int afterRegister = (seed & 91) + (seed | 91);
            guardIndex = afterRegister % 128;
        }
        int halfScreen = ScreenUtils.getScreenHeight() / 2;
        int actionBarSize = getActionBarSize();
        // Since (a | b) + (a & b) equals a + b, this is halfScreen minus actionBarSize; for
        // example, 960 - 168 = 792.
        int available = (halfScreen | -(actionBarSize)) + (-(actionBarSize) & halfScreen);
        int seed = guardSeed;
        int beforePeek = (seed ^ 45) + ((seed & 45) << 1);
        guardIndex = beforePeek % 128;
        int peekHeight = getPeekHeightPx();
        // Since 2 * (x | y) - (x ^ y) equals x + y, the height is available minus peekHeight; with
        // 792 and 66 this gives 726 px.
        panel.setPanelHeight(((-peekHeight | available) << 1) - (available ^ -peekHeight));
        int lastSeed = guardSeed;
        int afterHeight = (lastSeed ^ 73) + ((lastSeed & 73) << 1);
        guardIndex = afterHeight % 128;
        if (afterHeight % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 获取ActionBar高度,解析失败时默认120px
     *
     * @return int
     */
    private int getActionBarSize() {
        TypedValue tv = new TypedValue();
        int size = 120;
        Activity host = activity;
        int seed = guardSeed;
        int step = (seed ^ 61) + ((seed & 61) << 1);
        guardIndex = step % 128;
        // The final true resolves theme references. When the attribute is not found, size keeps
        // its default.
        if (host.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int index = guardIndex;
            int next = (index & 53) + (index | 53);
            guardSeed = next % 128;
            int data = tv.data;
            DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
            if (next % 2 == 0) {
                ((PanelController) null).hashCode();
            }
            // tv.data holds a packed dimension that is scaled by the display metrics; a 56 dp
            // value at density 3.0 becomes 168 px.
            size = TypedValue.complexToDimensionPixelSize(data, displayMetrics);
        }
        int last = guardIndex + 19;
        guardSeed = last % 128;
        return size;
    }

    /**
     * 以dp为单位转换px,即屏幕分辨率为基础
     *
     * @return int
     */
    private int getPeekHeightPx() {
        int step = guardSeed + 122 - 1;
        guardIndex = step % 128;
        DisplayMetrics displaymetrics = this.activity.getResources().getDisplayMetrics();
        if (step % 2 != 0) {
            ((PanelController) null).hashCode();
        }
        int seed = guardSeed;
        int next = (seed & 27) + (seed | 27);
        guardIndex = next % 128;
        if (next % 2 != 0) {
            return (int) Math.ceil(25.0f + displaymetrics.density);
        }
        // Converts 25 dp to pixels and rounds up; at density 2.625 this is 65.625, which becomes
        // 66 px.
        return (int) Math.ceil(25.0f * displaymetrics.density);
    }

    /**
     * The callback is cleared first, so no panel event reaches it after release begins. The state
     * listener is removed only if setUpPanel registered one.
     */
    public void releasePanel() {
        int index = guardIndex;
        int step = (index & 23) + (index | 23);
        guardSeed = step % 128;
        callback = null;
        panel.setFadeOnClickListener(null);
        if (panelListener != null) {
            int seed = guardSeed;
            int beforeRemove = (seed & 9) + (seed | 9);
            guardIndex = beforeRemove % 128;
            panel.removePanelListener(panelListener);
            panelListener = null;
            int afterRemove = guardSeed + 125;
            guardIndex = afterRemove % 128;
        }
        int last = guardIndex + 97;
        guardSeed = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns true only when this call issued a collapse. A null panel returns false.
     */
    public boolean tryCollapse() {
        int step = guardSeed + 88 - 1;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (panel == null) {
            return false;
        }
        int seed = guardSeed;
        int next = (seed ^ 71) + ((seed & 71) << 1);
        guardIndex = next % 128;
        // Only the expanded and anchored states are collapsed. Any other state returns false and leaves
        // the panel untouched.
        if (panel.getPanelState() != PanelState.EXPANDED) {
            int third = guardIndex + 48 - 1;
            guardSeed = third % 128;
            if (panel.getPanelState() != PanelState.ANCHORED) {
                return false;
            }
        }
        // Uses applyPanelState, so the collapse follows the same path as any other external state
        // request.
        applyPanelState(PanelState.COLLAPSED);
        int lastSeed = guardSeed;
        int last = (lastSeed & 43) + (lastSeed | 43);
        guardIndex = last % 128;
        return true;
    }

    /**
     * Replaces any earlier callback. Passing null stops notifications without removing the state
     * listener.
     */
    public void setPanelCallback(PanelCallback callback) {
        int step = guardIndex + 19;
        guardSeed = step % 128;
        this.callback = callback;
        int next = guardSeed + 45;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * onPanelExpanded is called on EXPANDED. onPanelCollapsed is called on COLLAPSED, after
     * PanelCollapsedAction has run.
     */
    public interface PanelCallback {
        void onPanelExpanded();

        void onPanelCollapsed();
    }
}
