/*
 * Starts activities through next and backActivityWithClearTop and keeps a static list of live
 * activities. The first call from a context registers lifecycle callbacks on its application,
 * which add each activity when created and remove it when destroyed; the calling activity is added
 * directly because it was created before the callbacks existed. destroyActivities finishes every
 * activity in a copy of that list and then empties it.
 */
package com.jalbevex.library.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens and keeps the live activities so destroyActivities can finish them all.
 */
public class RouterManager {
    /**
     * Shared by every caller; filled by track and the lifecycle callbacks, emptied by
     * destroyActivities.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Compared by identity in track so the callbacks are registered once per application.
     */
    private static Application trackedApp;

    public static void next(Context context, Class<?> cls) {
        // -1 means no result is wanted.
        next(context, cls, null, -1);
    }

    public static void next(Context context, Class<?> cls, Bundle bundle) {
        next(context, cls, bundle, -1);
    }

    /**
     * A request code of 0 or more starts the screen for a result; -1 starts it plainly.
     */
    public static void next(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        track(context);
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // startActivityForResult exists only on Activity; any other context gets
        // FLAG_ACTIVITY_NEW_TASK, because starting an activity from outside an activity without it
        // throws.
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void backActivityWithClearTop(Activity activity, Class<?> cls) {
        backActivityWithClearTop(activity, cls, null);
    }

    /**
     * Goes back to cls, clearing the screens above it, and finishes the caller.
     */
    public static void backActivityWithClearTop(Activity activity, Class<?> cls, Bundle bundle) {
        track(activity);
        Intent intent = new Intent(activity, cls);
        // With CLEAR_TOP, when cls is already in the task the screens above it are finished and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // Finishing the caller also covers the case where cls was not in the task, so the caller
        // does not stay behind the new screen.
        activity.finish();
    }

    /**
     * Finishes every live activity. A screen started just before is not created yet, so it stays.
     */
    public static void destroyActivities() {
        // Iterates a copy so changes to the list while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    private static void track(Context context) {
        // The contains check stops repeated calls from the same activity from adding it twice.
        if (context instanceof Activity && !activities.contains(context)) {
            activities.add((Activity) context);
        }
        // Without an Application there is nowhere to register the callbacks, so only the direct
        // add above happens.
        if (!(context.getApplicationContext() instanceof Application)) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        // Same application as before: the callbacks are already registered, and a second
        // registration would add each new activity twice.
        if (app == trackedApp) {
            return;
        }
        trackedApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Adds every activity created from now on, including ones not started through this
                // class.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }
}
