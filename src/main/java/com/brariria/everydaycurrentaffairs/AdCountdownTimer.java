package com.brariria.everydaycurrentaffairs;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

/**
 * Counts down the time left before the rewarded ad is shown and updates the timer text
 * of the dialog.
 */
public class AdCountdownTimer extends CountDownTimer {
    public final AdDialogFragment dialog;
    public final TextView timerText;

    public AdCountdownTimer(
            AdDialogFragment dialog, long millisInFuture, long countDownInterval, TextView timerText) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.timerText = timerText;
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed whether or not a listener is set. With none, the countdown ends
        // with nothing else happening.
        dialog.getDialog().dismiss();
        // Once the timer is up, ask the listener to show the ad.
        if (dialog.listener != null) {
            Log.d("AdDialogFragment", "onFinish: Calling onShowAd().");
            dialog.listener.onShowAd();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the text never shows 0: 4999 ms left gives 5, 1000 ms gives 2, 1 ms gives
        // 1.
        dialog.secondsLeft = millisUntilFinished / 1000 + 1;
        // Update the remaining seconds shown in the dialog
        timerText.setText(String.format(dialog.getString(R.string.video_starting_in_text),
                dialog.secondsLeft));
    }
}
