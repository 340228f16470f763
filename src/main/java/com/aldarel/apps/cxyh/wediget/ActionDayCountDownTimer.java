package com.aldarel.apps.cxyh.wediget;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Count-down of an activity's remaining time; every tick hands the listener the rest as
 * "d天HH:mm:ss" (the day part only while at least one day is left).
 */
public class ActionDayCountDownTimer extends CountDownTimer {

    public OnTimeListener listener;

    public ActionDayCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(OnTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTimeChanged(formatTime(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /** 93784000 ms gives "1天02:03:04"; 3723000 ms gives "01:02:03". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    public interface OnTimeListener {
        void onTimeChanged(String timeTxt);

        void onFinish();
    }
}
