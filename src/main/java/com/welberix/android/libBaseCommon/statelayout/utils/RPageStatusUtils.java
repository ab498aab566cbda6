package com.welberix.android.libBaseCommon.statelayout.utils;

import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatus;

/**
 * 状态页工具
 */
public final class RPageStatusUtils {

    private RPageStatusUtils() {
    }

    /**
     * Only the non-content states get a status page: CONTENT is the bound page itself.
     *
     * @throws IllegalArgumentException for CONTENT or a value that is no {@link RPageStatus}
     */
    public static void checkAddContentStatusPage(int pageStatusType) {
        if (pageStatusType == RPageStatus.CONTENT) {
            throw new IllegalArgumentException("RPageStatus.CONTENT is the page itself and cannot be added as a status page");
        }
        if (pageStatusType < RPageStatus.LOADING || pageStatusType > RPageStatus.NOT_FOUND) {
            throw new IllegalArgumentException("Unknown RPageStatus: " + pageStatusType);
        }
    }
}
