/*
 * Handles taps in WebViewActivity's navigation drawer. Each menu id launches one intent: a store
 * page, an in-app screen, an email composer, a share sheet or the publisher listing. Every tap,
 * matched or not, ends by closing the drawer and reporting the item as handled. Both store links
 * try the market scheme first and fall back to a web URL when no app handles it.
 */
package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;

import com.brariria.everydaycurrentaffairs.About;
import com.brariria.everydaycurrentaffairs.PrivacyPolicy;
import com.brariria.everydaycurrentaffairs.R;
import com.brariria.everydaycurrentaffairs.WebViewActivity;
import com.google.android.material.navigation.NavigationView;

public class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final WebViewActivity activity;
    
    public DrawerNavigationListener(WebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public boolean onNavigationItemSelected(MenuItem item) {

		// Shared by the cases that build a single intent. The rating and more-apps cases use their
		// own locals instead.
		Intent intent;
		//Check to see which item was being clicked and perform appropriate action
		switch (item.getItemId()) {
			case R.id.rate:{
			    try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(gotoMarket);
                } catch (ActivityNotFoundException ex) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + activity.getPackageName() + "");
                    Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(gotoMarket);
                }
				break;
			} 
			case R.id.about:
			    // The application context is enough to name the target class. The launch still
			    // goes through the activity, so no new-task flag is needed.
			    intent = new Intent(activity.getApplicationContext(), About.class);
			    activity.startActivity(intent);
			    break;
			case R.id.privacypolicy: {
				intent = new Intent(activity.getApplicationContext(), PrivacyPolicy.class);
			    activity.startActivity(intent);
			    break;
			}
			case R.id.feedback: {

                final String positiveEmailID = "feedback@mail.example";
                final String subject = "Everyday Current Affairs Feedback";
                final String message = "\nWrite Message Here\n";
                intent = new Intent(Intent.ACTION_SENDTO);
                // The package restriction narrows the match to one app, and resolveActivity checks
                // whether it is installed. If it is not, any mail app may take the mailto send.
                intent.setPackage("com.google.android.gm");
                if(intent.resolveActivity(activity.getPackageManager()) == null) {
                    intent.setPackage(null);
                    intent.setData(Uri.parse("mailto:"));
                }
                // EXTRA_EMAIL takes an array of recipient addresses, here with a single entry.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                                                    positiveEmailID
                                                });
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);

                // The chooser is the only launch, on both paths.
                activity.startActivity(Intent.createChooser(intent, "Email via..."));
                break;
			}
			//for share
			case R.id.share: {
			    intent = new Intent(Intent.ACTION_SEND);
			    // The text/plain type lets any app that accepts plain text appear in the chooser.
			    intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT, "Open it in Google Play Store to Download the Application)");
			    intent.putExtra(Intent.EXTRA_TEXT, "Download this offline app for daily updated current affairs, Try Once \n https://play.google.com/store/apps/details?id=com.example.app");
			    activity.startActivity(Intent.createChooser(intent, "Share with"));
			    break;
			}
			case R.id.moreapps: {
			    try {
                    // This is the same two-step as rating: a store-app search by publisher, then
                    // the web developer page if no handler exists.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Sample+Publisher")));
                } catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/" +
                        "developer?id=Sample+Publisher")));
                }
				break;
			}
			default:
				break;
		}
		
		// Closing here, after the switch, means the drawer shuts even for ids the switch does not
		// match.
		activity.drawerLayout.closeDrawer(Gravity.START);
		// Returning true tells NavigationView to show the item as selected.
		return true;
	}
}
