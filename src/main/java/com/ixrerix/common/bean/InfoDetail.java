/*
 * Article detail with author fields, like and collect flags, counters and a comment list; the
 * outer and nested classes are both Serializable.
 */
package com.ixrerix.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class InfoDetail implements Serializable {

    public String coverPicture;
    public String publishTime;
    public String infoType;
    public String authorFansCount;
    public long authorId;
    public String authorName;
    public String authorPortraitPath;
    public boolean isAttention;
    public String authorRemark;
    public int id;
    public String title;
    public String content;
    public String remark;
    public boolean isLike;
    public boolean isCollect;
    public int commentAmount;
    public int likeAmount;
    public String contentSource;
    public List<CommentListBean> commentList;

    /**
     * This class must stay Serializable: serializing the outer object writes the comment list, and
     * any non-serializable element would throw NotSerializableException.
     */
    public static class CommentListBean implements Serializable {

        public int commentId;
        public int commentUserId;
        public String commentNickName;
        public String commentPortraitPath;
        public String commentContent;
        public String commentCreateTime;
    }
}
