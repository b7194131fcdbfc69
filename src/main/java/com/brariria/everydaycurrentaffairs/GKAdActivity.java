/*
 * Shows a fixed HTML notice for another app, with justified text where supported and a clickable
 * mail link.
 */
package com.brariria.everydaycurrentaffairs;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.Layout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GKAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_k_ad);

        TextView gkAdView = findViewById(R.id.textViewGKAd);

        // Inter-word justification exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            gkAdView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Html.fromHtml treats the \n pieces as whitespace, so they add no lines. The &nbsp;
        // paragraphs give the spacing at the top.
        String text = "<p>&nbsp;</p>"+
                "\n"+
                "<p>&nbsp;</p>"+
                "\n"+
                "<p><strong>GK Encyclopedia Qualify Competitive Exams</strong></p>" +
                "\n" +
                "<p>I have published an app named GK Encyclopedia Qualify Competitive Exams on Play Store. This app contains GK of every type. This app contains GK , English, Urdu , Islamic Studies, Geography, History, Computer Science, IT, Everyday Science, Superlatives, Qualitative, Quantitative, Math etc, complete offline General Knowledge package in one app . Get it from Play Store. Check once. You will really love it.</p>" +
                "\n" +
                "<p><strong>Publisher ID:&nbsp; &nbsp;</strong>Sample Studio</p>"+
                "\n"+
                "<p>&nbsp;</p>"+
                "\n"+
                "<p><strong>Email:</strong> <a href=\"mailto:contact@studio.example\">contact@studio.example</a></p>" +
                "";

        gkAdView.setText(Html.fromHtml(text));
        // Lets a tap on the mailto anchor open a mail app instead of doing nothing.
        gkAdView.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
