/*
 * Fragment base with an error view: initView makes a tap on errorLayout hide it and call
 * requestData again, then starts the first request, and handleErrorResult shows the view only for
 * failed results.
 */
package com.dalvara.base;

import android.view.View;

import butterknife.InjectView;

import com.dalvara.R;
import com.dalvara.http.ResponseResult;

public abstract class BaseViewFragment extends BaseFragment {
    @InjectView(R.id.error_layout)
    protected View errorLayout;

    protected abstract void requestData();

    @Override
    public void initView(View v) {
        // errorLayout must already be injected, so ButterKnife.inject has to run before initView.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                requestData();
            }
        });
        requestData();
    }

    protected boolean handleErrorResult(ResponseResult result) {
        boolean success = handleResult(result);
        errorLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        return success;
    }
}
