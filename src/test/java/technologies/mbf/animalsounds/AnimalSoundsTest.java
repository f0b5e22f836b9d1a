/*
 * Robolectric tests that drive the app as a player would: tap a set and Start on MainActivity,
 * then build TestActivity from the intent it sent. idle() advances the main looper to move the
 * countdown, clip playback and the pause between rounds forward. Every clip reports 300 ms, so a
 * clip has finished well inside one second of idle time. The quiz's fields (randArray, chosenOne,
 * chosenAsked, asked, score, total, mPlayer) are read and sometimes overwritten directly to check
 * or force the cycle of answers.
 */
package technologies.mbf.animalsounds;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnimalSoundsTest {

    /**
     * Rebuilt in setUp before each test, so no test sees another's launcher state.
     */
    MainActivity launcher;

    @Before
    public void setUp() {
        // The host's media info for every clip: 300 ms long, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // setup() runs create, start and resume, so the launcher already shows set 1 when a test
        // begins.
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a set on the launcher, taps Start and opens the quiz it asked for. */
    ActivityController<TestActivity> startQuiz(int set) {
        // Set numbers 1 to 3 map to indexes 0 to 2 of the button ids; any other number throws
        // ArrayIndexOutOfBoundsException.
        launcher.findViewById(new int[]{R.id.set1, R.id.set2, R.id.set3}[set - 1]).performClick();
        launcher.findViewById(R.id.start).performClick();
        // Takes the intent the launcher recorded, so the quiz gets the same testType extra the app
        // sent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        // After setup the first round is already drawn and its clip started.
        return Robolectric.buildActivity(TestActivity.class, started).setup();
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within the next ms milliseconds and moves the clock
        // forward by that much.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static String timer(TestActivity a) {
        return ((TextView) a.findViewById(R.id.timerTextView)).getText().toString();
    }

    static View slot(TestActivity a, int i) {
        // Index 0 to 3 picks img1 to img4, in the same order chosenOne counts slots, so slot(a,
        // a.chosenOne) is the answer's picture.
        return new View[]{a.img1, a.img2, a.img3, a.img4}[i];
    }

    static String dialogText() {
        // Reads the most recent dialog, so call it only after a round's result has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_text)).getText().toString();
    }

    /** The clip named after the round's answer, as the launcher lists it. */
    static int answerClip(TestActivity a, int names) {
        // randArray holds indexes into the set's name array and chosenOne the answer's slot; e.g.
        // chosenOne 2 with randArray [5, 9, 1, 4] gives name index 1.
        String name = a.getResources().getStringArray(names)[a.randArray.get(a.chosenOne)];
        // The raw resource name is the display name lowercased with spaces removed, so a name such
        // as "Sea Lion" would become sealion; getIdentifier returns 0 when no such clip exists.
        return a.getResources().getIdentifier(name.toLowerCase().replace(" ", ""), "raw", a.getPackageName());
    }

    @Test
    public void launcherListsEachSetAndStartsItsQuiz() {
        ListView list = launcher.findViewById(R.id.animal_list);
        // Set 1 is shown at launch, so these 29 rows are the wild animals.
        assertEquals(29, list.getAdapter().getCount());
        launcher.findViewById(R.id.set2).performClick();
        assertEquals(11, list.getAdapter().getCount());
        // Position 10 is the last of set 2's 11 items.
        View row = list.getAdapter().getView(10, null, list);
        assertEquals("Grasshopper", ((TextView) row.findViewById(R.id.wiki_row_text)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.wiki_row_image)).getDrawable());
        launcher.findViewById(R.id.set3).performClick();
        assertEquals(13, list.getAdapter().getCount());
        launcher.findViewById(R.id.start).performClick();
        assertEquals(3, shadowOf(launcher).getNextStartedActivity().getIntExtra("testType", 0));
    }

    @Test
    public void roundShowsFourPicturesPlaysTheAnswerAndCountsDown() {
        TestActivity a = startQuiz(3).get();
        // Four distinct indexes mean no picture appears twice in a round.
        assertEquals(4, new HashSet<Integer>(a.randArray).size());
        for (int i = 0; i < 4; i++) {
            assertNotNull(slot(a, i).getBackground());
        }
        ShadowMediaPlayer player = shadowOf(a.mPlayer);
        assertEquals(answerClip(a, R.array.domestic_animals), player.getSourceResId());
        assertEquals(State.STARTED, player.getState());
        // The countdown starts at 15 seconds, shown as minutes:seconds.
        assertEquals("0:15", timer(a));
        // The clip does not loop: it has finished by 7 s, yet it is playing again at 8 s, when the
        // timer reads 0:07.
        idle(7000);
        assertEquals("0:08", timer(a));
        assertEquals(State.PLAYBACK_COMPLETED, player.getState());
        idle(1000);
        assertEquals("0:07", timer(a));
        assertEquals(State.STARTED, player.getState());
        // 14 s in all leave 0:01, so the round has not yet timed out.
        idle(6000);
        assertEquals("0:01", timer(a));
    }

    @Test
    public void answerShowsCorrectOrWrongThenTheNextRound() {
        TestActivity a = startQuiz(2).get();
        slot(a, a.chosenOne).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Correct", dialogText());
        ImageView picture = dialog.findViewById(R.id.result_image);
        // dok is the picture shown for a correct answer.
        assertEquals(R.drawable.dok, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(1, a.score);
        // Within 500 ms the dialog closes and the next round is drawn, raising total from 1 to 2
        // and resetting the timer to 0:15.
        idle(500);
        assertFalse(dialog.isShowing());
        assertEquals(2, a.total);
        assertEquals("0:15", timer(a));

        // (chosenOne + 1) % 4 is always another slot, e.g. answer slot 3 gives slot 0, so this
        // answer is wrong.
        slot(a, (a.chosenOne + 1) % 4).performClick();
        assertEquals("Wrong", dialogText());
        // A wrong answer leaves score as it was, while total still counts the next round.
        assertEquals(1, a.score);
        idle(500);
        assertEquals(3, a.total);
    }

    @Test
    public void timeoutShowsNoAnswerThenTheNextRound() {
        TestActivity a = startQuiz(2).get();
        // 15 s without a tap run the timer down and end the round unanswered.
        idle(15000);
        assertEquals("0:00", timer(a));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Answer", dialogText());
        idle(500);
        assertFalse(dialog.isShowing());
        assertEquals(2, a.total);
        assertEquals(0, a.score);
        assertEquals("0:15", timer(a));
    }

    @Test
    public void playAgainReplaysTheClipOnly() {
        TestActivity a = startQuiz(3).get();
        // One second lets the 300 ms clip finish and the timer drop to 0:14.
        idle(1000);
        ShadowMediaPlayer player = shadowOf(a.mPlayer);
        assertEquals(State.PLAYBACK_COMPLETED, player.getState());
        // The replay restarts the same player and leaves the timer, score and total as they were.
        a.findViewById(R.id.playAgain).performClick();
        assertEquals(State.STARTED, player.getState());
        assertEquals("0:14", timer(a));
        assertEquals(0, a.score);
        assertEquals(1, a.total);
    }

    @Test
    public void everyItemIsTheAnswerOnceThenAFreshCycleStarts() {
        TestActivity a = startQuiz(2).get();
        HashSet<Integer> answers = new HashSet<Integer>();
        // Set 2 has 11 items, so 11 rounds ask each once, and answers.add fails on any repeat.
        for (int round = 0; round < 11; round++) {
            assertEquals(4, new HashSet<Integer>(a.randArray).size());
            assertTrue(answers.add(a.randArray.get(a.chosenOne)));
            // Any tap ends the round; only the choice of the next answer is under test here.
            a.img1.performClick();
            idle(500);
        }
        // Round 12 is drawn afresh: a new player for its answer, playing.
        assertEquals(1, a.asked);
        assertEquals(4, new HashSet<Integer>(a.randArray).size());
        assertEquals(answerClip(a, R.array.birds_insects), shadowOf(a.mPlayer).getSourceResId());
        assertEquals(State.STARTED, shadowOf(a.mPlayer).getState());

        // A cycle's last round, many times over: its one unasked item (0) may also be drawn
        // into a slot before the answer slot, and the round still ends with 0 as the answer.
        for (int round = 0; round < 40; round++) {
            // Forces the cycle's last round: items 1 to 10 are marked asked and asked is set to
            // 10, leaving item 0 as the only possible answer.
            a.chosenAsked.clear();
            for (int i = 1; i < 11; i++) {
                a.chosenAsked.add(i);
            }
            a.asked = 10;
            a.img1.performClick();
            idle(500);
            assertEquals(0, (int) a.randArray.get(a.chosenOne));
        }
    }

    @Test
    public void theMouseRoundPlaysTheMouseClip() {
        TestActivity a = startQuiz(1).get();
        // Every wild animal but the mouse (26) was the answer in this cycle.
        a.chosenAsked.clear();
        // Skipping 26 leaves 28 of the 29 wild animals asked, which matches asked = 28.
        for (int i = 0; i < 29; i++) {
            if (i != 26) {
                a.chosenAsked.add(i);
            }
        }
        a.asked = 28;
        // Kept to check that the round gets a new MediaPlayer instead of reusing the old one.
        Object before = a.mPlayer;
        a.img1.performClick();
        idle(500);
        assertEquals(26, (int) a.randArray.get(a.chosenOne));
        assertNotSame(before, a.mPlayer);
        assertEquals(R.raw.mouse, shadowOf(a.mPlayer).getSourceResId());
    }

    @Test
    public void backOpensTheResultWithScoreAndTotal() {
        TestActivity a = startQuiz(1).get();
        // One correct answer, then the next round, which gives score 1 and total 2.
        slot(a, a.chosenOne).performClick();
        idle(500);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        ListView list = r.findViewById(R.id.result_list);
        assertEquals(2, list.getAdapter().getCount());
        // Rows appear in the order ResultActivity adds them: Score, then Total.
        String[][] rows = {{"Score", "1"}, {"Total", "2"}};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.specific_wiki_row_key)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.specific_wiki_row_value)).getText().toString());
        }
    }

    @Test
    public void menuOpensRateShareAndMoreApps() {
        TestActivity a = startQuiz(1).get();
        shadowOf(a).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=technologies.mbf.animalsounds", shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share goes through a chooser that wraps a plain-text intent whose text contains the
        // store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=technologies.mbf.animalsounds"));
        shadowOf(a).clickMenuItem(R.id.action_sound);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://search?q="));
    }

    @Test
    public void quizWithoutTestTypeClosesItself() {
        // Neither a missing testType nor 0 names a set, so the quiz finishes at once in both
        // cases.
        Intent noType = new Intent(launcher, TestActivity.class);
        assertTrue(Robolectric.buildActivity(TestActivity.class, noType).setup().get().isFinishing());
        noType.putExtra("testType", 0);
        assertTrue(Robolectric.buildActivity(TestActivity.class, noType).setup().get().isFinishing());
    }

    @Test
    public void pauseStopsClipCountdownAndPendingRound() {
        ActivityController<TestActivity> quiz = startQuiz(2);
        TestActivity a = quiz.get();
        idle(1000);
        quiz.pause();
        // Pausing ends the player, freezes the timer at 0:14 and stops the timeout, so 20 s later
        // no dialog has appeared and no round was drawn.
        assertEquals(State.END, shadowOf(a.mPlayer).getState());
        idle(20000);
        assertEquals("0:14", timer(a));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, a.total);

        ActivityController<TestActivity> second = startQuiz(2);
        // The tap starts the pause before the next round; pausing at once keeps that round from
        // being drawn, so total stays 1.
        second.get().img1.performClick();
        second.pause();
        idle(1000);
        assertEquals(1, second.get().total);
    }
}
