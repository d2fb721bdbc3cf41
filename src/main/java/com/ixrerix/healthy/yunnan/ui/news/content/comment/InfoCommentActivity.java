package com.ixrerix.healthy.yunnan.ui.news.content.comment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

/**
 * 资讯评论
 */
@Route(path = "/app/news/info/comment/activity")
public class InfoCommentActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.info_comment_title;
    }
}
