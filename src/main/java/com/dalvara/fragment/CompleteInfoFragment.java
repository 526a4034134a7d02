/*
 * Nickname form: onCreateView inflates and injects the views, and a click on save, with no server
 * call, loads the stored user record, sets the trimmed nickname, saves the record again as JSON
 * and finishes the host activity with RESULT_OK. An empty nickname only shows a toast and leaves
 * the page open.
 */
package com.dalvara.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvara.R;
import com.dalvara.base.BaseFragment;
import com.dalvara.bean.UserInfo;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.http.JsonParseUtils;
import com.dalvara.utils.StringUtil;
import com.dalvara.utils.ToastUtil;

public class CompleteInfoFragment extends BaseFragment {
    @InjectView(R.id.nickname_et)
    EditText nicknameEt;
    @InjectView(R.id.save_btn)
    Button saveBtn;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_complete_info, container, false);
        // context must be set before the click handler uses it for toasts and DAO calls.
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
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected views with the destroyed view; onCreateView injects them again.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        String nickname = getTextValue(nicknameEt);
        if (StringUtil.isNull(nickname)) {
            ToastUtil.show(context, "请输入昵称");
            return;
        }
        UserInfo userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        userInfo.setNickname(nickname);
        // Gson leaves out null fields, so a stored {"id":"a"} is saved back as
        // {"id":"a","nickname":"..."} with phone still absent.
        UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
