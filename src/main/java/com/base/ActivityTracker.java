package com.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of live activities; BaseActivity adds itself in onCreate and removes itself in
 * finish and onDestroy.
 */
public class ActivityTracker
{
    public static ActivityTracker INSTANCE = new ActivityTracker();
    
    public List<Activity>   activities      = new ArrayList<Activity>();
    
    private ActivityTracker(){}
    
    public static ActivityTracker getInstance(){
        return INSTANCE;
    }
    
    public void push(Activity activity)
    {
        activities.add(activity);
    }
    
    public void pop(Activity activity)
    {
        // Removes only the first matching entry.
        activities.remove(activity);
    }
}
