/*
 * Registers a new account by phone number. Tapping vcodeTv checks the number and posts it to
 * request an SMS code as what 1, and a success starts the button's countdown. Tapping nextBtn
 * validates the form and posts the username, password and code as what 3. On a successful
 * registration the user's token and JSON are saved, and the complete-info page is opened for
 * result code 1; onActivityResult then sends an OK return to HomeActivity. checkVcode posts a code
 * check answered by what 2, which hides both form layouts.
 */
package com.dalvara.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.dalvara.R;
import com.dalvara.activity.HomeActivity;
import com.dalvara.base.BaseFragment;
import com.dalvara.bean.SimpleBackPage;
import com.dalvara.bean.UserInfo;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.http.JsonParseUtils;
import com.dalvara.http.ResponseResult;
import com.dalvara.http.UrlPath;
import com.dalvara.utils.ActivityManager;
import com.dalvara.utils.StringUtil;
import com.dalvara.utils.ToastUtil;
import com.dalvara.utils.UIHelper;
import com.dalvara.view.VerficationCodeBtn;

public class RegisterFragment extends BaseFragment {
    @InjectView(R.id.vcode_et)
    EditText vcodeEt;
    @InjectView(R.id.vcode_tv)
    VerficationCodeBtn vcodeTv;
    @InjectView(R.id.stepTwoLayout)
    RelativeLayout stepTwoLayout;
    @InjectView(R.id.psw_et)
    EditText pswEt;
    @InjectView(R.id.two_psw_et)
    EditText twoPswEt;
    @InjectView(R.id.stepOneLayout)
    LinearLayout stepOneLayout;
    @InjectView(R.id.next_btn)
    Button nextBtn;
    @InjectView(R.id.phone_et)
    EditText phoneEt;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register, container, false);
        context = getActivity();
        ButterKnife.inject(this, v);
        setListener();
        return v;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {
        nextBtn.setOnClickListener(this);
        vcodeTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown while vcodeTv is still bound; after ButterKnife.reset below, the
        // field is null.
        vcodeTv.stopCountDown();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.vcode_tv:
                getVcode();
                break;
            case R.id.next_btn:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with one toast: phone format,
     * code present, both passwords present, each at least 6 characters, then equal. For example,
     * "abcdef" and "abcdeg" pass every earlier check and fail only on the final match.
     */
    private void register() {
        // 验证手机号
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
            return;
        } else if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入验证码");
            return;
        } else if (StringUtil.isNull(getTextValue(pswEt))) {
            ToastUtil.show(context, "请输入密码");
            return;
        } else if (StringUtil.isNull(getTextValue(twoPswEt))) {
            ToastUtil.show(context, "请再次输入密码");
            return;
        } else if (getTextValue(pswEt).length() < 6) {
            ToastUtil.show(context, "密码长度为6-32位，请重新输入");
            return;
        } else if (getTextValue(twoPswEt).length() < 6) {
            ToastUtil.show(context, "密码长度为6-32位，请重新输入");
            return;
        } else if (!getTextValue(pswEt).equals(getTextValue(twoPswEt))) {
            ToastUtil.show(context, "两次输入密码不一样，请重新输入");
            return;
        }

        // 开始注册
        showDialog("注册中...");
        // A new parameter set for each request, so fields from an earlier getVcode or checkVcode
        // call are not sent along.
        paramMap = new RequestParams();

        paramMap.put("username",
                getTextValue(phoneEt));
        paramMap.put("password",
                getTextValue(pswEt));
        paramMap.put("vcode",
                getTextValue(vcodeEt));

        // The 3 is answered by case 3 in handleMessage, where the result is cast to UserInfo as
        // this type token describes.
        requestPost(UrlPath.HTTP_REGISTER, 3, new TypeToken<ResponseResult<UserInfo>>() {
        }.getType(), "uinfo");
    }

    private void checkVcode() {
        if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入验证码");
            return;
        }

        // 开始验证验证码
        showDialog("验证验证码中...");
        // Sends the typed code with the phone number as the account; the reply arrives as what 2.
        paramMap = new RequestParams();
        paramMap.put("code",
                getTextValue(vcodeEt));

        paramMap.put("account",
                getTextValue(phoneEt));
        requestPost(UrlPath.HTTP_VALID_CODE, 2, new TypeToken<ResponseResult<String>>() {
        }.getType(), "dd");
    }

    private void getVcode() {
        // 验证手机号
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
            return;
        }
        // 开始获取验证码
        showDialog("获取短信验证码中...");
        paramMap = new RequestParams();
        paramMap.put("mob",
                getTextValue(phoneEt));
        // what 1: on success, handleMessage starts the resend countdown.
        requestPost(UrlPath.HTTP_GET_VALIDCODE, 1, new TypeToken<ResponseResult<String>>() {
        }.getType(), "sss");

    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                ResponseResult rr1 = (ResponseResult) msg.obj;
                // The countdown starts only after the result is accepted, so a failed request does
                // not start it.
                if (handleResult(rr1)) {
                    ToastUtil.show(context, "请等待接受验证码");
                    vcodeTv.startCountDown();
                }

                break;

            case 2:
                ResponseResult rr = (ResponseResult) msg.obj;
                if (handleResult(rr)) {
                    stepOneLayout.setVisibility(View.GONE);
                    stepTwoLayout.setVisibility(View.GONE);
                }

                break;

            case 3:
                ResponseResult userRr = (ResponseResult) msg.obj;
                if (handleResult(userRr)) {
                    ToastUtil.show(context, "恭喜注册成功");
                    UserInfo userInfo = (UserInfo) userRr.getResult();
                    // The token saved is the user id from the registration result; the whole user
                    // is also stored as JSON on the next line.
                    UserInfoDao.instance(context).saveUserToken(userInfo.getId());
                    //保存用户的json数据
                    UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo));
                    // Request code 1 here is the code that onActivityResult matches to go to
                    // HomeActivity.
                    UIHelper.showSimpleBackForResult(this, 1,
                            SimpleBackPage.COMPLETE_INFO);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // vcodeTv is null here when onDestroyView has already reset the injected views.
        if (vcodeTv != null)
            vcodeTv.stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled complete-info page, does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ActivityManager.getManager().goToFirst(getActivity(),
                            HomeActivity.class);
                    break;

                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
