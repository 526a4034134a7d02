/*
 * Lists the current user's income records in a list fragment. sendRequestData posts the stored
 * user's id to the account list endpoint, and the base list class fills a ComeinListAdapter from
 * the result. newInstance and onCreate carry a cid through the fragment arguments. Item clicks are
 * accepted but do nothing.
 */
package com.dalvara.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.dalvara.adapter.ComeinListAdapter;
import com.dalvara.base.BaseListFragment;
import com.dalvara.bean.InCome;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.http.ResponseResult;
import com.dalvara.http.UrlPath;
import com.dalvara.view.PicCarouselView;

import java.util.List;

public class IncomeListFragment extends BaseListFragment<InCome> {

    String cid;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListener uses mListView, so it is called only after the base onViewCreated has run.
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment arguments survive recreation, so reading cid here restores it even when the
        // system rebuilds the fragment without newInstance.
        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey("cid")) {
                cid = args.getString("cid");
            }

        }
    }

    public static IncomeListFragment newInstance(String cid) {
        IncomeListFragment incomeListFragment = new IncomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        incomeListFragment.setArguments(bundle);
        return incomeListFragment;
    }

    @Override
    protected ComeinListAdapter getListAdapter() {
        isNormalList = false;
        return new ComeinListAdapter();
    }

    @Override
    public void setListener() {
        //listview 点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // A 5 px gap between rows, thinner than the 20 px used by the task list.
        mListView.getRefreshableView().setDividerHeight(5);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 发送获取收入列表请求
     */
    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // The uid is read from the saved user info each time the list requests data. The 1 and the
        // TypeToken describe the reply as a List of InCome.
        paramMap.put("uid", UserInfoDao.instance(context).getUserInfoFromStr().getId());
        requestPost(UrlPath.HTTP_ACCOUNTLIST,
                1, new TypeToken<ResponseResult<List<InCome>>>() {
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
