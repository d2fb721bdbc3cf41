/*
 * Vaccine description with a name, a short name, an int count and three text sections.
 */
package com.ixrerix.common.bean;

public class VaccineInfo {
    public String vaccineName;
    public String abbreviatedName;
    public int vaccineNum;
    public String intro;
    public String mattersAttention;
    public String afterNurse;
}
