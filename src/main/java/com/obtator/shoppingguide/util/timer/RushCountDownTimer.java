package com.obtator.shoppingguide.util.timer;

import android.os.CountDownTimer;

/**
 * Counts down to a rush item's start: onTick every interval, onFinish when the time is up.
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
