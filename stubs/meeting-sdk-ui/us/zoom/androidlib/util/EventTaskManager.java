/*
 * Stand-in for the meeting SDK's UI task queue: an action runs on its activity at once while the
 * activity is resumed; otherwise it waits, by name (a later push replaces an earlier one), until
 * the activity resumes.
 */
package us.zoom.androidlib.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import us.zoom.androidlib.app.ZMActivity;

public class EventTaskManager implements LifecycleEventObserver {
    private final ZMActivity activity;
    private final Map<String, EventAction> pending = new LinkedHashMap<>();

    public EventTaskManager(ZMActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    public void push(String name, EventAction action) {
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.run(activity);
        } else {
            pending.put(name, action);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            List<EventAction> actions = new ArrayList<>(pending.values());
            pending.clear();
            for (EventAction action : actions) {
                action.run(activity);
            }
        }
    }
}
