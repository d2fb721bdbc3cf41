/*
 * Generic envelope holding an int code, a message string and a payload of type T.
 */
package com.ixrerix.common.bean;

public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
