package com.dalvara.bean;

/**
 * Read-only income entry whose title, amount and time are all kept as strings.
 */
public class InCome {
    private String title;
    private String amount;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}
