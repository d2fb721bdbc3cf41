/*
 * Holds a resident id and account credentials plus a list of signed doctors, each a nested bean
 * with contact and unit details.
 */
package com.ixrerix.common.bean;

import java.util.List;

public class Doctor {
    public String residentId;
    public String accId;
    public String accToken;

    public List<SignDoctorBean> signDoctor;

    /**
     * The field is spelled accid here but accId in the outer class, so name-matched mapping treats
     * them as different keys.
     */
    public static class SignDoctorBean {
        public String headPortrait;
        public int gender;
        public String doctorName;
        public String accid;
        public String accToken;
        public String jobTitle;
        public String mobile;
        public String unitName;
    }
}
