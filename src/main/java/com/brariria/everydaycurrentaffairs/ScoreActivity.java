/*
 * Shows the score and total passed in the launching intent as "score" and "total", each defaulting
 * to 0 when absent. The done button only finishes this activity, which returns the user to the
 * previous screen.
 */
package com.brariria.everydaycurrentaffairs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ScoreActivity extends AppCompatActivity {

    public TextView scored,total;
    public Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        scored = findViewById(R.id.scored);
        total = findViewById(R.id.total);
        doneButton = findViewById(R.id.done_button);

        scored.setText(String.valueOf(getIntent().getIntExtra("score",0)));
        total.setText(" Out of  " + String.valueOf(getIntent().getIntExtra("total",0)));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
