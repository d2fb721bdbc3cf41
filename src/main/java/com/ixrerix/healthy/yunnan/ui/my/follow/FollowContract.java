package com.ixrerix.healthy.yunnan.ui.my.follow;

import com.ixrerix.common.bean.Attention;

import java.util.List;

public class FollowContract {

    interface BaseView {

        void loadData(List<Attention> attentions);

        void noData();

        /**
         * The author of the row at position is no longer followed.
         */
        void onCancelSuccess(int position, String id);

        void onFailed(String msg);
    }

    interface Presenter {

        void loadData();

        void userCancelAttention(int position, String id);
    }
}
