/*
 * Runs a timed quiz over one question set read from Firebase and hands the result to
 * ScoreActivity. onCreate starts a 10-second countdown, shows a loading dialog and reads every
 * child of SETS/<setId> into questionList; the option, next and share buttons get their listeners
 * only after that read. The option listener scores and colours the pick, the next listener
 * advances questionIndex or ends the quiz, and animateOption resets the option colours and
 * animates the question view through listener classes that receive this activity. Ads run
 * alongside: a banner, an interstitial before the score screen, and a rewarded interstitial
 * offered through AdDialogFragment when the countdown finishes. onPause and onResume tear down and
 * rebuild the banner, the countdown and the rewarded ad.
 */
package com.brariria.everydaycurrentaffairs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.OptionRevealListener;
import ui.OptionRevealListenerAlt;
import ui.QuestionItem;
import ui.QuestionsActivityCallback;

public class QuestionsActivity extends AppCompatActivity {

    /**
     * One FirebaseDatabase instance is shared by every QuestionsActivity through this static
     * field. setsReference points at its root, and onCreate descends from there to SETS/<setId>.
     */
    public static FirebaseDatabase dataSource = FirebaseDatabase.getInstance();
    public DatabaseReference setsReference = dataSource.getReference();

    public FrameLayout adContainer;
    public AdView bannerAd;

    /**
     * Set back to 0 whenever the next button moves on to another question.
     */
    public int attempts = 0;

    public List<QuestionItem> questionList;
    /**
     * Position of the current question in questionList; every listener reads the question at this
     * index, and the next button pre-increments it. score counts correct picks, and each option
     * click disables all four options.
     */
    public int questionIndex = 0;
    public int score = 0;

    public TextView questionView,questionNumberView;
    public LinearLayout optionsContainer;
    public Button shareButton, nextButton;

    public Dialog loadingDialog;
    public String setId;

    public RewardedInterstitialAd rewardedAd;
    public CountDownTimer countDownTimer;
    /**
     * timeUp is set once the countdown finishes and stops onResume from restarting it. paused
     * marks that onPause cancelled the countdown, and secondsLeft is the rounded-up remainder it
     * resumes from. rewardedLoading is true while a rewarded request is in flight.
     */
    public boolean timeUp;
    public boolean paused;
    public long secondsLeft;
    public boolean rewardedLoading;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        Toolbar toolbar;
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Every ad load waits for SDK initialisation, so the banner, the interstitial and the
        // first rewarded ad all start inside this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
// Log all adapter statuses.
                Map<String, AdapterStatus> statusMap = initStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // An empty list is passed, so this configuration marks no device as a test device.
                ArrayList<String> testDeviceIds = new ArrayList<String>();
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

                //AdMob Banner
                adContainer = findViewById(R.id.ad_view_container);
                // Posting defers loadBannerAd until the container has been laid out, so its width
                // is normally known. loadBannerAd still falls back to the screen width if the
                // width reads 0.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

                //AdMob Interstitial
                AdRequest adRequest = new AdRequest.Builder().build();
                // QuestionsActivityCallback is given this activity. The next button shows
                // interstitialAd only if it is non-null when the last question is passed.
                InterstitialAd.load(QuestionsActivity.this,
                        getString(R.string.admobinterstitial),adRequest,new QuestionsActivityCallback(QuestionsActivity.this));

