/*
 * Full-screen tutorial pager that builds its page list, a row of page dots and back/next buttons.
 * On Android M and later, with write-storage permission missing, an extra first page is added and
 * both the next button and swiping stay blocked on that page. SetupTask runs the first-run check
 * off the main thread and sets setupDone. Pressing next on the last page stores flagTutorial and
 * opens KeypadSetKeypadKeyBoardActivityGreen only once setupDone is true. Any
 * checkStoragePermission call that finds the permission granted starts a new SetupTask.
 */
package com.talnovik.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briretra.odiakeyboard.AppConstants;
import com.briretra.odiakeyboard.FirstRunTask;
import com.briretra.odiakeyboard.KeypadSetKeypadKeyBoardActivityGreen;
import com.briretra.odiakeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class KeypadWelcomeActivity extends Activity {
    private ViewPager viewPager;
    private TutorialPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dotViews;
    /**
     * Layout resource ids in page order; the adapter's page count and updateDots both follow its
     * size.
     */
    private ArrayList<Integer> tutorialLayouts;
    private ImageButton backButton;
    private ImageButton nextButton;

    /**
     * Written by SetupTask.onPostExecute on the main thread and read by the next button.
     */
    boolean setupDone = false;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int storagePermission;
    /**
     * Tested for 0 by the touch listener; onPageSelected stores position + 1, and the next button
     * stores the target index or 0.
     */
    int currentPage;
    /**
     * Rebuilds one bullet TextView per page on every call; with 6 pages and position 2, all six
     * take inactive colour 2 and the third then takes active colour 2.
     */
    private void updateDots(int thisPosition){
        dotViews = new TextView[tutorialLayouts.size()];
        int[] activeDot = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveDot = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for(int i = 0; i < dotViews.length; i++){
            dotViews[i] = new TextView(this);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            // Both colour arrays are indexed by the current position, so each needs at least as
            // many entries as there are pages.
            dotViews[i].setTextColor(inactiveDot[thisPosition]);
            dotsLayout.addView(dotViews[i]);
        }
        // Guards the active-dot lookup when the page list is empty.
        if(dotViews.length > 0){
            dotViews[thisPosition].setTextColor(activeDot[thisPosition]);
        }
    }
    /**
     * Offset from the current item with no clamping: at item 4, pageAt(+1) = 5 and pageAt(-1) = 3.
     */
    private int pageAt(int s){
        int target = viewPager.getCurrentItem();
        target += s;
        return target;
    }
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            if(position > 0) backButton.setVisibility(View.VISIBLE);
            else backButton.setVisibility(View.INVISIBLE);
            // Position 0 gives 1 here, so after this callback the touch listener no longer sees 0.
            currentPage = position+1;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar while the tutorial is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        viewPager = (ViewPager)findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout)findViewById(R.id.layoutDots);
        backButton = (ImageButton) findViewById(R.id.btn_skip);
        nextButton = (ImageButton) findViewById(R.id.btn_next);


        prefs = getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        tutorialLayouts = new ArrayList<Integer>();
        // On M and later a granted permission starts SetupTask inside checkStoragePermission;
        // below M it starts here directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!checkStoragePermission()) {
                tutorialLayouts.add(R.layout.tutorial_s1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new SetupTask().execute();
        }
        // These pages are always present, so the list holds 5 or 6 entries.
        tutorialLayouts.add(R.layout.tutorial_s2);
        tutorialLayouts.add(R.layout.tutorial_s3);
        tutorialLayouts.add(R.layout.tutorial_s4);
        tutorialLayouts.add(R.layout.tutorial_s5);
        tutorialLayouts.add(R.layout.tutorial_s6);

        // Draws the dots for page 0 before the adapter exists.
        updateDots(0);

        pagerAdapter = new TutorialPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageListener);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page; a result of -1 is still below
                // size(), so it goes to setCurrentItem rather than finish().
                int nextPage =  pageAt(-1);
                if(nextPage < tutorialLayouts.size()){
                    viewPager.setCurrentItem(nextPage);
                }
                else{
                    finish();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 0 this gives 1, which the permission check below compares against.
                int nextPage =  pageAt(+1);
                currentPage = nextPage;
                if(nextPage < tutorialLayouts.size()) {
                    // Leaving the permission page without the permission shows a toast and keeps
                    // the pager on page 0.
                    if((nextPage==1) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!checkStoragePermission())){
                        Toast.makeText(getApplicationContext(), "Grant Permission", 2).show();
                        currentPage = 0;
                    }else{
                        viewPager.setCurrentItem(nextPage);

                    }

                }
                else{
                    // Reached when next is pressed on the last page, where nextPage equals the
                    // page count (5 or 6).
                    if((nextPage==2) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!checkStoragePermission())){
                        Toast.makeText(getApplicationContext(), "Grant Permission", 2).show();
                    }else {
                        // Until SetupTask finishes, the user sees a wait toast and stays on the
                        // last page.
                        if (setupDone){
                            prefsEditor.putBoolean("flagTutorial", true);
                            prefsEditor.apply();
                            Intent i=new Intent(getApplicationContext(),KeypadSetKeypadKeyBoardActivityGreen.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in,
                                    R.anim.fade_out);
                            finish();
                        }else{
                            Toast.makeText(getApplicationContext(), "Please Wait...!", 2).show();
                        }

                    }

                }
            }
        });
        // Returning true consumes the touch, so the pager cannot be swiped while the permission
        // page is current and the permission is missing.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((currentPage == 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!checkStoragePermission())) {
                    return true;
                }else {
                    return false;
                }
            }
        });
    }
    /**
     * Collects whichever of write-storage and record-audio are not granted and requests them
     * together with request code 2001; returns false when a request was made and true when both
     * are already granted.
     */
    private boolean checkAndRequestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        int externalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (externalStorage!= PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (audio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),2001);
            return false;
        }

        return true;
    }
    /**
     * Also records the result in storagePermission, and on a grant starts another SetupTask on
     * each call, including every next press and touch that reaches it.
     */
    public Boolean checkStoragePermission() {
        storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                new SetupTask().execute();
            }
        }
        return true;
    }
    /**
     * Called from SetupTask.doInBackground, so it runs off the main thread; loads prefs itself if
     * onCreate has not yet set them.
     */
    public void runFirstRunSetup() {
        if (prefs == null) prefs = getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE);
        // A missing "firstrun" key counts as true, so a fresh install starts FirstRunTask.
        Boolean firstRun = prefs.getBoolean("firstrun", true);
        if (firstRun) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new FirstRunTask(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                new FirstRunTask(getApplicationContext()).execute();
            }
        }
    }
    /**
     * Has the public void (View) form that an android:onClick attribute in a layout requires; it
     * ignores the boolean result.
     */
    public void layoutTwo(View view) {

            checkAndRequestPermissions();

    }
    public class TutorialPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return tutorialLayouts.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates the layout id for this position without attaching it, then adds it to the
            // container; the view itself is the key returned to the pager.
            View v = inflater.inflate(tutorialLayouts.get(position), container, false);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj){
            View v = (View)obj;
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj){
            // Identity comparison works because instantiateItem returns the page view as its own
            // key.
            return v==obj;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        // Ends the whole process after sending the user to the home screen.
        System.exit(0);
    }
    /**
     * Runs the first-run check in the background, then marks setup as done on the main thread.
     */
    public class SetupTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            runFirstRunSetup();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Set once runFirstRunSetup has returned, which is what the last-page next press waits
            // for.
            setupDone = true;
        }
    }
}
