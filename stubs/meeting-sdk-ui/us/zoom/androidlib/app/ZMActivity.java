/*
 * Stand-in for the meeting SDK's base activity: an AppCompatActivity with a task queue.
 */
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

public class ZMActivity extends AppCompatActivity implements IUIElement {
    private EventTaskManager eventTaskManager;

    public EventTaskManager getEventTaskManager() {
        if (eventTaskManager == null) {
            eventTaskManager = new EventTaskManager(this);
        }
        return eventTaskManager;
    }
}
