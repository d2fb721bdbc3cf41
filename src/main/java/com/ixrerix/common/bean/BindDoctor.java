/*
 * Pairs a resident id with a resident name as two public strings.
 */
package com.ixrerix.common.bean;

public class BindDoctor {
    public String residentId;
    public String residentName;
}
