/*
 * Entry screen: with no stored token it opens the registration page and closes itself; otherwise
 * it shows HomeFragment over the whole content area and offers one options-menu entry that opens
 * the income list.
 */
package com.dalvara.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dalvara.bean.SimpleBackPage;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.fragment.HomeFragment;
import com.dalvara.utils.StringUtil;
import com.dalvara.utils.UIHelper;

public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StringUtil.isNull treats a missing token and an empty one alike; finish plus return ends
        // onCreate before any fragment is added.
        if (StringUtil.isNull(UserInfoDao.instance(this).getUserToken())) {
            UIHelper.showSimpleBack(this, SimpleBackPage.REGISTER);
            finish();
            return;
        }
        // After recreation the fragment manager restores HomeFragment itself, so it is only added
        // on a first start.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(SimpleBackPage.INCOME_LIST.title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        UIHelper.showSimpleBack(this, SimpleBackPage.INCOME_LIST);
        return true;
    }
}
