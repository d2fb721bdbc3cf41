/*
 * One scanned ID card field held as a serializable key and value pair.
 */
package com.ixrerix.healthy.yunnan.bean;

import java.io.Serializable;

/**
 * 家庭档案-身份信息-身份证扫描,相关字段
 */
public class IDCard implements Serializable {
    public String key, value;

    public IDCard(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
