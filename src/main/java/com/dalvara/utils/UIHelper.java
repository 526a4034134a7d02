package com.dalvara.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalvara.activity.SimpleBackActivity;
import com.dalvara.bean.SimpleBackPage;

/**
 * Opens a SimpleBackPage in SimpleBackActivity by putting it in the "page" extra, either plainly
 * or from a fragment for result, in which case the result comes back to that fragment's
 * onActivityResult.
 */
public class UIHelper {
    public static void showSimpleBack(Context context, SimpleBackPage page) {
        context.startActivity(simpleBackIntent(context, page));
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page) {
        fragment.startActivityForResult(simpleBackIntent(fragment.getActivity(), page), requestCode);
    }

    private static Intent simpleBackIntent(Context context, SimpleBackPage page) {
        return new Intent(context, SimpleBackActivity.class).putExtra("page", page);
    }
}
