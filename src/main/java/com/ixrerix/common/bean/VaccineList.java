/*
 * Maps a fastjson object whose keys are short period labels to one list per label. JSONField
 * supplies each JSON key because a Java identifier cannot begin with a digit, which is why the
 * fields carry a _$ prefix. Every nested bean has the same six fields, so fastjson fills each list
 * the same way. Only the fourteen listed keys are bound, and a key missing from the input leaves
 * its list null.
 */
package com.ixrerix.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VaccineList {


    /**
     * fastjson matches on the name attribute, not the Java field name, so renaming the field keeps
     * the binding while changing the string breaks it.
     */
    @JSONField(name = "0m")
    public List<_$0mBean> _$0m;
    @JSONField(name = "1m")
    public List<_$1mBean> _$1m;
    @JSONField(name = "2m")
    public List<_$2mBean> _$2m;
    @JSONField(name = "3m")
    public List<_$3mBean> _$3m;
    @JSONField(name = "4m")
    public List<_$4mBean> _$4m;
    @JSONField(name = "5m")
    public List<_$5mBean> _$5m;
    @JSONField(name = "6m")
    public List<_$6mBean> _$6m;
    @JSONField(name = "8m")
    public List<_$8mBean> _$8m;
    @JSONField(name = "9m")
    public List<_$9mBean> _$9m;
    @JSONField(name = "18m")
    public List<_$18mBean> _$18m;
    @JSONField(name = "2y")
    public List<_$2yBean> _$2y;
    @JSONField(name = "3y")
    public List<_$3yBean> _$3y;
    @JSONField(name = "4y")
    public List<_$4yBean> _$4y;
    @JSONField(name = "6y")
    public List<_$6yBean> _$6y;

    /**
     * This shape is shared by all fourteen nested classes, so a field added here must also be
     * added to the other thirteen for every list to carry it.
     */
    public static class _$0mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        /**
         * isFree is text rather than a boolean, so checks must compare strings, and it is null
         * when the key is absent.
         */
        public String isFree;
    }

    public static class _$1mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$2mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$3mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$4mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$5mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$6mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$8mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$9mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$18mBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$2yBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$3yBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    public static class _$4yBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

    /**
     * Last of the identical beans; it exists as a separate class only so the 6y list has its own
     * element type.
     */
    public static class _$6yBean {
        public String vaccineName;
        public String abbreviatedName;
        public int vaccineNum;
        public String time;
        public String hint;
        public String isFree;
    }

}
