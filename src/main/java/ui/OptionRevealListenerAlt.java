/*
 * Animates answer options of QuestionsActivity in two steps, with each animation choosing its
 * follow-up through its step field. On a step 0 start it launches step 0 for the container child
 * at index attempts, filling in the option that matches that index, and then increments attempts.
 * For example, attempts 1 picks optionB for child 1 and leaves the counter at 2. On a step 0 end
 * it sets the new text and tag and starts step 1 on the same view, and the end of step 1 turns the
 * options back on.
 */
package ui;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;

public class OptionRevealListenerAlt implements Animator.AnimatorListener {
    public final QuestionsActivity activity;
    public final int step;
    public final View optionView;
    public final String optionText;

    public OptionRevealListenerAlt(QuestionsActivity activity, int step, View optionView, String optionText) {
        this.activity = activity;
        this.step = step;
        this.optionView = optionView;
        this.optionText = optionText;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        if (step == 0) {
            String option = "";
            // Counter values of 4 or more start nothing, which caps the chain at the four options
            // A through D.
            if(activity.attempts < 4) {
                if(activity.attempts == 0) {
                    option = activity.questionList.get(activity.questionIndex).optionA;
                } else if(activity.attempts == 1) {
                    option = activity.questionList.get(activity.questionIndex).optionB;
                } else if(activity.attempts == 2) {
                    option = activity.questionList.get(activity.questionIndex).optionC;
                } else if(activity.attempts == 3) {
                    option = activity.questionList.get(activity.questionIndex).optionD;
                }

                QuestionsActivity.animateOption(activity, activity.optionsContainer.getChildAt(activity.attempts), 0, option);
                // The increment comes after the launch, so the next start reads the following
                // child.
                activity.attempts++;
            }

        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.step == 0) {
            try {
                ((TextView) optionView).setText(optionText);
                // Shows a one-based position, for example questionIndex 0 of 5 questions as 1/5.
                activity.questionNumberView.setText((activity.questionIndex + 1) + "/" + activity.questionList.size());
            } catch(ClassCastException ex) {
                ((Button) optionView).setText(optionText);
            }
            // The view's tag carries the same text as its label.
            optionView.setTag(optionText);
            // Chaining step 1 here means options are only re-enabled after both steps run.
            QuestionsActivity.animateOption(activity, optionView, 1, optionText);
        } else {
            // Reached only when step is nonzero, so this is the single place this listener turns
            // input back on.
            QuestionsActivity.setOptionsEnabled(activity, true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
