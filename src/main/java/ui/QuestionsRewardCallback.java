package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;

import e3.rd0;

/**
 * Logs the earned reward, then passes the item on.
 */
public class QuestionsRewardCallback implements d2.n_2 {
    public final QuestionsActivity activity;

    public QuestionsRewardCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(s2.a_2 item) {
        Log.d("MainActivity", "The user earned the reward.");
        ((rd0) item).g();
    }
}
