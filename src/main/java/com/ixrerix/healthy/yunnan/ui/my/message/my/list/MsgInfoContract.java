/*
 * Pairs the presenter's two requests, first page and next page for a sender id, with the view's
 * callbacks for records, empty result, end of data, completion and failure.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import com.ixrerix.common.bean.MsgInfo;

import java.util.List;

public class MsgInfoContract {

    interface Presenter {


        void loadRecord(long senderId);

        void loadMoreData(long senderId);


    }

    interface BaseView {

        void loadRecord(List<MsgInfo> records);

        void noData();

        void noMoreData();

        void onFinsh();

        void onFailed(String msg);
    }


}
