/*
 * Base for fragments that talk to the server: requests send paramMap through one client shared by
 * every instance, each reply becomes a ResponseResult, and that result reaches the subclass's
 * handleMessage tagged with the caller's what code. A network failure becomes a code-0 result with
 * an error message, so success and failure arrive on one path, and any open progress dialog is
 * closed first.
 */
package com.dalvara.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dalvara.http.JsonParseUtils;
import com.dalvara.http.ResponseResult;
import com.dalvara.utils.ToastUtil;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, Handler.Callback {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    protected Context context;
    /**
     * Read when a request is sent, so subclasses must fill it before calling requestGet or
     * requestPost.
     */
    protected RequestParams paramMap;
    private ProgressDialog dialog;

    public abstract void initView(View view);

    public abstract void setListener();

    protected void requestGet(String url, int what, Type type, String key) {
        client.get(url, paramMap, responseHandler(what, type, key));
    }

    protected void requestPost(String url, int what, Type type, String key) {
        client.post(url, paramMap, responseHandler(what, type, key));
    }

    private TextHttpResponseHandler responseHandler(final int what, final Type type, final String key) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // JsonParseUtils.parse copies the value under key into the result field before
                // Gson builds type, so type must describe a ResponseResult of the expected
                // payload.
                reply(what, JsonParseUtils.parse(responseString, type, key));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                reply(what, new ResponseResult(0, "网络连接失败，请稍后重试"));
            }
        };
    }

    private void reply(int what, ResponseResult result) {
        if (dialog != null)
            dialog.dismiss();
        // handleMessage is called directly rather than posted through a Handler, so it runs on the
        // thread the response callbacks use.
        handleMessage(Message.obtain(null, what, result));
    }

    protected boolean handleResult(ResponseResult result) {
        if (result.isSuccess())
            return true;
        ToastUtil.show(context, result.getMsg());
        return false;
    }

    protected void showDialog(String message) {
        dialog = ProgressDialog.show(context, null, message);
    }

    protected String getTextValue(EditText editText) {
        return editText.getText().toString().trim();
    }
}
