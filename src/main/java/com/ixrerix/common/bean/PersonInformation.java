/*
 * Holds a portrait path, a name and a gender, all as strings.
 */
package com.ixrerix.common.bean;

public class PersonInformation {
    public String headPortrait;
    public String name;
    public String gender;
}
