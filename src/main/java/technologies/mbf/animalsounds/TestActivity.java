/*
 * Runs a listening quiz. Each round plays one clip, shows four pictures and gives the player 15
 * seconds to tap the picture that matches the clip. load() draws four distinct item indices for
 * the slots, picks one slot as the answer, sets each slot's picture, builds a MediaPlayer for the
 * answer and starts both the clip and the countdown. The four click handlers and the timeout in
 * timerRunnable each show a short result dialog, then call load() again 500 ms later, so rounds
 * chain through handlers until the screen is left. Counts and the per-cycle list of past answers
 * live in shared fields, and stopALL() clears the clip and pending tasks whenever a round is cut
 * short.
 */
package technologies.mbf.animalsounds;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements playagain through startAgain(). That method replays the clip already loaded for the
 * current round and does not draw a new one.
 */
public class TestActivity extends AppCompatActivity implements playagain {

    /**
     * Holds the clip of the current round only. It starts as an empty player, so the first release
     * in load() or stopALL() has an object to act on. load() replaces it every round with a player
     * for the answer's clip.
     */
    MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Item indices shown in the four slots this round, in slot order. Entry i goes to img1 to img4
     * as i runs 0 to 3. Its value picks the slot's picture and, for the answer slot, the clip.
     * Once the draw loop in load() ends, it holds exactly four distinct values.
     */
    ArrayList<Integer> randArray = new ArrayList<Integer>();
    /**
     * The four answer slots, bound in onCreate. Their backgrounds carry the pictures. img1Click to
     * img4Click judge taps on slots 0 to 3 in the same order.
     */
    ImageView img1,img2,img3,img4;
    /**
     * test_request is the quiz type from the launching intent: 1, 2, or anything else for the
     * third set. max is the number of items in that set. chosenOne is the answer slot, 0 to 3, for
     * this round. time is the number of seconds left; load() resets it to 16 because every tick
     * lowers it before showing it.
     */
    int test_request,chosenOne,max,time=16;
    /**
     * Message for the result dialog, written just before each dialog is shown. It is static, so
     * every instance of this activity shares it.
     */
    public static String dmsg="";
    /**
     * Runs timerRunnable once a second. The timeout path swaps this field for a new Handler.
     * stopALL() removes ticks from whichever handler the field holds when it runs.
     */
    Handler timerHandler = new Handler();
    /**
     * Dialog for a round that timed out. It is kept in a field so the delayed task posted in
     * timerRunnable can dismiss it.
     */
    ResultDialogClass r2;
    /**
     * Image for the result dialog: the correct or the wrong drawable, chosen before each dialog is
     * shown. It is static like dmsg. The local d variables inside load() hide it and never change
     * it.
     */
    public static Drawable d = null;
    /**
     * Created in onCreate. It is asked to show only when the player leaves with Back.
     */
    MyInterstitial myInterstitial;

    /**
     * score counts correct taps. total counts rounds started by load(), including a round that
     * timed out and the round on screen when Back is pressed. asked counts drawn rounds within the
     * current cycle. For example, three answered rounds followed by Back during the fourth gives
     * Total 4, and Score is 0 to 3.
     */
    int index=0,score=0,asked=0,total=0;

    /**
     * Item indices that have already been the answer in this cycle. The answer slot never takes an
     * index from this list, and load() clears it when asked reaches max. Each item is therefore
     * the answer exactly once per cycle of max rounds before any item repeats.
     */
    ArrayList<Integer> chosenAsked = new ArrayList<Integer>();

    /**
     * Leaving the screen stops the sound, the countdown and any pending next round. Without this
     * the timer would keep ticking and could open a dialog or start audio while the activity is
     * not in front. onResume() starts a fresh round on return.
     */
    @Override
    protected void onPause() {
        stopALL();
        // Only a pause sets this flag. The first onResume() after onCreate() sees false, so it
        // does not start a second round on top of the one onCreate() already started.
        paused = true;
        super.onPause();
    }

    /**
     * Coming back after onPause() starts a fresh round, since the paused one has no clip and no
     * countdown left.
     */
    boolean paused;