                //AdMob Rewarded Ad
                loadRewardedAd();

            }
        });

        if (rewardedAd != null && !rewardedLoading) {
            loadRewardedAd();
        }

        // The countdown starts at once, before any questions arrive from Firebase.
        startCountdown(10);
        paused=false;
        timeUp=false;

        questionView = findViewById(R.id.question);
        questionNumberView= findViewById(R.id.no_indicator);

        optionsContainer  = findViewById(R.id.options_container_linlayout);

        shareButton = findViewById(R.id.share_button);
        nextButton= findViewById(R.id.next_button);

        // setId names the child of SETS to read and comes from the launching intent.
        setId=getIntent().getStringExtra("setId");

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // While a network is available, the loading dialog cannot be cancelled. Offline, a toast
        // is shown and the dialog becomes cancellable so the user can dismiss it.
        if(CategoriesActivity.isNetworkAvailable(getApplicationContext()))
            loadingDialog.setCancelable(false);
        else {
            Toast.makeText(getApplicationContext(),"Please check your Internet Connection",Toast.LENGTH_LONG).show();
            loadingDialog.setCancelable(true);
        }

        questionList=new ArrayList<>();

        loadingDialog.show();

        // This is a single-value read: the listener fires once with the whole set, and filling
        // questionList, wiring the buttons and dismissing the dialog all happen inside that
        // callback.
        setsReference.child("SETS").child(setId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot dataSnapshot: snapshot.getChildren()){
                            String id=dataSnapshot.getKey();
                            // Each question node is read as six fields, question, optionA to
                            // optionD and correctAns, and the node key becomes the item id. Every
                            // field goes through getValue().toString(), so each one is expected to
                            // be present.
                            String question=dataSnapshot.child("question").getValue().toString();
                            String optionA = dataSnapshot.child("optionA").getValue().toString();
                            String optionB = dataSnapshot.child("optionB").getValue().toString();
                            String optionC = dataSnapshot.child("optionC").getValue().toString();
                            String optionD = dataSnapshot.child("optionD").getValue().toString();
                            String correctAns=dataSnapshot.child("correctAns").getValue().toString();

                            questionList.add(new QuestionItem(id,question,optionA,optionB,optionC,optionD,correctAns,setId));
                        }
                        if (questionList.size() > 0) {
                            // Listeners are attached to the first four children of
                            // optionsContainer, which act as the four option buttons.
                            for (int i = 0; i < 4; i++) {
                                optionsContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Button selectedOption = (Button) view;
                                        // Disabling the options at once allows only one answer per
                                        // question. It also enables next, which the previous next
                                        // click had disabled.
                                        setOptionsEnabled(QuestionsActivity.this, false);
                                        nextButton.setEnabled(true);
                                        nextButton.setAlpha(1);

                                        // The answer is judged by exact comparison of the button
                                        // text with correctAns, so the stored answer must match
                                        // one option's text character for character.
                                        if (selectedOption.getText().toString().equals(questionList.get(questionIndex).correctAns)) {
                                            //Correct Answer
                                            score++;

                                            if (Build.VERSION.SDK_INT >= 21) {
                                                selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#008000")));
                                            } else {
                                                selectedOption.setBackgroundColor(Color.parseColor("#008000"));
                                            }
                                        } else {
                                            //Wrong Answer
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
                                            } else {
                                                selectedOption.setBackgroundColor(Color.parseColor("#ff0000"));
                                            }

                                            //Find correct answer and highlight it
                                            selectedOption = optionsContainer.findViewWithTag(questionList.get(questionIndex).correctAns);

                                            if (Build.VERSION.SDK_INT >= 21) {
                                                selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#008000")));
                                            } else {
                                                selectedOption.setBackgroundColor(Color.parseColor("#008000"));
                                            }
                                        }
                                    }
                                });
                            }
                            // The first question goes through animateOption while questionIndex is
                            // still 0, which takes the zero-delay path.
                            animateOption(QuestionsActivity.this, questionView, 0, questionList.get(questionIndex).question);

                            nextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    nextButton.setEnabled(false);
                                    nextButton.setAlpha(0.7f);
                                    // The index is incremented, then compared. With 5 questions,
                                    // clicking next on index 4 makes it 5, equal to the size, so
                                    // the quiz ends; any smaller value shows the next question.
                                    if (++questionIndex == questionList.size()) {
                                        // If an interstitial is loaded, it is shown and
                                        // ScoreActivity waits for its dismissal. Otherwise the
                                        // score screen opens at once with the same score and total
                                        // extras. This activity finishes in both cases.
                                        if(interstitialAd!=null){
                                            interstitialAd.show(QuestionsActivity.this);
                                            // On this path ScoreActivity starts only on dismissal;
                                            // the shown callback just clears the reference.
                                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    interstitialAd = null;
                                                }

                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    Intent intent = new Intent(QuestionsActivity.this, ScoreActivity.class);
                                                    intent.putExtra("score", score);
                                                    intent.putExtra("total", questionList.size());
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                        }else {
                                            Intent intent = new Intent(QuestionsActivity.this, ScoreActivity.class);
                                            intent.putExtra("score", score);
                                            intent.putExtra("total", questionList.size());
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        //Reset the attempts
                                        attempts = 0;
                                        animateOption(QuestionsActivity.this,questionView, 0, questionList.get(questionIndex).question);
                                    }
                                }
                            });

                            shareButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The shared text is the current question, a blank line, then
                                    // the four options on separate lines, lettered A to D.
                                    String body = questionList.get(questionIndex).question + "\n\n" + "(A) " + questionList.get(questionIndex).optionA + "\n"
                                            + "(B) " + questionList.get(questionIndex).optionB + "\n" + "(C) " + questionList.get(questionIndex).optionC + "\n"
                                            + "(D) " + questionList.get(questionIndex).optionD;
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Everyday Current Affairs");
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                                    startActivity(Intent.createChooser(shareIntent,"Share via"));
                                }
                            });

                        } else {
                            //Finish activity if 0 questions
                            finish();
                            Toast.makeText(QuestionsActivity.this, "No Questions", Toast.LENGTH_LONG).show();
                        }

                        // Reached on both branches, so the dialog closes whether or not the set
                        // had questions.
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A failed or cancelled read shows the database error message, closes the
                        // dialog and leaves the activity.
                        Toast.makeText(QuestionsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        loadingDialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps onFinish from firing while the activity is hidden, and secondsLeft
        // keeps the last ticked value for onResume. Clearing rewardedAd means an ad loaded before
        // the pause is not used after it.
        countDownTimer.cancel();
        paused=true;
        rewardedAd= null;
        countDownTimer.cancel();
        // The banner exists only once the ads init callback has loaded it.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown is restarted only if it was running when paused; once timeUp is set, later
        // resumes leave it stopped.
        if(!timeUp && paused) {
            startCountdown(secondsLeft);
            paused = false;
            // onPause dropped the rewarded ad, so the resumed countdown needs a new one.
            loadRewardedAd();
        }
        // Before the ads init callback, adContainer is unset; that callback loads the banner.
        if (adContainer != null) {
            loadBannerAd();
        }
    }

    /**
     * Enables or disables the first four children of optionsContainer together.
     */
    public static void setOptionsEnabled(QuestionsActivity questionsActivity, boolean enabled) {
        for (int i = 0; i < 4; i++) {
            questionsActivity.optionsContainer.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Every call first sets all four options back to the neutral tint, which clears the previous
     * answer's colours.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void animateOption(final QuestionsActivity questionsActivity,final View view, final int alphaVal, final String question){

        for (int i = 0; i < 4; i++) {
            if(Build.VERSION.SDK_INT>=21) {
                questionsActivity.optionsContainer.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }else {
                questionsActivity.optionsContainer.getChildAt(i).setBackgroundColor(Color.parseColor("#989898"));
            }
        }

        // Both branches animate the view's alpha and scale to alphaVal. The first question uses
        // zero duration and delay with OptionRevealListener; later ones run 500 ms after a 100 ms
        // delay with OptionRevealListenerAlt. Each listener receives the activity, alphaVal, the
        // view and the question text.
        if (questionsActivity.questionIndex == 0) {
            view.animate().
                    alpha(alphaVal)
                    .scaleX(alphaVal)
                    .scaleY(alphaVal)
                    .setDuration(0)
                    .setStartDelay(0)
                    .setInterpolator(new DecelerateInterpolator()).
                    setListener(new OptionRevealListener(questionsActivity,alphaVal, view,question));
        } else {
            view.animate().
                    alpha(alphaVal)
                    .scaleX(alphaVal)
                    .scaleY(alphaVal)
                    .setDuration(500)
                    .setStartDelay(100)
                    .setInterpolator(new DecelerateInterpolator()).
                    setListener(new OptionRevealListenerAlt(questionsActivity, alphaVal, view, question));
        }
    }

    /**
     * Each call builds a new AdView and replaces whatever the container held. This is how onResume
     * gets a fresh banner after onPause destroyed the old one.
     */
    public void loadBannerAd(){
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admobbannerad));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size needs a density-independent width. For example, a 1080-pixel container
        // at density 2.625 gives 1080 / 2.625 = 411.4, which truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize;
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

    }

    /**
     * Requests a rewarded interstitial only while rewardedAd is null. rewardedLoading stays true
     * from the request until either callback runs, and a failed load leaves rewardedAd null.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            rewardedLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(
                    this,getString(R.string.admobrewardedad), adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("MainActivity", loadAdError.getMessage());
                            rewardedAd = null;
                            rewardedLoading = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedAd = ad;
                            Log.d("MainActivity", "onAdLoaded");
                            rewardedLoading = false;

                        }
                    });
        }
    }

    public final void startCountdown(long timeInSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
// Start new count down
        countDownTimer = new CountDownTimer(timeInSeconds * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft = (millisUntilFinished / 1000) + 1;
            }

            @Override
            public void onFinish() {
                // timeUp is set before the ad check, so onResume treats the countdown as finished
                // even when no rewarded ad is ready and nothing is shown.
                timeUp=true;
                if (rewardedAd == null) {
                    Log.d("MainActivity", "The rewarded interstitial ad is not ready.");
                    return;
                }
                RewardItem item=rewardedAd.getRewardItem();
                int rewardAmount= item.getAmount();
                String rewardType=item.getType();

                Log.d("MainActivity", "The rewarded interstitial ad is ready.");

                showRewardedAdResult(rewardAmount,rewardType);
            }
        };
        countDownTimer.start();
    }

    /**
     * Passes the reward amount and type as fragment arguments, attaches a QuestionsRewardListener
     * built from this activity, then shows the dialog under the tag "AdDialogFragment".
     */
    private void showRewardedAdResult(int rewardAmount,String rewardType) {
        AdDialogFragment adDialogFragment = new AdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rewardAmount", rewardAmount);
        bundle.putString("rewardType", rewardType);
        adDialogFragment.setArguments(bundle);
        adDialogFragment.listener = new QuestionsRewardListener(QuestionsActivity.this);
        adDialogFragment.show(getSupportFragmentManager(), "AdDialogFragment");
    }
}
