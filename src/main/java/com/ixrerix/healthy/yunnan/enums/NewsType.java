package com.ixrerix.healthy.yunnan.enums;

import com.ixrerix.common.Config;

/**
 * The news channels with the channel ids the server knows: follow, recommend and video.
 */
public enum NewsType {
    FOLLOW(-1),
    RECOMMEND(Config.recommendId),
    VIDEO(-2);

    private final int value;

    NewsType(int value) {
        this.value = value;
    }

    public int toValue() {
        return value;
    }
}
