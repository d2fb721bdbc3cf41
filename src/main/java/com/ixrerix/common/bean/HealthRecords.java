/*
 * Health profile with scalar text fields and two nested lists, one of past-history entries and one
 * of family-history entries.
 */
package com.ixrerix.common.bean;

import java.util.List;

public class HealthRecords {

    public String headPortrait;
    public String name;
    /**
     * Age and gender are strings here, so numeric or coded comparisons need explicit parsing
     * first.
     */
    public String age;
    public String gender;
    public String bloodType;
    public String nation;
    public String genetic;
    public String allergy;
    public List<PastHistoryListBean> pastHistoryList;
    public List<FamilyHistoryListBean> familyHistoryList;

    public static class PastHistoryListBean {
        public String historyName;
        public String historyType;
        public String historyDate;
        public String historyTypeName;
    }

    public static class FamilyHistoryListBean {
        public String relationship;
        public String disease;
    }
}
