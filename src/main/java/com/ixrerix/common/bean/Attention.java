/*
 * Plain holder for an id, nickname, remark and portrait path, where the id is text, not a number.
 */
package com.ixrerix.common.bean;

public class Attention {

    public String id;
    public String nickName;
    public String remark;
    public String portraitPath;

}
