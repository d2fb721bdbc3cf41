package com.ixrerix.healthy.yunnan.ui.my.message.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.ARouterPath;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseAppFragment;
import com.ixrerix.healthy.yunnan.ui.my.message.notice.adapter.MyMsgNoticeAdapter;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 公告: the notices; a tap opens the notice's content.
 */
public class MyMsgNoticeFragment extends BaseAppFragment {

    private MyMsgNoticeAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_my_msg_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyMsgNoticeAdapter(null, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgNotice notice = mAdapter.getItem(position);
            ARouter.getInstance().build(ARouterPath.APP_MY_MESSAGE_NOTICE_COTENT)
                    .withString("title", notice.title)
                    .withString("content", notice.content)
                    .navigation(getActivity());
        });
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    protected void loadData() {
        App.get().getAppComponent().provideApiService().msgNoticeList().onErrorResumeNext(new ExceptionFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<List<MsgNotice>>>(getContext()) {

                    @Override
                    protected void onSucceed(Result<List<MsgNotice>> result) {
                        if (result.code == 0) {
                            mAdapter.replaceData(result.data);
                        } else {
                            ToastUtils.error(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        ToastUtils.error(Utils.getString(R.string.host_khown));
                    }
                });
    }
}
