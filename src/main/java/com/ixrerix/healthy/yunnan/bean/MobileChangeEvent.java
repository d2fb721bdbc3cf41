package com.ixrerix.healthy.yunnan.bean;

/**
 * 手机变动
 */
public class MobileChangeEvent {
}
