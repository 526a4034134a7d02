/*
 * Generic host: reads a SimpleBackPage from the "page" extra, uses its title as the window title
 * and fills the content area with a new instance of its fragment class.
 */
package com.dalvara.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalvara.bean.SimpleBackPage;

public class SimpleBackActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleBackPage page = (SimpleBackPage) getIntent().getSerializableExtra("page");
        setTitle(page.title);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, Fragment.instantiate(this, page.clz.getName())).commit();
    }
}
