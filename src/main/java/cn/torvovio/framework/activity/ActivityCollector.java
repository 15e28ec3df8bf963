/*
 * Keeps one shared map from page name to live activity; BaseActivity adds itself at the end of
 * onCreate and removes itself in onDestroy, so the map holds pages created and not yet destroyed.
 */
package cn.torvovio.framework.activity;

import android.app.Activity;

import java.util.HashMap;

/**
 * Collects the live activities, keyed by their page name.
 */
public class ActivityCollector {
    /**
     * Created on the first getInstance call; the null check has no locking.
     */
    private static ActivityCollector instance = null;

    private HashMap<String, Activity> activityMap = new HashMap<String, Activity>();

    public ActivityCollector()
    {
        activityMap.clear();
    }

    public static ActivityCollector getInstance()
    {
        if(instance == null)
        {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(BaseActivity activity)
    {
        try{
            if(activity != null)
            {
                // Keyed by pageName, the simple class name, so a second instance of the same class
                // replaces the first, and removing either later drops the shared entry.
                activityMap.put(activity.pageName,activity);
            }
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }

    }

    public void removeActivity(BaseActivity activity)
    {
        try{
            if(activity != null)
            {
                activityMap.remove(activity.pageName);
            }
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }


}
