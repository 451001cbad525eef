/*
 * Contract for group items: listSelf supplies the child values that TreeNode wraps as leaf nodes,
 * and isEnabled reports a flag.
 */
package app.core;

import java.util.List;

public interface ItemPayload<C> {

    List<C> listSelf();
    boolean isEnabled();
}
