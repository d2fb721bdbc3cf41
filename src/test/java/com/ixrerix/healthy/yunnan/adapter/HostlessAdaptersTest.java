/*
 * Builds each adapter from hand-made beans, hosts it in a RecyclerView or ViewPager inside a bare
 * AppCompatActivity, and checks what the bound rows show and what their taps do. host() replaces
 * the activity's content and forces a fixed-size layout, so view holders exist before row() looks
 * them up. assertShows compares pixels because every getDrawable call builds a new drawable.
 * Started screens are read back from the activity's shadow, toasts from ShadowToast and dialogs
 * from ShadowDialog.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrerix.banner.BGABanner;
import com.ixrerix.common.bean.Doctor;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.common.bean.LikeTag;
import com.ixrerix.common.bean.MyCollectRecord;
import com.ixrerix.common.bean.NewsCategory;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.Views;
import com.ixrerix.healthy.yunnan.bean.HomeCard;
import com.ixrerix.healthy.yunnan.bean.HomeIndex;
import com.ixrerix.healthy.yunnan.ui.home.jtys.change.adapter.ChangeFamilyPeopleAdapter;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsDetailActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapters that have no host screen yet, fed by the test as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class HostlessAdaptersTest {

    /**
     * Recreated before every test, so each test starts from a fresh activity with no content of
     * its own.
     */
    private AppCompatActivity activity;

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Each call replaces the activity's content view with the new list, so rows from an earlier
     * host() call are detached. The returned list is already laid out, so row() can find its
     * holders.
     */
    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Exact 1080 by 1920 measure and layout specs make RecyclerView create and bind its visible
     * rows synchronously. Without this pass, findViewHolderForAdapterPosition returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Fails with a NullPointerException when no holder is bound at that position, so only
     * positions laid out by layout() can be read.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares pixels with sameAs rather than drawable identity, since getDrawable builds a new
     * drawable on each call. Both drawables must be BitmapDrawables or the cast fails.
     */
    private void assertShows(int drawableId, View row, int imageId) {
        Bitmap expected = ((BitmapDrawable) ContextCompat.getDrawable(activity, drawableId)).getBitmap();
        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(imageId)).getDrawable()).getBitmap();
        assertTrue(expected.sameAs(shown));
    }

    private static Doctor.SignDoctorBean doctor(String jobTitle, int gender, String mobile) {
        Doctor.SignDoctorBean doctor = new Doctor.SignDoctorBean();
        doctor.doctorName = "王医生";
        doctor.jobTitle = jobTitle;
        doctor.gender = gender;
        doctor.mobile = mobile;
        return doctor;
    }

    private static FamilyPeople person(String realName, String markName, Boolean isAdd) {
        FamilyPeople person = new FamilyPeople();
        person.realName = realName;
        person.markName = markName;
        person.isAdd = isAdd;
        // The resident id is derived from the real name, so a later assertion can check that the
        // pager passes the right person's id; a null name gives "r-null".
        person.residentId = "r-" + realName;
        return person;
    }

    @Test
    public void familyRowsShowTheirRulesAndTheDoctorCanBeCalled() {
        // The first doctor has no job title and gender 1; the second has a title and gender 2 but
        // no mobile. The assertions expect the missing title shown as 无 and the gender choosing
        // the male or female picture.
        RecyclerView doctors = host(new FamilyDoctorAdapter(Arrays.asList(
                doctor(null, 1, "13900000001"), doctor("主任医师", 2, null)), activity));
        assertEquals("职位：无", text(row(doctors, 0), R.id.tv_family_doctor_zw));
        assertEquals("职位：主任医师", text(row(doctors, 1), R.id.tv_family_doctor_zw));
        assertShows(R.drawable.nanyisheng, row(doctors, 0), R.id.iv_family_doctor_image);
        assertShows(R.drawable.nvyisheng, row(doctors, 1), R.id.iv_family_doctor_image);

        // A tap on the doctor without a mobile is expected to end in a toast.
        row(doctors, 1).findViewById(R.id.ll_family_doctor_phone).performClick();
        assertEquals("该医生暂无手机号！", ShadowToast.getTextOfLatestToast());
        // CALL_PHONE is granted before tapping the doctor with a number. The tap opens a dialog
        // whose confirm text is clicked, and idling the looper lets the dial intent be started and
        // read back.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(doctors, 0).findViewById(R.id.ll_family_doctor_phone).performClick();
        assertTrue(Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系医生"));
        shadowOf(activity.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // Three rows cover the cases: an add entry with isAdd true, a name with a mark name shown
        // as name(mark), and an empty mark name shown as the bare name with the default portrait.
        RecyclerView members = host(new ChangeFamilyPeopleAdapter(Arrays.asList(
                person(null, "添加家人", true), person("张三", "父亲", null), person("李四", "", false)), activity));
        assertEquals("添加家人", text(row(members, 0), R.id.tv_change_family_people_name));
        assertShows(R.drawable.bind_user_icon, row(members, 0), R.id.iv_change_family_people);
        assertEquals("张三(父亲)", text(row(members, 1), R.id.tv_change_family_people_name));
        assertEquals("李四", text(row(members, 2), R.id.tv_change_family_people_name));
        assertShows(R.drawable.defalt_user_icon, row(members, 2), R.id.iv_change_family_people);

        RecyclerView people = host(new FamilyPeopleAdapter(Collections.singletonList(person("张三", null, null))));
        assertEquals("张三", text(row(people, 0), R.id.tv_family_people_name));
        // FamilyLabelAdapter receives its list through setData after construction, not through its
        // constructor.
        FamilyLabelAdapter labels = new FamilyLabelAdapter(activity);
        labels.setData(Arrays.asList("高血压", "糖尿病"));
        assertEquals("糖尿病", text(row(host(labels), 1), R.id.tv_family_label_name));
    }

    @Test
    public void homeBannerOpensTheEntrysPageAndCardsReportTheirPosition() {
        HomeIndex banner = new HomeIndex();
        banner.itemType = "topBanner";
        banner.itemContentList = Arrays.asList(entry("5", "video"), entry("6", "longArticle"));
        HomeIndex title = new HomeIndex();
        title.itemType = "recommended_Title";
        // One banner item and one title item give exactly two rows.
        RecyclerView home = host(new HomeAdapter(Arrays.asList(banner, title)));
        assertEquals(2, home.getAdapter().getItemCount());

        BGABanner pages = row(home, 0).findViewById(R.id.banner_main_depth);
        // The banner's pages are set from two image URLs in the same order as the entries. The
        // list is then laid out again so the banner has child views to click.
        pages.setData(Arrays.asList("http://127.0.0.1/5.png", "http://127.0.0.1/6.png"));
        layout(home);
        ((ViewGroup) pages).getChildAt(1).performClick();
        // The second page belongs to the longArticle entry with id "6", so the article screen is
        // expected to carry infoId 6 as a long. The first page, a video entry, opens the video
        // screen.
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(6L, article.getLongExtra("infoId", 0));
        ((ViewGroup) pages).getChildAt(0).performClick();
        assertEquals(NewsVideoDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HomeCardAdapter cards = new HomeCardAdapter(activity);
        cards.setData(Arrays.asList(new HomeCard("家庭医生", R.drawable.banner_defalt), new HomeCard("健康档案", R.drawable.banner_defalt)));
        List<Integer> clicked = new ArrayList<>();
        // The listener records positions so the tap on row 1's card can be checked to report
        // position 1, exactly once.
        cards.setOnRecyclerviewItemClickListener((view, position) -> clicked.add(position));
        RecyclerView cardList = host(cards);
        assertEquals("健康档案", text(row(cardList, 1), R.id.iv_home_card_name));
        row(cardList, 1).findViewById(R.id.rl_home_card).performClick();
        assertEquals(Collections.singletonList(1), clicked);
    }

    private static HomeIndex.ItemContentListBean entry(String id, String type) {
        HomeIndex.ItemContentListBean entry = new HomeIndex.ItemContentListBean();
        entry.id = id;
        entry.itemType = type;
        // Entries point at loopback image URLs that match the URLs later given to the banner.
        entry.itemBackgroundImageUrl = "http://127.0.0.1/" + id + ".png";
        return entry;
    }

    @Test
    public void selectableRowsShowTheirState() {
        LikeTag picked = new LikeTag();
        picked.setTagName("运动");
        picked.setSelect(true);
        LikeTag other = new LikeTag();
        other.setTagName("饮食");
        // Only the first tag is selected; its text is expected in default_green and the unselected
        // one in the hint colour.
        RecyclerView tags = host(new LabelAdapter(Arrays.asList(picked, other), activity));
        TextView pickedView = row(tags, 0).findViewById(R.id.tv_label_name);
        TextView otherView = row(tags, 1).findViewById(R.id.tv_label_name);
        assertEquals(ContextCompat.getColor(activity, R.color.default_green), pickedView.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.default_fontHintColor), otherView.getCurrentTextColor());

        NoInterestReason reason = new NoInterestReason();
        reason.reasonDescribe = "内容重复";
        reason.isSelect = true;
        // A default NoInterestReason is expected to leave its row unselected.
        RecyclerView reasons = host(new FitPopupAdapter(Arrays.asList(reason, new NoInterestReason())));
        assertTrue(row(reasons, 0).findViewById(R.id.tv_reason).isSelected());
        assertFalse(row(reasons, 1).findViewById(R.id.tv_reason).isSelected());

        MyCollectRecord record = new MyCollectRecord();
        record.title = "控糖指南";
        // A record with no time set is expected to show an empty time text.
        RecyclerView records = host(new NewsSearchAdapter(Collections.singletonList(record), activity));
        assertEquals("控糖指南", text(row(records, 0), R.id.tv_news_title));
        assertEquals("", text(row(records, 0), R.id.tv_news_time));
    }

    @Test
    public void pagerAdaptersTitleAndBuildTheirPages() {
        Fragment first = new Fragment();
        // Page titles come from the string array by position.
        TabFragmentPagerAdaoter tabs = new TabFragmentPagerAdaoter(activity.getSupportFragmentManager(),
                Arrays.asList(first, new Fragment()), new String[]{"关注", "推荐"});
        assertEquals("推荐", tabs.getPageTitle(1));
        assertEquals(first, tabs.getItem(5));

        NewsCategory channel = new NewsCategory();
        channel.channelName = "健康";
        Fragment second = new Fragment();
        List<Fragment> pages = new ArrayList<>(Arrays.asList(first, second));
        // The same category twice still gives one title per page, taken from channelName.
        NewsFragmentPagerAdapter channels = new NewsFragmentPagerAdapter(activity.getSupportFragmentManager(),
                pages, Arrays.asList(channel, channel));
        assertEquals("健康", channels.getPageTitle(0));
        // Once the caller reorders the pages, the first page is the fragment now first in the list.
        ViewPager pager = new ViewPager(activity);
        // The pager needs an id because the fragment manager adds page fragments into a container
        // found by that id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(channels);
        // Idling commits the pager's fragment transactions, which makes the first fragment the
        // visible page before the list is reordered.
        shadowOf(activity.getMainLooper()).idle();
        Collections.reverse(pages);
        channels.notifyDataSetChanged();
        // After the shared list is reversed and the adapter notified, the fragment now first is
        // expected to be the visible page and the former first one hidden.
        assertTrue(second.getUserVisibleHint());
        assertFalse(first.getUserVisibleHint());

        // Page titles come from each person's real name, and each page's fragment gets the
        // resident id under the argument key "id".
        TestTabFragmentPagerAdapter members = new TestTabFragmentPagerAdapter(activity.getSupportFragmentManager(),
                Arrays.asList(person("张三", null, null), person("李四", null, null)));
        assertEquals("李四", members.getPageTitle(1));
        assertEquals("r-李四", members.getItem(1).getArguments().getString("id"));
    }
}
