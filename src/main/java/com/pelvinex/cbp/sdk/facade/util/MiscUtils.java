package com.pelvinex.cbp.sdk.facade.util;

import java.util.List;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static boolean isNotEmptyList(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