    /**
     * The flag is cleared before load(). A later resume that follows no pause then leaves the
     * running round alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(paused){
            paused = false;
            load();
        }
    }

    /**
     * Ends the quiz. It stops the clip and the timers, then opens ResultActivity with the two
     * counts under the keys Score and Total. total already includes the round currently on screen,
     * answered or not. finish() and the super call both close this activity, so it is not left
     * behind ResultActivity.
     */
    @Override
    public void onBackPressed(){
        stopALL();
        Intent i = new Intent(TestActivity.this, ResultActivity.class);
        i.putExtra("Score",score);
        i.putExtra("Total",total);
        startActivity(i);
        myInterstitial.showIfLoaded();
        TestActivity.this.finish();
        super.onBackPressed();
    }

    /**
     * Reads the quiz type, binds the slots, sets max to the size of that type's item set and
     * starts the first round. Each size must match the index cases in load(): 29 for type 1
     * (indices 0 to 28), 11 for type 2 (0 to 10) and 13 otherwise (0 to 12). nextInt(max) in
     * load() only yields indices inside that range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        myInterstitial = new MyInterstitial(this);
        Intent i = getIntent();
        // getIntExtra returns the default 0 when the launching intent carries no testType.
        test_request = i.getIntExtra("testType",0);
        // A missing or zero type asks the activity to finish.
        if(test_request==0){
            this.finish();
        }
        img1 = findViewById(R.id.imag1);
        img2 = findViewById(R.id.imag2);
        img3 = findViewById(R.id.imag3);
        img4 = findViewById(R.id.imag4);
        // Any type other than 1 or 2 uses the third set and its size of 13.
        if(test_request==1){
            max=29;
        }else if(test_request==2){
                max=11;
            }else{
                max=13;
            }
        // load() also posts the first countdown tick and starts the clip, so the first round
        // begins as soon as the layout is set.
        load();
    }

    /**
     * Puts a slot's picture in its background. setBackground is used on API 16 and later, and the
     * older setBackgroundDrawable below that, because setBackground does not exist on older
     * levels.
     */
    public void changeBackground(ImageView i, Drawable d){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            i.setBackground(d);
        } else {
            i.setBackgroundDrawable(d);
        }
    }
    /**
     * Holds the Handler whose delayed task dismisses a result dialog and starts the next round. It
     * stays null until the first answer or timeout, and every answer or timeout replaces it with a
     * new Handler.
     */
    Handler handler;
    /**
     * Judges a tap on slot 0. It stops the clip and the countdown first, so no clip plays and no
     * timeout fires under the result dialog. score rises only when slot 0 is the answer. After 500
     * ms the dialog is dismissed and load() starts the next round.
     */
    public void img1Click(View v) {
        stopALL();
        // chosenOne is compared with this slot's fixed position, 0. d and dmsg are static, so they
        // are set before the dialog is built.
        if(chosenOne==0){
            d = ContextCompat.getDrawable(this, R.drawable.dok);
            dmsg = "Correct";
            score ++;
        }else{
            d = ContextCompat.getDrawable(this, R.drawable.dwro);
            dmsg = "Wrong";
        }
        // A new dialog is built for each answer. It is final so the delayed task dismisses this
        // exact dialog.
        final ResultDialogClass r1 = new ResultDialogClass(this);
        r1.show();
        handler = new Handler();
        // The dismiss-and-load task goes on the handler field, so stopALL() can cancel it when the
        // screen is paused or left during these 500 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                // dismiss() is wrapped so that a failure there is ignored and load() still runs,
                // which keeps the quiz going.
                try {
                    r1.dismiss();
                } catch (Exception e) {
                }
                load();
            }
        }, 500);
    }
    /**
     * Same as img1Click for slot 1, the second picture. score rises only when chosenOne is 1.
     */
    public void img2Click(View v) {
        stopALL();
        if(chosenOne==1){
            d = ContextCompat.getDrawable(this, R.drawable.dok);
            dmsg = "Correct";
            score ++;
        }else{
            d = ContextCompat.getDrawable(this, R.drawable.dwro);
            dmsg = "Wrong";
        }
        final ResultDialogClass r1 = new ResultDialogClass(this);
        r1.show();
        // The handler is replaced before posting. stopALL() then cancels only this round's pending
        // next load.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    r1.dismiss();
                } catch (Exception e) {
                }
                load();
            }
        }, 500);
    }
    /**
     * Same as img1Click for slot 2, the third picture. score rises only when chosenOne is 2.
     */
    public void img3Click(View v) {
        stopALL();
        if(chosenOne==2){
            d = ContextCompat.getDrawable(this, R.drawable.dok);
            dmsg = "Correct";
            score ++;
        }else{
            d = ContextCompat.getDrawable(this, R.drawable.dwro);
            dmsg = "Wrong";
        }
        final ResultDialogClass r1 = new ResultDialogClass(this);
        r1.show();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    r1.dismiss();
                } catch (Exception e) {
                }
                load();
            }
        }, 500);
    }
    /**
     * Same as img1Click for slot 3, the fourth picture. score rises only when chosenOne is 3.
     */
    public void img4Click(View v) {
        stopALL();
        if(chosenOne==3){
            d = ContextCompat.getDrawable(this, R.drawable.dok);
            dmsg = "Correct";
            score ++;
        }else{
            d = ContextCompat.getDrawable(this, R.drawable.dwro);
            dmsg = "Wrong";
        }
        final ResultDialogClass r1 = new ResultDialogClass(this);
        r1.show();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    r1.dismiss();
                } catch (Exception e) {
                }
                load();
            }
        }, 500);
    }

    /**
     * Stops and releases the current clip, then removes the pending countdown tick and any pending
     * dismiss-and-load task. Each part has its own try, so a failure in the first still lets the
     * second run. timerRunnable is removed before handler is touched. handler is null until the
     * first answer or timeout, so the call on it throws and is caught only after the tick is
     * already gone.
     */
    public void stopALL(){
        try {
            // The catch covers an IllegalStateException the player throws when it is in a state
            // that rejects isPlaying or stop.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try{
            timerHandler.removeCallbacks(timerRunnable);
            // Passing null removes every callback and message on handler, including the 500 ms
            // task that would otherwise dismiss a dialog and start another round.
            handler.removeCallbacksAndMessages(null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts one round. It counts the round, restarts the countdown, draws four slot indices whose
     * answer has not been asked this cycle, sets the four pictures and the answer's clip, and
     * plays the clip. It is called from onCreate, from onResume after a pause, and 500 ms after
     * each tap or timeout.
     */
    private void load() {
        // Counted on every call, including a round that ends by timeout. This is the Total passed
        // to ResultActivity.
        total++;
        // 16 because each tick lowers time before showing it, so the first tick shows 0:15.
        time = 16;
        // Even with a zero delay the tick is only queued on the main thread's queue, so it runs
        // after load() returns and the clip has started.
        timerHandler.postDelayed(timerRunnable, 0);
        // When every item in the set has been the answer once, the cycle is reset first, and this
        // call then draws from the full set again. For example, with type 2 the 12th call resets
        // and draws.
        if(asked==max){
            // The reset happens before the draw. Within one cycle asked therefore runs from 1 up
            // to max, and chosenAsked never holds all max items while a draw is running.
            asked=0;
            chosenAsked.clear();
        }
        {
            Random r = new Random();
            // Picks which of the four slots holds the answer, 0 to 3. Slots are filled in order 0,
            // 1, 2, 3, so the answer slot is being filled exactly when randArray.size() equals
            // chosenOne.
            chosenOne = r.nextInt(4);
            randArray.clear();
            boolean flag = true;
            // Each pass draws one index and keeps it only if it passes the checks below. A
            // rejected index just leads to another draw, and the loop ends once four slots are
            // filled.
            while (flag) {
                // nextInt(max) gives 0 to max-1. That is exactly the range covered by this type's
                // cases further down.
                int num = r.nextInt(max);
                boolean place = true;
                // Rejects an index already placed in an earlier slot, so the four pictures in a
                // round always differ.
                for(int l=0;l<randArray.size() && l<4;l++){
                    if(num==randArray.get(l)){
                        place=false;
                    }
                }
                // An index that was already an answer this cycle is rejected only while the answer
                // slot is being filled. The other three slots may still show past answers as wrong
                // choices.
                for(int p=0;p<chosenAsked.size();p++){
                    if(num==chosenAsked.get(p) && randArray.size()==chosenOne){
                        place=false;
                    }
                }
                if(place){
                    randArray.add(num);
                }
                // When every item not yet asked in this cycle already fills a slot before the
                // answer slot, no index can fill the answer slot, so the slots are drawn again.
                int left = max - chosenAsked.size();
                // For example, take max 11 with ten items already asked, so only item 5 is left,
                // and chosenOne 2. Suppose slot 0 draws 5 and slot 1 draws 3. With two slots
                // filled, left is 11 - 10 - 1 = 0, so the slots are cleared. The draw repeats
                // until 5 is not taken by slot 0 or 1.
                for(int n : randArray){
                    if(!chosenAsked.contains(n)) left--;
                }
                if(left==0 && randArray.size()==chosenOne){
                    randArray.clear();
                }
                // Filling the fourth slot ends the draw. The answer slot's index goes into
                // chosenAsked here, which keeps it from being the answer again in this cycle.
                if (randArray.size() == 4) {
                    chosenAsked.add(randArray.get(chosenOne));
                    flag = false;
                }
            }
            try {
                // The previous player is released before the cases below create the next one, so
                // the last round's player is freed first. The catch covers a player in a state
                // that rejects isPlaying or stop.
                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    mPlayer.release();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Type 1 set, indices 0 to 28, matching max 29. For each slot, the case for the slot's
            // index sets that slot's background and, for the answer slot only, creates the player
            // with the matching clip. Every value nextInt(29) can give has exactly one case, so
            // each slot gets exactly one picture.
            if(test_request==1){//wild animals
                // The loop visits all four slots, so the answer slot is always among them and
                // mPlayer is reassigned before start() below.
                for (int i = 0; i < 4; i++) {
                    if (randArray.get(i) == 0) {
                        // The answer check sits inside each index case, so the clip always comes
                        // from the same index as the answer slot's picture.
                        if (i == chosenOne) {
                            // Only the answer slot creates a player. The other three slots get a
                            // picture and no sound.
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.lion);
                        }
                        if(i==0){
                            // This local d hides the static field d, so setting slot pictures
                            // never changes the result dialog's image.
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.slion);
                            // changeBackground keeps the API-level split in one place for all four
                            // slots and every item.
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.slion);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.slion);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.slion);
                            changeBackground(img4,d);
                        }
                    }
                    // Index 1 follows the same pattern as index 0: the clip if its slot is the
                    // answer, and the picture in whichever slot holds it.
                    if (randArray.get(i) == 1) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.elephant);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.selephant);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.selephant);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.selephant);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.selephant);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 2) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.tiger);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.stiger);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.stiger);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.stiger);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.stiger);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 3) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bear);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbear);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbear);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbear);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbear);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 4) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.peacock);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.speacock);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.speacock);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.speacock);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.speacock);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 5) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bat);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbat);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbat);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbat);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbat);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 6) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cheetah);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scheetah);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scheetah);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scheetah);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scheetah);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 7) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rhino);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srhino);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srhino);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srhino);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srhino);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 8) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.snake);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssnake);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssnake);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssnake);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssnake);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 9) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.baboon);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbaboon);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbaboon);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbaboon);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sbaboon);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 10) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wolf);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swolf);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swolf);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swolf);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swolf);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 11) {
                        if (i == chosenOne) {
                            // The clip and the picture are separate resources with separately
                            // spelled names. Each case names both.
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.girraffe);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgiraffe);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgiraffe);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgiraffe);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgiraffe);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 12) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.panda);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spanda);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spanda);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spanda);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spanda);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 13) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.antelope);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.santelop);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.santelop);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.santelop);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.santelop);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 14) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.gorilla);

                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgorilla);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgorilla);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgorilla);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgorilla);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 15) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.fox);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfox);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfox);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfox);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfox);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 16) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.kangaroo);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.skangroo);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.skangroo);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.skangroo);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.skangroo);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 17) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.penguin);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spenguin);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spenguin);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spenguin);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spenguin);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 18) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dolphin);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdolphin);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdolphin);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdolphin);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdolphin);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 19) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.seal);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sseal);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sseal);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sseal);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sseal);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 20) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.zebra);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.szebra);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.szebra);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.szebra);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.szebra);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 21) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.frog);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfrog);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfrog);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfrog);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfrog);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 22) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.pelican);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spelican);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spelican);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spelican);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.spelican);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 23) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rat);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srat);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srat);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srat);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srat);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 24) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.squirrel);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssquirrel);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssquirrel);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssquirrel);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssquirrel);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 25) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.crocodile);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrocodile);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrocodile);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrocodile);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrocodile);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 26) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.mouse);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.smouse);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.smouse);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.smouse);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.smouse);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 27) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.deer);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdeer);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdeer);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdeer);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdeer);
                            changeBackground(img4,d);
                        }
                    }
                    // Index 28 is the last case of this set, matching max 29 in onCreate. A new
                    // item in this set needs both a new case here and a larger max.
                    if (randArray.get(i) == 28) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chimpanzee);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schimpanzee);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schimpanzee);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schimpanzee);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schimpanzee);
                            changeBackground(img4,d);
                        }
                    }
                }
            }else if (test_request==2){ //birds and insects
                // Type 2 set, indices 0 to 10, matching max 11. Each slot follows the same pattern
                // as in type 1: a picture for every slot and a clip only for the answer slot.
                for (int i = 0; i < 4; i++) {
                    if (randArray.get(i) == 0) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sparrow);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssparrow);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssparrow);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssparrow);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.ssparrow);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 1) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.parrot);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sparrot);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sparrot);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sparrot);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sparrot);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 2) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.eagle);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.seagle);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.seagle);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.seagle);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.seagle);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 3) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.turkey);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sturkey);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sturkey);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sturkey);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sturkey);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 4) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.crane);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrane);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrane);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrane);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scrane);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 5) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.guineafowl);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sguinefowl);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sguinefowl);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sguinefowl);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sguinefowl);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 6) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.quail);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.squail);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.squail);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.squail);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.squail);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 7) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.owl);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sowl);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sowl);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sowl);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sowl);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 8) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.woodpecker);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swoodpecker);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swoodpecker);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swoodpecker);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.swoodpecker);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 9) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.fly);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfly);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfly);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfly);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sfly);
                            changeBackground(img4,d);
                        }
                    }
                    // Index 10 is the last case here, matching max 11. Both must change together
                    // when an item is added.
                    if (randArray.get(i) == 10) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.grasshopper);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgrasshopper);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgrasshopper);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgrasshopper);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgrasshopper);
                            changeBackground(img4,d);
                        }
                    }
                }
            }else{
                // Third set, used for every type other than 1 and 2. Its indices are 0 to 12,
                // matching max 13.
                for (int i = 0; i < 4; i++) {
                    if (randArray.get(i) == 0) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dog);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdog);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdog);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdog);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdog);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 1) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.horse);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shorse);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shorse);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shorse);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shorse);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 2) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chicken);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schicken);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schicken);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schicken);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.schicken);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 3) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.hen);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shen);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shen);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shen);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.shen);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 4) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cock);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scock);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scock);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scock);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scock);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 5) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cow);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scow);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scow);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scow);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scow);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 6) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cat);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scat);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scat);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scat);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scat);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 7) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.donkey);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdonkey);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdonkey);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdonkey);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sdonkey);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 8) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.camel);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scamel);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scamel);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scamel);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.scamel);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 9) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ostrich);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sostrich);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sostrich);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sostrich);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sostrich);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 10) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.rabbit);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srabbit);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srabbit);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srabbit);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.srabbit);
                            changeBackground(img4,d);
                        }
                    }
                    if (randArray.get(i) == 11) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.goat);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgoat);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgoat);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgoat);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sgoat);
                            changeBackground(img4,d);
                        }
                    }
                    // Index 12 is the last case of the third set, matching max 13 in onCreate.
                    if (randArray.get(i) == 12) {
                        if (i == chosenOne) {
                            mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.duck);
                        }
                        if(i==0){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sduck);
                            changeBackground(img1,d);
                        }
                        if(i==1){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sduck);
                            changeBackground(img2,d);
                        }
                        if(i==2){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sduck);
                            changeBackground(img3,d);
                        }
                        if(i==3){
                            Drawable d = ContextCompat.getDrawable(this, R.drawable.sduck);
                            changeBackground(img4,d);
                        }
                    }
                }
            }
            // Plays the answer's clip, created in the loop above. timerRunnable starts the same
            // player again when 7 seconds are left and the clip is no longer playing.
            mPlayer.start();
            // Counted for each drawn round, so the cycle resets after exactly max drawn rounds.
            asked++;
        }
    }
    /**
     * One countdown tick, run once a second on timerHandler. Each tick lowers time by one and
     * shows it as 0:SS, so a round counts from 0:15 down to 0:00 over 15 seconds. At 7 seconds
     * left, eight ticks in, it replays the clip if the clip has stopped. At zero it shows the No
     * Answer dialog and schedules the next round instead of another tick.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {

            ((TextView) findViewById(R.id.timerTextView)).setText(String.format("%d:%02d", 0, --time));
            // At zero the round is unanswered. score stays the same, and total already counted
            // this round when load() started it. This path does not call stopALL(); the clip is
            // stopped and released when load() runs 500 ms later.
            if (time == 0) {
                r2 = new ResultDialogClass(TestActivity.this);
                d = ContextCompat.getDrawable(TestActivity.this, R.drawable.dwro);
                dmsg = "No Answer";
                r2.show();

                timerHandler.removeCallbacks(null);
                // As after a tap, the dismiss and the next load() run 500 ms later on a new
                // handler. stopALL() can cancel that task through the handler field if the screen
                // is paused first.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            r2.dismiss();
                        } catch (Exception e) {
                        }
                        // Here this is the dismiss task itself, not timerRunnable. The next line
                        // gives the countdown a new Handler, and load() then posts the new round's
                        // first tick on it.
                        timerHandler.removeCallbacks(this);
                        timerHandler = new Handler();
                        load();
                    }
                }, 500);
            }

            try {
                // Replays the clip once per round at 7 seconds left, and only when it has stopped.
                // The outer catch takes any other exception from the player check, so the tick
                // still reaches the rescheduling below.
                if (time == 7 && !mPlayer.isPlaying()) {
                    try {
                        mPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only this check ends the ticking. At zero no further tick is posted, and the next
            // round's load() posts a new first tick.
            if (time != 0) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Inflates menu_test, whose items are handled in onOptionsItemSelected. Returning true shows
     * the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    /**
     * Handles the three menu items with outside intents and returns true for them; any other item
     * goes to the superclass. Opening another app pauses this activity, so onPause() stops the
     * round and onResume() starts a new one on return.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
            // Opens this app's store page through a market: URI.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=technologies.mbf.animalsounds"));
            startActivity(i);
        }else if (id == R.id.action_share) {
            // Sends a plain-text subject and message through a chooser, so the user picks the app
            // that shares it.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Animal Sounds");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=technologies.mbf.animalsounds");
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Share App Using:"));
        }else if (id == R.id.action_sound) {
            // Opens a store search through a market: URI.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(i);
        }else{
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Replays the current round's clip from the player that load() created. The countdown is not
     * reset, so replaying gives no extra time.
     */
    @Override
    public void startAgain() {
        mPlayer.start();
    }

    /**
     * Tap on Play again.
     */
    public void playAgainClick(View v) {
        // Only forwards to startAgain(), so the button and the playagain interface share one
        // replay path.
        startAgain();
    }
}
