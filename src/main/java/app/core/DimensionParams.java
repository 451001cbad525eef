/*
 * Holds custom dimension values keyed by integer index, renders them through ParamsBase.format
 * under string keys, and can merge them into another instance.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom dimension values, keyed by their index.
 */
public final class DimensionParams extends ParamsBase {

   private Map<Integer, String> dimensions;

   public DimensionParams() {
        dimensions = new HashMap<>(4);
    }

    @Override
    public final String toString() {
        Map<String, Object> temp = new HashMap<>();

        for (Map.Entry entry : dimensions.entrySet()) {
            String index = String.valueOf(entry.getKey());

            // Index 3 becomes the key dimension3; the keys are rebuilt on each call, and the
            // stored map keeps its Integer keys.
            temp.put("dimension".concat(index), entry.getValue());
        }

        return format(temp);
    }

    public final Map<Integer, String> getDimensions() {
        return Collections.unmodifiableMap(dimensions);
    }

   @Override
   public final void copyInto(final ParamsBase paramsBase) {
        // The target must be a DimensionParams or the cast throws ClassCastException; entries in
        // the target with the same index are overwritten and its other entries are kept.
        final DimensionParams dimensionParams = (DimensionParams) paramsBase;

        dimensionParams.dimensions.putAll(dimensions);
    }

}
