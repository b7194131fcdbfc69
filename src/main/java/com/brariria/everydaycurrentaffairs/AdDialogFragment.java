package com.brariria.everydaycurrentaffairs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog that counts down before a rewarded ad is shown.
 */
public class AdDialogFragment extends DialogFragment {
    // Time (in seconds) left before the ad is shown.
    public long secondsLeft;
    // The countdown timer running while the dialog is shown.
    public CountDownTimer adTimer;
    // Listener to open the ad when the dialog timer is up.
    public AdDialogListener listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("AdDialogFragment",
                "onDestroy: Cancelling the timer.");
        // adTimer must already have been set by onCreateDialog, or cancel() throws NullPointerException.
        // Cancelling here keeps onFinish from running and calling the listener after this point.
        adTimer.cancel();
        adTimer = null;
    }

    /**
     * Callbacks of the dialog:
     * onShowAd(): called when the countdown is over and the ad should be shown.
     * onCancelAd(): called when the dialog is cancelled before the ad starts.
     */
    public interface AdDialogListener {
        void onShowAd();

        void onCancelAd();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);

        // Read the reward details passed in the arguments
        int rewardAmount = -1;
        String rewardType = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            rewardAmount = bundle.getInt("rewardAmount");
            rewardType = bundle.getString("rewardType");
        }

        if (rewardAmount > 0 && rewardType != null) {
            builder.setTitle(
                    "Continue Reading for Free! Watch this ad!");
        }

        Dialog dialog = builder.create();

        TextView timerText = dialogView.findViewById(R.id.timer);
        // Start the countdown before the ad is shown.
        adTimer = new AdCountdownTimer(this, 5000, 50, timerText);

        adTimer.start();

        // Only touches outside are blocked. The back key can still cancel, which calls onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            Log.d("AdDialogFragment",
                    "onCancel: Calling onCancelAd().");
            listener.onCancelAd();
        }
    }
}
