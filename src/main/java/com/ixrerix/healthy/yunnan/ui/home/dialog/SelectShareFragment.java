/*
 * Shows a bottom sheet for one news item, which onCreateView reads back from the arguments that
 * start() sets. The two share rows pass a web link, title, remark and cover thumbnail to
 * ShareAction. The collect row, shown only when from is 0, posts a CollectEvent with the opposite
 * collect state and the row's position. Every click handler in the sheet ends by dismissing it.
 */
package com.ixrerix.healthy.yunnan.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrerix.common.bean.News;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.CollectEvent;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet to share a news item to WeChat or Moments and, from a list (from 0), to collect or
 * uncollect it: the list that holds the row (its position) sends that request when it receives
 * the CollectEvent. The detail page (from 1) has its own collect button.
 */
public class SelectShareFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys, written by start() and read back in onCreateView.
     */
    private static final String ARG_NEWS = "news";
    private static final String ARG_POSITION = "position";
    private static final String ARG_FROM = "from";

    public static void start(FragmentManager fm, News news, int position, int from) {
        SelectShareFragment fragment = new SelectShareFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_NEWS, news);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_FROM, from);
        fragment.setArguments(args);
        fragment.show(fm, "SelectShareFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_share, container, false);
        // The arguments come from start() and are kept when the system recreates the fragment.
        News news = (News) getArguments().getSerializable(ARG_NEWS);
        int position = getArguments().getInt(ARG_POSITION);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(v -> share(news, SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.ll_share_wx_circle).setOnClickListener(v -> share(news, SHARE_MEDIA.WEIXIN_CIRCLE));
        View collect = view.findViewById(R.id.ll_share_collect);
        TextView tvCollect = view.findViewById(R.id.tv_share_collect);
        // The label shows the current state, so an item that is already collected reads
        // share_collected.
        tvCollect.setText(news.isCollect ? R.string.share_collected : R.string.share_collect);
        collect.setVisibility(getArguments().getInt(ARG_FROM) == 0 ? View.VISIBLE : View.GONE);
        collect.setOnClickListener(v -> {
            // Only the wanted state goes out; the row changes when the request has succeeded.
            News wanted = new News();
            wanted.id = news.id;
            wanted.isCollect = !news.isCollect;
            // post is not sticky, so only subscribers registered at this moment receive the event.
            EventBus.getDefault().post(new CollectEvent(wanted, true, position));
            dismiss();
        });
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void share(News news, SHARE_MEDIA platform) {
        // The shared link is NetModule.testUrl plus the detail page path, with the news id as the
        // id query parameter.
        UMWeb web = new UMWeb(NetModule.testUrl + "jkcyn-api-app/infomationDesc.html?id=" + news.id);
        web.setTitle(news.title);
        web.setDescription(news.remark);
        // A fixed query string is appended to the cover picture URL to build the thumbnail.
        web.setThumb(new UMImage(getActivity(), news.coverPicture + "?imageView2/1/w/80/h/60/interlace/1"));
        new ShareAction(getActivity()).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.normal("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Every share error shows this same message, whatever its cause.
                ToastUtils.normal("未安装微信");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
        // The sheet is dismissed right after the share starts. The callbacks use only ToastUtils
        // and touch none of this fragment's views.
        dismiss();
    }
}
