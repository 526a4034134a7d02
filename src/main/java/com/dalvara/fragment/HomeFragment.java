/*
 * Shows a tab bar of task categories over a pager. requestData asks the server for the category
 * list. handleMessage case 1 copies a successful result into titleList and calls initDataNew,
 * which styles the tab strip, attaches a CategoryPagerAdapter over that same list and keeps the
 * selected tab's text highlighted as pages change. Each page is a MasterListFragment built from a
 * category's class id. The views are bound by ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.dalvara.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.dalvara.R;
import com.dalvara.base.BaseViewFragment;
import com.dalvara.bean.Category;
import com.dalvara.http.ResponseResult;
import com.dalvara.http.UrlPath;
import com.dalvara.utils.LogUtil;
import com.dalvara.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Fragment
 *
 */
public class HomeFragment extends BaseViewFragment {

    private static final int COUNT = 30;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip pageTab;

    @InjectView(R.id.viewpage_content_layout)
    LinearLayout viewpageContentLayout;

    /**
     * Shared with CategoryPagerAdapter by reference, so refilling it in handleMessage changes what
     * the adapter reports.
     */
    List<Category> titleList;

    @InjectView(R.id.pager)
    ViewPager viewPager;

    CategoryPagerAdapter categoryPagerAdapter;
    private String day = "";

    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pagetab, container, false);
        context = getActivity();
        // Binds pageTab, viewPager and viewpageContentLayout through the generated injector, so it
        // must come before anything that touches those fields.
        ButterKnife.inject(this, v);
        initView(v);
        setListener();
        return v;
    }

    /**
     * Runs after each successful category response and builds a new adapter over titleList, so a
     * second call replaces the pages with the refreshed list.
     */
    private void initDataNew() {
        //初始化tabStrip
        pageTab.setShouldExpand(false);
        pageTab.setShowDivider(false);
        pageTab.setTabPaddingLeftRight(50);
        pageTab.setDividerColor(0x1A000000);
        pageTab.setIndicatorColorResource(R.color.blue);
        pageTab.setScrollOffset(300);
        pageTab.setTabBackground(0);
        //初始化详情页
        categoryPagerAdapter = new CategoryPagerAdapter(
                getChildFragmentManager(), titleList);
        viewPager.setAdapter(categoryPagerAdapter);
        pageTab.setViewPager(viewPager);
        // Highlights the first tab at once; later changes arrive only through onPageSelected
        // below.
        changeTabTextColor(0);

        // The listener is set on the tab strip rather than on the pager; only selection is used,
        // to move the highlight.
        pageTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Restyles one tab per entry in titleList: every tab gets 14 sp text and 30 px side padding,
     * the tab at selectIndex turns blue, and the rest turn grey with no background. For example,
     * with three tabs and selectIndex 1, tab 1 is blue and tabs 0 and 2 are grey.
     */
    public void changeTabTextColor(int selectIndex) {
        TextView tv;
        for (int i = 0; i < titleList.size(); i++) {
            if (pageTab.tabsContainer.getChildAt(i) instanceof TextView && i == selectIndex) {
                tv = ((TextView) pageTab.tabsContainer.getChildAt(i));
                tv.setTextSize(14);
                tv.setPadding(30, 0, 30, 0);
                tv.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tv = ((TextView) pageTab.tabsContainer.getChildAt(i));
                tv.setTextSize(14);
                tv.setPadding(30, 0, 30, 0);
                tv.setTextColor(getResources().getColor(R.color.black_8b));
                tv.setBackgroundResource(0);
            }
        }
    }

    @Override
    public void initView(View v) {
        // Created before the base initView, so the list exists by the time a response or a tab
        // update reads it.
        titleList = new ArrayList<Category>();
        super.initView(v);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * 具体数据
     */
    @Override
    protected void requestData() {
        LogUtil.e("发起请求", "he");
        // The category list is requested with an empty parameter set. The 1 is the what value
        // handled in handleMessage case 1, and the TypeToken gives the result type that
        // handleMessage casts back to a List of Category.
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_GETCATEGORYLIST, 1, new TypeToken<ResponseResult<List<Category>>>() {
        }.getType(), "list");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views through the generated reset, so the fragment holds none of the
        // destroyed view tree.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult responseResult = (ResponseResult) msg.obj;
                // Only a result that handleErrorResult accepts replaces the tabs; otherwise the
                // current list and pages stay as they are.
                if (handleErrorResult(responseResult)) {
                    List<Category> list = (List<Category>) responseResult.getResult();
                    // Clearing and refilling keeps the same list object the adapter holds, instead
                    // of swapping references.
                    titleList.clear();
                    titleList.addAll(list);
                    initDataNew();
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Pager adapter over the shared category list. FragmentStatePagerAdapter keeps only nearby
     * page fragments alive and saves the state of the rest, so a page may be rebuilt later through
     * getItem.
     */
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        private List<Category> mTitle;

        public CategoryPagerAdapter(FragmentManager fm, List<Category> titles) {
            super(fm);
            mTitle = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab label read from the category name; position must be below getCount, which is the
            // list size.
            return mTitle.get(position).getName();
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a MasterListFragment, the task list, for the category's class id.
            return MasterListFragment.newInstance(mTitle.get(position).getClass_id());
        }
    }

}
