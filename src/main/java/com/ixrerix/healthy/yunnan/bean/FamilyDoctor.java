/*
 * Family doctor data holder; lable starts as an empty list, not null.
 */
package com.ixrerix.healthy.yunnan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭医生Bean
 */
public class FamilyDoctor {
    public String name, job, image, address, phoneNumber;
    public List<String> lable = new ArrayList<>();
}
