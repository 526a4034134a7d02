/*
 * Pages through the task list for one category and opens a task's detail page when a row is
 * tapped. HomeFragment creates one fragment per category through newInstance, which stores the
 * class id as cid in the arguments; onCreate reads it back. sendRequestData posts the current
 * page, the page size and the stored user id, and the base list class fills a TaskListAdapter from
 * the result. A tap passes the TaskInfo and a detail URL to WebViewDetail.
 */
package com.dalvara.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.dalvara.activity.WebViewDetail;
import com.dalvara.adapter.TaskListAdapter;
import com.dalvara.base.BaseListFragment;
import com.dalvara.bean.TaskInfo;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.http.ResponseResult;
import com.dalvara.http.UrlPath;
import com.dalvara.utils.ActivityManager;
import com.dalvara.view.PicCarouselView;

import java.util.List;

public class MasterListFragment extends BaseListFragment<TaskInfo> {

    String cid;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after the base onViewCreated, because setListener needs mListView.
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey("cid")) {
                cid = args.getString("cid");
            }

        }
    }

    public static MasterListFragment newInstance(String cid) {
        MasterListFragment masterListFragment = new MasterListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        masterListFragment.setArguments(bundle);
        return masterListFragment;
    }

    @Override
    protected TaskListAdapter getListAdapter() {
        isNormalList = false;
        return new TaskListAdapter();
    }

    @Override
    public void setListener() {
        //listview 点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), WebViewDetail.class);
                // The row position indexes straight into the adapter, so the TaskInfo sent is the
                // one shown in that row.
                intent.putExtra("taskInfo", mAdapter.getItem(position));
                // The URL joins the server address, then the task's aurl, then a fixed key and
                // vcode path suffix.
                intent.putExtra("urlpath", UrlPath.SERVER_ADDR_NEW_IP + mAdapter.getItem(position).getAurl() + "/key/YOUR_KEY/vcode/YOUR_VCODE");
                ActivityManager.getManager().goTo(getActivity(), intent);
            }
        });
        // A 20 px gap between task rows.
        mListView.getRefreshableView().setDividerHeight(20);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 发送获取任务列表请求
     */
    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // p and pSize come from the base list's paging state, so each call fetches whichever page
        // mCurrentPage holds at that moment.
        paramMap.put("p", mCurrentPage);
        paramMap.put("pSize", getPageSize());
        paramMap.put("uid", "");
        paramMap.put("uid", UserInfoDao.instance(context).getUserInfoFromStr().getId());
        requestPost(UrlPath.HTTP_GETTASKLIST,
                1, new TypeToken<ResponseResult<List<TaskInfo>>>() {
                }.getType(),
                "list");

    }

    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        @Override
        public void click(int position) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
