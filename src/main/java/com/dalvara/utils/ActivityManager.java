package com.dalvara.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Single shared navigation helper: goTo starts an intent, and goToFirst starts an activity as the
 * root of a fresh task, clearing the old back stack, then finishes the caller.
 */
public class ActivityManager {
    private static final ActivityManager manager = new ActivityManager();

    public static ActivityManager getManager() {
        return manager;
    }

    public void goTo(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void goToFirst(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
