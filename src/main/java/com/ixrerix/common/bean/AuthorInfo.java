/*
 * Author profile with a long id, a follow flag, a fan count and a list of News items that stays
 * null until assigned.
 */
package com.ixrerix.common.bean;

import java.util.List;

public class AuthorInfo {

    public long id;
    public String nickName;
    public String portraitPath;
    public boolean isAttention;
    public long fansCount;
    public String remark;
    public List<News> infos;

}
