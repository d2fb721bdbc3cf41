/*
 * Drives the news search screen. At start it shows hot search terms from the presenter and recent
 * searches kept in the local database as two tag clouds. Tapping a tag, or the search button with
 * non-empty text, hides the tag panel, shows the loading overlay and asks the presenter to search.
 * The presenter answers through the BaseView callbacks, which fill the result list or show an
 * empty message. The setup order matters: injection comes first so mPresenter exists, the tag
 * adapters come next, and initData runs last, because its callback refreshes both tag clouds.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.common.util.KeyBoardUtils;
import com.ixrerix.common.util.TimeUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.bean.NewsHistorySearchRecord;
import com.ixrerix.healthy.yunnan.db.NewsHistorySearchRecordDao;
import com.ixrerix.healthy.yunnan.db.YZDJDatabase;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsDetailActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.ClearEditText;
import com.ixrerix.healthy.yunnan.view.ListViewDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 新闻搜索
 */
@Route(path = "/app/news/search/activity")
public class NewsSearchActivity extends BaseActivity implements NewsSearchContract.BaseView {

    @BindView(R.id.btn_search_left)
    ImageButton btn_search_left;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_actionbar_search)
    ClearEditText mSearch;
    @BindView(R.id.tv_search_news)
    TextView mTVSearch;
    @Inject
    NewsSearchPresenter mPresenter;
    @BindView(R.id.ll_news_search)
    LinearLayout ll_news_search;
    @BindView(R.id.ll_news_search_result)
    LinearLayout ll_news_search_result;
    @BindView(R.id.mOtherRecyclerView)
    TagFlowLayout mOtherTagFlowLayout;
    @BindView(R.id.mHistoryRecyclerView)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.ll_news_histtory_delete)
    LinearLayout ll_news_histtory_delete;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_search_nodata)
    TextView tv_search_nodata;

    /**
     * Tag adapter for the hot terms, backed by hotList.
     */
    private TagAdapter mAdapter;
    /**
     * Tag adapter for the history terms, backed by hisHotList. Both backing lists are changed in
     * place, followed by notifyDataChanged.
     */
    private TagAdapter mHisAdapter;

    private List<NewsHot> hotList = new ArrayList<>();
    private List<NewsHot> hisHotList = new ArrayList<>();
    /**
     * The same list object is given to ItemAdapter, so the search callbacks clear and refill it in
     * place rather than replacing it.
     */
    List<MultipleItem> listDatas = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted result click. It starts at 0, so the first tap
     * always passes.
     */
    private long lastClickTime = 0;
    private ItemAdapter newsAdapter;
    /**
     * The current query reused by pull-to-refresh and load-more. It is reset to "" when the search
     * box is emptied.
     */
    private String searchName;
    private NewsHistorySearchRecordDao mDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the activity component from the app component and a module that hands this
        // activity to the presenter as its view, then injects mPresenter. Every listener below
        // relies on that field.
        DaggerNewsSearchComponent.builder().appComponent(App.get().getAppComponent()).newsSearchModule(new NewsSearchModule(this)).build().inject(this);
        // mDao backs the local search history and must be set before initData, because loadHots
        // and addHistoryTab both read history through initHistoryData.
        mDao = YZDJDatabase.getInstance(this).newsHistorySearchRecordDao();
        toolbar.setNavigationOnClickListener(view -> finish());
        mAdapter = new TagAdapter<NewsHot>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, NewsHot hot) {
                View item = getLayoutInflater().inflate(R.layout.layout_news_search_tab_item, mOtherTagFlowLayout, false);
                TextView tvName = item.findViewById(R.id.tv_news_search_nama);
                ImageView ivHot = item.findViewById(R.id.iv_news_search);
                tvName.setText(hot.topSearchName);
                // A null hot flag counts as not hot, so the icon stays hidden.
                if (hot.hot != null && hot.hot) ivHot.setVisibility(View.VISIBLE);
                else ivHot.setVisibility(View.GONE);
                return item;
            }
        };
        mOtherTagFlowLayout.setAdapter(mAdapter);
        // Records the term in history before searching. Setting non-empty text here does not trip
        // the watcher's reset branch, which only runs on empty text.
        mOtherTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            searchName = hotList.get(position).topSearchName;
            addHistoryTab(searchName);
            mSearch.setText(searchName);
            mPresenter.loadSeachNews(searchName);
            return true;
        });

        mHisAdapter = new TagAdapter<NewsHot>(hisHotList) {
            @Override
            public View getView(FlowLayout parent, int position, NewsHot hot) {
                View item = getLayoutInflater().inflate(R.layout.layout_news_search_tab_item, mTagFlowLayout, false);
                TextView tvName = item.findViewById(R.id.tv_news_search_nama);
                ImageView ivHot = item.findViewById(R.id.iv_news_search);
                tvName.setText(hot.topSearchName);
                if (hot.hot != null && hot.hot) ivHot.setVisibility(View.VISIBLE);
                else ivHot.setVisibility(View.GONE);
                return item;
            }
        };
        mTagFlowLayout.setAdapter(mHisAdapter);
        // Runs the same search for a past term, but only fills the box and queries; it does not
        // touch the stored history.
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            searchName = hisHotList.get(position).topSearchName;
            mSearch.setText(searchName);
            mPresenter.loadSeachNews(searchName);
            return true;
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));
        newsAdapter = new ItemAdapter(listDatas);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // Ignores any tap that comes within Config.MIN_CLICK_DELAY_TIME ms of the last
                // accepted one, so a double tap opens a single detail screen.
                if (currentTimeMillis - lastClickTime > Config.MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTimeMillis;
                    String infoType = listDatas.get(position).getContent().infoType;
                    // Only "longArticle" and "video" items open a detail screen, passing the item
                    // id as "infoId". Other types do nothing, though the tap still counts toward
                    // the delay.
                    if ("longArticle".equals(infoType)) {
                        Intent intent = new Intent();
                        intent.putExtra("infoId", listDatas.get(position).getContent().id);
                        intent.setClass(NewsSearchActivity.this, NewsDetailActivity.class);
                        startActivity(intent);
                    } else if ("video".equals(infoType)) {
                        Intent intent = new Intent();
                        intent.putExtra("infoId", listDatas.get(position).getContent().id);
                        intent.setClass(NewsSearchActivity.this, NewsVideoDetailActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
        mRecyclerView.setAdapter(newsAdapter);


        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box, whether by typing or by the clear control, returns to the tag
                // panel. It also turns off refresh and load-more, so an empty searchName is never
                // sent to the presenter from those gestures.
                if (TextUtils.isEmpty(s.toString())) {
                    searchName = "";
                    ll_news_search.setVisibility(View.VISIBLE);
                    ll_news_search_result.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                    mRefreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        initData();

        // Pull-to-refresh reruns the current query from the start, and load-more asks for the next
        // page of the same query.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadSeachNews(searchName));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData(searchName));

        // Both gestures stay off until search() turns them on after a typed query.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    private void addHistoryTab(String name) {
        // When the DAO already has a record for this name, only its time is updated, so repeating
        // a term does not store a second row. Either branch then reloads the history tags.
        NewsHistorySearchRecord history = mDao.first(name);
        if (history != null) {
            history.setAddTime(TimeUtils.getNowString());
            mDao.modifyNewsHistorySearchRecord(history);
        } else {
            history = new NewsHistorySearchRecord();
            // The new id is a random UUID with its hyphens removed, which gives 32 hex characters.
            history.setId(UUID.randomUUID().toString().replace("-", ""));
            history.setName(name);
            history.setAddTime(TimeUtils.getNowString());
            mDao.addNewsHistorySearchRecord(history);
        }
        initHistoryData();
    }

    /**
     * Shows the loading overlay until the presenter's loadHots callback hides it.
     */
    private void initData() {
        rl_load_data.setVisibility(View.VISIBLE);
        mPresenter.loadHots();
    }

    @Override
    public void loadHots(List<NewsHot> newsHots) {
        // A null result keeps the previous hot tags. History is still reloaded and the overlay is
        // still hidden in both cases.
        if (newsHots != null) {
            hotList.clear();
            hotList.addAll(newsHots);
            mAdapter.notifyDataChanged();
        }
        initHistoryData();
        rl_load_data.setVisibility(View.GONE);
    }

    @Override
    public void loadSeachNews(List<MultipleItem> listDatas) {
        // The parameter shadows the field. The field list is cleared, then the new results are
        // appended and the adapter is refreshed.
        this.listDatas.clear();
        ll_news_search_result.setVisibility(View.VISIBLE);
        tv_search_nodata.setVisibility(View.GONE);
        // Hides the overlay and tag panel and ends any running refresh or load-more animation
        // before the list is redrawn.
        setSearchResult();
        this.listDatas.addAll(listDatas);
        newsAdapter.replaceData(this.listDatas);
    }

    @Override
    public void onFinsh() {
        setSearchResult();
    }

    @Override
    public void noData(String msg) {
        // Empties the shown results and shows the presenter's message in the result area in their
        // place.
        listDatas.clear();
        newsAdapter.replaceData(listDatas);
        ll_news_search_result.setVisibility(View.VISIBLE);
        tv_search_nodata.setVisibility(View.VISIBLE);
        tv_search_nodata.setText(msg);
    }

    @Override
    public void onFaild(String msg) {
        // Only shows a toast; no panel or list state is changed here.
        ToastUtils.error(msg);
    }

    @Override
    public void noMoreData() {
        setSearchResult();
    }

    /**
     * Shared end step for results, onFinsh and noMoreData, so both refresh and load-more
     * indicators stop whichever one was running.
     */
    private void setSearchResult() {
        rl_load_data.setVisibility(View.GONE);
        ll_news_search.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 加载LocalHistoryTab
     */
    private void initHistoryData() {
        hisHotList.clear();
        // Each record returned by list(0, 9) becomes a tag with id 0 and hot false, so history
        // tags never show the hot icon. The adapter is notified even when nothing is returned,
        // which clears any stale tags.
        List<NewsHistorySearchRecord> records = mDao.list(0, 9);
        if (records != null && records.size() > 0) {
            for (NewsHistorySearchRecord record : records) {
                NewsHot tag = new NewsHot();
                tag.id = 0L;
                tag.hot = false;
                tag.topSearchName = record.getName();
                hisHotList.add(tag);
            }
        }
        mHisAdapter.notifyDataChanged();
    }

    @OnClick(R.id.tv_search_news)
    public void search() {
        // The text is trimmed first, so input made only of spaces counts as empty and produces the
        // toast instead of a search.
        String name = mSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            KeyBoardUtils.closeKeybord(mSearch, this);
            searchName = name;
            addHistoryTab(name);
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            mPresenter.loadSeachNews(name);
            initHistoryData();
            // Only a typed search turns on refresh and load-more for the results.
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
        } else ToastUtils.normal("搜索内容不能为空");
    }

    @OnClick(R.id.ll_news_histtory_delete)
    public void deleteHistory() {
        // Deletes every stored record, but only when history tags are showing; otherwise it shows
        // a toast.
        if (hisHotList.size() > 0) {
            mDao.deleteAll();
            hisHotList.clear();
            mHisAdapter.notifyDataChanged();
        } else ToastUtils.normal("历史搜索信息为空");
    }

    @OnClick(R.id.btn_search_left)
    public void back() {
        finish();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_search;
    }
}
