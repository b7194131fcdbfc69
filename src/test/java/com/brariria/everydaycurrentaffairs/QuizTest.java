/*
 * Robolectric tests of the quiz flow, from the category list through the set grid and questions to
 * the score screen. Before each test, setUp writes a small JSON quiz to a temporary file, stores
 * its path in a system property and marks the active network as Wi-Fi; tearDown restores the
 * property. quizJob walks the whole flow: it taps the first category, first set and answers one
 * question right and one wrong, then checks a score of 1 out of 2. errorPaths covers a set with no
 * questions and a data file that does not exist.
 */
package com.brariria.everydaycurrentaffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * setUp points this property at the temporary file, and errorPaths repoints it at a file that
     * does not exist.
     */
    private static final String PROPERTY = "quiz.database.file";
    /**
     * Expected option tints: green marks the correct answer, red a wrong choice, grey an option
     * left untouched.
     */
    private static final int GREEN = Color.parseColor("#008000"), RED = Color.parseColor("#ff0000"),
            GREY = Color.parseColor("#989898");
    /**
     * Single quotes are swapped for double quotes after building. Keys and entries are
     * deliberately out of order: k2 comes before k1, set s2 before s1 and question q2 before q1,
     * yet the screens are expected to show Alpha, set "1" as s1 and Q1 first. s9 and s2 have no
     * entry under SETS. Q1's correct answer is C and Q2's is E.
     */
    private static final String DATA = ("{'Categories':{"
            + "'k2':{'name':'Beta','url':'','sets':{'s9':true}},"
            + "'k1':{'name':'Alpha','url':'','sets':{'s2':true,'s1':true}}},"
            + "'SETS':{'s1':{"
            + "'q2':{'question':'Q2','optionA':'E','optionB':'F','optionC':'G','optionD':'H','correctAns':'E'},"
            + "'q1':{'question':'Q1','optionA':'A','optionB':'B','optionC':'C','optionD':'D','correctAns':'C'}}}}")
            .replace('\'', '"');

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds the property's value from before the test, or null if it was unset.
     */
    private String saved;

    @Before
    public void setUp() throws Exception {
        saved = System.getProperty(PROPERTY);
        File file = folder.newFile("quiz.json");
        Files.write(file.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        System.setProperty(PROPERTY, file.getPath());
        // Reports the active network as Wi-Fi so that the screens' connectivity checks pass.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        // Clears the property when there was no earlier value, so later tests never see the
        // temporary path, whose file the rule deletes.
        if (saved == null) System.clearProperty(PROPERTY);
        else System.setProperty(PROPERTY, saved);
    }

    private static void idle() {
        // Runs only the tasks due now; the timed reveal of options needs idleMainLooper with a
        // duration instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists and grids create no child views until measured and laid out; this gives them an exact
     * 1080x1920 frame so getChildCount reflects the visible rows.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Fails when the next started activity is of another class; if nothing was started, the intent
     * is null and the lookup throws.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int tint(View view) {
        return view.getBackgroundTintList().getDefaultColor();
    }

    /** Reveals the current question's options and checks their texts, tags and the counter. */
    private static void reveal(QuestionsActivity quiz, String question, String counter, String... options) {
        // Advances 1.5 s of virtual time so the options for the current question are shown. It
        // also checks that each option's tag equals its text, which option() relies on, and that
        // Next stays disabled until an answer is chosen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(question, quiz.questionView.getText().toString());
        assertEquals(counter, quiz.questionNumberView.getText().toString());
        for (int i = 0; i < 4; i++) {
            Button option = (Button) quiz.optionsContainer.getChildAt(i);
            assertEquals(options[i], option.getText().toString());
            assertEquals(options[i], option.getTag());
            assertEquals(GREY, tint(option));
            assertTrue(option.isEnabled());
        }
        assertFalse(quiz.nextButton.isEnabled());
    }

    private static Button option(QuestionsActivity quiz, String text) {
        return (Button) quiz.optionsContainer.findViewWithTag(text);
    }

    @Test
    public void quizJob() {
        // Recreated before its query answers: the first screen's late answer fills only its own list.
        Robolectric.buildActivity(CategoriesActivity.class).create();
        // CategoriesActivity.categories is static and shared by both instances, so a size of 2
        // shows that the earlier screen added no duplicates.
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        idle();
        assertEquals(2, CategoriesActivity.categories.size());
        RecyclerView list = categories.recyclerView;
        layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = next(categories, SetsActivity.class);
        assertEquals("Alpha", intent.getStringExtra("title"));

        SetsActivity sets = Robolectric.buildActivity(SetsActivity.class, intent).setup().get();
        GridView grid = sets.gridView;
        layOut(grid);
        // Set cells are numbered from 1 by position; the first cell maps to s1 even though s2
        // comes first in the data.
        assertEquals(2, grid.getChildCount());
        assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("2", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(0).performClick();
        intent = next(sets, QuestionsActivity.class);
        assertEquals("s1", intent.getStringExtra("setId"));

        ActivityController<QuestionsActivity> quizController = Robolectric.buildActivity(QuestionsActivity.class, intent).setup();
        QuestionsActivity quiz = quizController.get();
        idle();
        // The pause and resume here let the test check that a resumed countdown fetches a fresh
        // rewarded ad.
        quizController.pause().resume();
        idle();
        assertNotNull("a resumed countdown gets a new rewarded ad", quiz.rewardedAd);
        reveal(quiz, "Q1", "1/2", "A", "B", "C", "D");
        layOut(quiz.getWindow().getDecorView());
        assertTrue("the options get room above the banner", quiz.optionsContainer.getHeight() > 0);
        // Choosing the correct answer turns it green, leaves the others grey but disabled, and
        // enables Next.
        option(quiz, "C").performClick();
        assertEquals(GREEN, tint(option(quiz, "C")));
        assertEquals(GREY, tint(option(quiz, "A")));
        assertFalse(option(quiz, "A").isEnabled());
        assertTrue(quiz.nextButton.isEnabled());

        quiz.shareButton.performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent. Its
        // text is the question, a blank line, then each option as "(letter) text".
        Intent share = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Q1\n\n(A) A\n(B) B\n(C) C\n(D) D", share.getStringExtra(Intent.EXTRA_TEXT));

        quiz.nextButton.performClick();
        assertFalse(quiz.nextButton.isEnabled());
        reveal(quiz, "Q2", "2/2", "E", "F", "G", "H");
        // A wrong choice turns red and the correct option E is shown in green beside it.
        option(quiz, "F").performClick();
        assertEquals(RED, tint(option(quiz, "F")));
        assertEquals(GREEN, tint(option(quiz, "E")));

        assertTrue(quiz.interstitialAd != null);
        // On the last question, with an interstitial held, Next defers ScoreActivity until the
        // looper idles, and the quiz then finishes.
        quiz.nextButton.performClick();
        assertNull(shadowOf(quiz).getNextStartedActivity());
        idle();
        intent = next(quiz, ScoreActivity.class);
        assertTrue(quiz.isFinishing());
        // One right answer (C) and one wrong one (F) give a score of 1 out of 2.
        assertEquals(1, intent.getIntExtra("score", -1));
        assertEquals(2, intent.getIntExtra("total", -1));

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        assertEquals("1", score.scored.getText().toString());
        assertEquals(" Out of  2", score.total.getText().toString());
        score.doneButton.performClick();
        assertTrue(score.isFinishing());
    }

    @Test
    public void errorPaths() throws Exception {
        // s9 is listed under a category but has no SETS entry, so the quiz toasts "No Questions"
        // and finishes.
        QuestionsActivity empty = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra("setId", "s9")).setup().get();
        idle();
        assertEquals("No Questions", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        // A path that does not exist makes the category screen toast the path, finish and close
        // its loading dialog.
        File missing = new File(folder.getRoot(), "missing.json");
        System.setProperty(PROPERTY, missing.getPath());
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(missing.getPath()));
        assertTrue(categories.isFinishing());
        assertFalse(categories.loadingDialog.isShowing());
    }
}
