/*
 * Button that, on startCountDown, disables itself for sixty seconds and shows the whole seconds
 * left each second, then restores its earlier label and enables itself again.
 */
package com.dalvara.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class VerficationCodeBtn extends Button {
    private CountDownTimer timer;

    public VerficationCodeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        final CharSequence text = getText();
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42800 ms left shows 42.
                setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }

    public void stopCountDown() {
        // CountDownTimer.cancel does not run onFinish, so the label and the disabled state stay as
        // they were.
        if (timer != null)
            timer.cancel();
    }
}
