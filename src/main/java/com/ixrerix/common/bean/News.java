/*
 * Article with author fields, counters, flags and comments; both this class and its nested comment
 * bean are Serializable.
 */
package com.ixrerix.common.bean;

import java.io.Serializable;
import java.util.List;

public class News implements Serializable {

    public String authorRemark;
    /**
     * authorId is a String here but a long in InfoDetail and AuthorInfo, so copying it between
     * them needs a conversion.
     */
    public String authorId;
    public long authorFansCount;
    public String authorName;
    public String authorPortraitPath;
    public boolean isAttention;
    public String title;
    public String coverPicture;
    public long clickAmount;
    public String publishTime;
    public String infoType;
    public String contentSource;
    public long id;
    public boolean isBGXQ;
    public String responsibilityStatement;
    public String remark;
    public long commentAmount;
    public long likeAmount;
    public String content;
    public boolean isLike;
    public boolean isCollect;
    public List<CommentListBean> commentList;

    /**
     * Comment ids are boxed Long, unlike the int ids in InfoDetail's comment bean, so a missing id
     * stays null rather than 0.
     */
    public static class CommentListBean implements Serializable {

        public String commentContent;
        public String commentNickName;
        public String commentPortraitPath;
        public String commentCreateTime;
        public Long commentId;
        public Long commentUserId;


    }
}
