package com.dalvara.bean;

import java.io.Serializable;

/**
 * Task entry with title, reward and aurl; Serializable so WebViewDetail can receive it as an
 * Intent extra.
 */
public class TaskInfo implements Serializable {
    private String title;
    private String reward;
    private String aurl;

    public String getTitle() {
        return title;
    }

    public String getReward() {
        return reward;
    }

    public String getAurl() {
        return aurl;
    }
}
