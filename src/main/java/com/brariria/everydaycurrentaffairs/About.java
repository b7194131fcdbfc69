/*
 * Shows the installed version name and a fixed HTML about text with a clickable mail link. The
 * version comes from the package manager, with "1.0" kept if the lookup throws.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class About extends MainActivity {


    public TextView versionView;
    public TextView aboutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("About");

        versionView = (TextView) findViewById(R.id.textViewVersion);
        aboutView = (TextView) findViewById(R.id.textViewAboutUs);

        PackageInfo packageInfo = null;
        // Kept only when getPackageInfo throws, because versionName is assigned after that call.
        String versionName = "1.0";

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Html.fromHtml renders these newlines as whitespace, so the gap above the heading comes
        // from layout, not from them.
        String versionLast = "\n\n\n\n<h3><strong>Everyday Current Affairs</strong></h3>"+
                "<p><strong>Version:</strong></p>\n";
        // The version is appended after the closing </p>, so it renders as a text line below the
        // "Version:" paragraph.
        versionLast = versionLast + versionName;
        versionView.setText(Html.fromHtml(versionLast));

        // The &nbsp; paragraphs give the blank space above and below the text, because empty
        // whitespace would collapse when rendered.
        String aboutLast = "<p>&nbsp;</p><p>&nbsp;</p><p><strong>Assalam o Alaikum!</strong>&nbsp;Everyday Current Affairs is an app providing the content for target users appearing in competitive exams. We update this app regularly on daily or weekly basis to provide latest content. We hope you will relish our efforts. Share this app with your friends. If you found erroneous content, please let us know.</p>" +

                "<p><strong>Developer:&nbsp; &nbsp;</strong>ALEX MORGAN</p>"+
                "<p></p><p><strong>Email:</strong> <a href=\"mailto:contact@studio.example\">contact@studio.example</a></p><p><strong></strong> </p>" +

                "<p>&nbsp;</p>";

        aboutView.setText(Html.fromHtml(aboutLast));
        // Without LinkMovementMethod the mailto anchor would render as styled text but ignore
        // taps.
        aboutView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
