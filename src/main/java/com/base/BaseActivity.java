/*
 * Common activity base. On creation it records itself in the process-wide ActivityTracker, saves
 * the default display's pixel width, height and density into fields for subclasses, and stores its
 * simple class name. finish and onDestroy each remove it from the tracker again.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;

public abstract class BaseActivity extends AppCompatActivity
{
    private static String TAG = "basedialog";
    
    protected ActivityTracker stack = ActivityTracker.getInstance();
    protected Context         hostActivity;
    protected String          className;
    
    protected Boolean         active = false;
    protected int             screenWidth;
    protected int             screenHeight;
    protected float           screenDensity;
    
    
    

    @Override
    public void finish()
    {
        super.finish();
        // If onDestroy pops again later, the second remove finds nothing and has no effect.
        stack.pop(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // An activity destroyed without finish(), as the system may do, leaves the tracker here.
        stack.pop(this);
    }
    
 
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        this.hostActivity = this;

        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        // The display size is read once per onCreate, so after a configuration change these fields
        // hold the values from the latest creation.
        display.getMetrics(outMetrics);
        screenWidth  = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        screenDensity = outMetrics.density;

        className = getClass().getSimpleName();
        

        
        // push current instance of activity to stack.
        stack.push(this);
    }
    
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
    }
    
    
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

}
