/*
 * Pull-to-refresh list base: initView attaches the adapter and starts a load, pull-down resets
 * mCurrentPage to 1 and pull-up advances it before asking again, and handleMessage merges each
 * reply with what code 1 into the adapter. A first page replaces the rows, later pages append
 * them, and a failed later page steps the counter back.
 */
package com.dalvara.base;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvara.R;
import com.dalvara.http.ResponseResult;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    protected PullToRefreshListView mListView;
    protected BaseListAdapter<T> mAdapter;
    /**
     * true allows only pull-down refresh; false also allows pull-up paging. initView reads it, so
     * subclasses must set it before the view is created.
     */
    protected boolean isNormalList = true;
    protected int mCurrentPage = 1;

    protected abstract BaseListAdapter<T> getListAdapter();

    protected abstract void sendRequestData();

    protected int getPageSize() {
        return 10;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        initView(v);
        return v;
    }

    @Override
    public void initView(View view) {
        context = getActivity();
        mListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        mAdapter = getListAdapter();
        mListView.setMode(isNormalList ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setAdapter(mAdapter);
        sendRequestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage = 1;
        sendRequestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage++;
        sendRequestData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    List<T> list = (List<T>) result.getResult();
                    // Example with page size 10: page 1 of 10 rows clears the list and shows 10;
                    // page 2 with 2 rows appends them for 12, and when isNormalList is false, 2 <
                    // 10 turns pull-up off.
                    if (mCurrentPage == 1)
                        mAdapter.data.clear();
                    mAdapter.data.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    if (!isNormalList)
                        mListView.setMode(list.size() < getPageSize() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                } else if (mCurrentPage > 1) {
                    // Page 1 failing stays on page 1; page 3 failing goes back to 2, so the next
                    // pull-up asks for page 3 again.
                    mCurrentPage--;
                }
                // Called on both outcomes so the refresh indicator stops either way.
                mListView.onRefreshComplete();
                break;

            default:
                break;
        }
        return false;
    }
}
