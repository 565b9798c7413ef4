/*
 * Drives the app end to end inside one Robolectric test. main sets JVM properties and runs the run
 * test through JUnitCore. That test starts a StubServer, hands its URL to the app through the
 * learner.server property, launches the launcher activity and replays each script line through
 * step. After every action, run advances the paused main looper in 100 ms ticks: each started
 * activity becomes an ActivityController pushed on the screens stack, each in-package service is
 * built and started, and each permission request is held in permissions and asker until an allow
 * or deny step answers it. show then writes a numbered snapshot of the top screen. The say step
 * and the Mic shadow share the static Mic.heard field, which holds words only while the view is
 * held.
 */
package hostrunner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import server.StubServer;

/**
 * The app's host on this machine, as a phone would be: it starts the stand-in server, then the
 * manifest's launcher activity under Robolectric, runs the main looper's timers, follows each activity
 * and service that the app starts, and writes what each screen shows (its texts, and a PNG where
 * Robolectric's native graphics load). It can act as the user through a script of steps
 * (-Dhost.script=FILE, one step a line, views named by their id):
 * <pre>
 *   click ID          type ID TEXT       done ID (the keyboard's Done)
 *   wait SECONDS      back               launch (opens the app again)
 *   sms PHONE         (the text message that the server last sent to that number arrives)
 *   allow, deny       (the user answers the permission dialog that the app opened last)
 *   say ID WORDS      (the user holds the view, the microphone hears the words, the user lets go)
 *   start CLASS [NAME[:TYPE]=VALUE ...]  (an activity, as another screen or a push would start it; TYPE is
 *                     String, Int, Long or Boolean, by default Int for digits, else String)
 * </pre>
 * Options: -Dhost.out=target/host-run -Dhost.seconds=3 (the time each step is given)
 * -Dhost.qualifiers=w360dp-h640dp-xhdpi. The application is the tests' one (TestLearnerApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostRunner.Mic.class)
public class HostRunner {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stack of open activities whose top is the current screen: open pushes, and run pops screens
     * that are finishing, as does open on FLAG_ACTIVITY_CLEAR_TASK. Only activities held here are
     * moved through their lifecycle.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final File out = new File(System.getProperty("host.out", "target/host-run"));
    /**
     * Read once when the test instance is made. run turns it into time * 10 ticks, so the default
     * 3 gives 30 ticks of 100 ms of looper time after each step. A value that is not a number
     * fails the run before any step.
     */
    private final double seconds = Double.parseDouble(System.getProperty("host.seconds", "3"));
    private StubServer server;
    /**
     * show pre-increments this, so the first snapshot is 01-<Activity>. With %02d the names sort
     * in order up to 99, after which they grow a digit.
     */
    private int shot;
    /**
     * run sets this and answer clears it; a second request made before an answer replaces the
     * first one.
     */
    private Intent permissions; // the permission dialog that the app opened last
    private Activity asker;     // and the screen that opened it
    private SpeechRecognizer answered; // the recogniser that last heard the user

    /**
     * The properties are set before JUnitCore starts the Robolectric runner, so the sandbox it
     * builds sees them. The process exits with 0 only when the run test passed.
     */
    public static void main(String[] args) throws Exception {
        // As on a phone (and as surefire sets them for the tests): Retrofit and OkHttp call back on the
        // main looper only on Dalvik, and Paper's kryo builds objects as on Android 7 and later.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("java.boot.class.path", "core-oj.jar");
        String arch = System.getProperty("os.arch");
        // Only x86-64 gets NATIVE graphics here. Any other os.arch, for example aarch64, falls
        // back to LEGACY, and show then writes text files but no PNGs.
        boolean drawn = arch.equals("amd64") || arch.equals("x86_64");
        System.setProperty("robolectric.graphicsMode", drawn ? "NATIVE" : "LEGACY");
        if (!drawn) System.out.println("no PNGs on " + arch + ": texts only");
        // Running the class as a JUnit test lets RobolectricTestRunner build the Android
        // environment. Each failure's stack trace is printed before the exit.
        Result result = new JUnitCore().run(HostRunner.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Integer.getInteger gives 0 when host.port is unset or is not a number. The URL that is
        // printed and handed to the app is whatever server.url() reports.
        server = StubServer.start(Integer.getInteger("host.port", 0));
        // Set before the first launch step, so anything the app reads while it starts already sees
        // this URL.
        System.setProperty("learner.server", server.url());
        System.out.println("stand-in server at " + server.url());
        // Set before any activity is built, so the size and density apply to every screen of the
        // run.
        RuntimeEnvironment.setQualifiers(System.getProperty("host.qualifiers", "w360dp-h640dp-xhdpi"));
        out.mkdirs();
        String script = System.getProperty("host.script");
        // With no host.script the run is only the launch step and its snapshots.
        List<String> steps = script == null ? new ArrayList<>() : Files.readAllLines(new File(script).toPath());
        step("launch");
        for (String line : steps) {
            // Lines are trimmed before they are split, so leading spaces never turn the command
            // into an empty word. Blank lines and lines starting with # are skipped.
            if (!line.isBlank() && !line.trim().startsWith("#")) step(line.trim());
        }
    }

    /**
     * The limit of three words lets the last word keep its spaces: "type name Ann Lee" gives
     * [type, name, Ann Lee]. Every step except wait then gets host.seconds of looper time before
     * its snapshot, so the snapshot shows the screen after the app has reacted.
     */
    private void step(String line) throws Exception {
        String[] word = line.split("\\s+", 3);
        switch (word[0]) {
            case "launch":
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                // The first launcher match is taken. If the app declares no launcher activity,
                // get(0) throws IndexOutOfBoundsException.
                ResolveInfo found = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
                open(launch.setClassName(app, found.activityInfo.name));
                break;
            case "start":
                // A class starting with a dot is relative to the app package: ".Main" becomes the
                // package name followed by ".Main".
                Intent intent = new Intent().setClassName(app, word[1].startsWith(".") ? app.getPackageName() + word[1] : word[1]);
                // The extras are the rest of the line split on spaces, so a String value cannot
                // contain a space.
                for (String extra : word.length > 2 ? word[2].split("\\s+") : new String[0]) {
                    String[] pair = extra.split("=", 2), name = pair[0].split(":", 2); // NAME or NAME:TYPE
                    // Each extra must contain "=". Without a :TYPE, an optionally signed digit
                    // string is an Int and anything else is a String: count=5 gives Int 5, code=-3
                    // gives Int -3, name=Ann gives String "Ann", id:Long=5 gives Long 5. A digit
                    // string too large for an int, such as 9999999999, is still treated as Int,
                    // and Integer.parseInt throws, so such values need :Long.
                    String type = name.length > 1 ? name[1] : pair[1].matches("-?\\d+") ? "Int" : "String";
                    // Type names are case-sensitive: anything other than Int, Long or Boolean
                    // (int, for example) is stored as a String. Boolean.parseBoolean gives false
                    // for every value except true in any letter case.
                    if (type.equals("Int")) intent.putExtra(name[0], Integer.parseInt(pair[1]));
                    else if (type.equals("Long")) intent.putExtra(name[0], Long.parseLong(pair[1]));
                    else if (type.equals("Boolean")) intent.putExtra(name[0], Boolean.parseBoolean(pair[1]));
                    else intent.putExtra(name[0], pair[1]);
                }
                open(intent);
                break;
            case "click":
                // The view is looked up through view(), so the id must belong to a visible view in
                // the showing dialog or on the current screen.
                view(word[1]).performClick();
                break;
            // The cast throws ClassCastException when the id is not an EditText. With no text
            // after the id, the field is cleared.
            case "type":
                ((EditText) view(word[1])).setText(word.length > 2 ? word[2] : "");
                break;
            case "done":
                ((TextView) view(word[1])).onEditorAction(EditorInfo.IME_ACTION_DONE);
                break;
            case "sms": // the latest text message that the server sent, as Play services' SMS Retriever hands it on
                String message = server.sms.get(word[1]);
                // The broadcast carries a SUCCESS status and the message as the two extras the SMS
                // Retriever API defines for SMS_RETRIEVED_ACTION.
                app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
                System.out.println("-> SMS \"" + message + "\"");
                break;
            case "allow":
            case "deny":
                answer(word[0].equals("allow"));
                break;
            case "say":
                String words = word.length > 2 ? word[2] : "";
                View held = view(word[1]);
                // The words are set only between press and release. A MediaRecorder the app starts
                // in that window copies them in Mic.start, and one started after they are cleared
                // records nothing.
                Mic.heard = words;
                touch(held, MotionEvent.ACTION_DOWN);
                // One second of looper time between down and up is the hold length. It also gives
                // the app time to start recording and listening before the release.
                run(1);
                touch(held, MotionEvent.ACTION_UP);
                Mic.heard = null;
                // Half a second more lets the app react to the release and stop its recorder
                // before hear answers the SpeechRecognizer.
                run(0.5);
                hear(words);
                break;
            case "back":
                // Whether the screen finishes is up to the app. If it does, run pops it and
                // resumes the screen below.
                current().onBackPressed();
                break;
            case "wait":
                // A wait gives exactly its own time, with no host.seconds added afterwards.
                run(Double.parseDouble(word[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        if (!word[0].equals("wait")) run(seconds);
        // The step's own line becomes the "after" label in the snapshot.
        show(line);
    }

    /** Runs the main looper for the given time of its clock, following the activities and services started. */
    private void run(double time) throws Exception {
        // Time is rounded up to whole 100 ms ticks: 1 gives 10 ticks, 0.5 gives 5, 0.25 gives 3
        // (ticks 0, 1 and 2 are below 2.5), and 0 gives none.
        for (int tick = 0; tick < time * 10; tick++) {
            Thread.sleep(10); // the server and the app's worker threads run in real time
            // Moves the paused main looper's clock on by 100 ms and runs everything that is due,
            // so a post delayed by 2 s needs 20 ticks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every activity started so far, in order. Activities started while open sets
            // up a screen are queued again and caught by the same loop.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // A permission request is held rather than opened. asker is the screen on top at
                // that moment, and answer sends the result there.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    permissions = next;
                    asker = current();
                    System.out.println("-> permission dialog " + Arrays.toString(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                } else if (outside(next)) {
                    System.out.println("-> outside the app: " + next);
                } else {
                    open(next);
                }
            }
            // Each in-package service is built, created and sent one start command with flags 0
            // and start id 1. The controller is not kept, so every start makes a new instance, and
            // that instance is never stopped or destroyed here.
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (outside(next)) {
                    System.out.println("-> outside the app: " + next);
                    continue;
                }
                System.out.println("-> service " + next);
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            }
            // Finished screens are popped from the top down, and the screen below is brought back
            // with restart and resume. A screen below the top that finishes is popped only once
            // every screen above it has gone.
            while (!screens.isEmpty() && current().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) screens.peek().restart().resume();
            }
        }
    }

    /** The permissions asked for are granted (or stay denied), and the result goes back to the screen that asked, as Android hands it back. */
    private void answer(boolean allow) {
        // An allow or deny with no request pending throws, because each answer clears the request
        // at its end.
        if (permissions == null) throw new IllegalStateException("no permission dialog is open");
        String[] names = permissions.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // There is one result per permission name, and all results are the same. Allow also grants
        // the names app-wide, so later permission checks pass. Deny leaves the grant state as it
        // was.
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        shadowOf(asker).receiveResult(permissions, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        permissions = null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Dispatched to the held view itself at (1, 1) in its own coordinates, with down time and
        // event time both set to the looper clock's now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    /** A recogniser that listens (and has not heard the user yet) hears the words: nothing heard is no match. */
    private void hear(String words) {
        SpeechRecognizer listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Only the latest recogniser counts. It is skipped when it is missing, already answered,
        // destroyed, or never told to listen (no recogniser intent), so a say on a view that
        // starts no recognition changes nothing.
        if (listening == null || listening == answered || shadowOf(listening).isDestroyed() || shadowOf(listening).getLastRecognizerIntent() == null) return;
        answered = listening;
        // Blank words give ERROR_NO_MATCH, so a say with no words takes the app's no-match path.
        if (words.isBlank()) {
            shadowOf(listening).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
            return;
        }
        Bundle results = new Bundle();
        // The whole phrase is the single candidate in the RESULTS_RECOGNITION list.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        shadowOf(listening).triggerOnResults(results);
    }

    /**
     * The phone's microphone: a recording made while the user says words holds those words when it stops, as
     * the stand-in server's recogniser reads them, and plays back for as long as it was held.
     */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * Static, so that step can set it without reaching the shadow instance. Each recorder
         * copies it when it starts.
         */
        static String heard; // what the microphone hears now
        private String words;
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            // Copied at start, so clearing heard before stop does not change what this recording
            // holds.
            words = heard;
            started = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // A recording started while nothing was heard, or with no output path, writes no file
            // and registers no media.
            if (words == null || getOutputPath() == null) return;
            try {
                // The output file holds the words as UTF-8 text rather than audio.
                Files.write(Paths.get(getOutputPath()), words.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Registers the path with ShadowMediaPlayer so that a MediaPlayer given it can
            // prepare. The duration is the held time in looper milliseconds, about 1000 for a say
            // step's one-second hold, and the preparation delay is 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getOutputPath()),
                    new ShadowMediaPlayer.MediaInfo((int) (SystemClock.uptimeMillis() - started), 0));
        }
    }

    private boolean outside(Intent intent) {
        return intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName());
    }

    private void open(Intent intent) throws Exception {
        // FLAG_ACTIVITY_CLEAR_TASK destroys every open screen first, top down. Otherwise the
        // current screen is paused and stopped but kept beneath the new one, unless it is already
        // finishing, in which case run destroys it later.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
        } else if (!screens.isEmpty() && !current().isFinishing()) {
            screens.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("-> " + intent);
        // setup runs create, start, postCreate, resume and visible. The looper is then idled so
        // that work posted during startup runs before the "opened" snapshot.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        // Every opened screen gets its own snapshot labelled "opened", in addition to the one its
        // step writes.
        show("opened");
    }

    private Activity current() {
        // Back on the last screen empties the stack; after that, any step that needs a screen
        // throws here.
        if (screens.isEmpty()) throw new IllegalStateException("the app has no screen open");
        return screens.peek().get();
    }

    /** A view on screen by its id name: in the dialog on top, else on the current screen. */
    private View view(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so an id present in both the dialog and the screen
        // resolves to the dialog's view. A dismissed dialog is skipped.
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), id) : null;
        if (found == null) found = find(current().getWindow().getDecorView(), id);
        if (found == null) throw new IllegalArgumentException("no view " + name + " on " + current().getClass().getSimpleName());
        return found;
    }

    private static View find(View view, int id) {
        // The search is depth-first and the first match wins. A hidden or fully clipped view hides
        // its whole subtree, so ids in a collapsed section or scrolled out of sight are not found.
        if (!onScreen(view)) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean onScreen(View view) {
        // isShown needs this view and every ancestor to be visible and attached.
        // getGlobalVisibleRect adds the need for some part of the view to lie within the window.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Writes NN-Screen.txt (and .png) and prints the texts. */
    private void show(String after) throws Exception {
        // After the last screen closes, nothing is written and shot does not advance.
        if (screens.isEmpty()) {
            System.out.println("== the app has closed (after: " + after + ")");
            return;
        }
        Activity activity = current();
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        StringBuilder text = new StringBuilder("# " + activity.getClass().getName() + " (after: " + after + ")\n");
        View decor = activity.getWindow().getDecorView();
        list(decor, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is listed after the screen, and only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            text.append("## dialog\n");
            list(dialog.getWindow().getDecorView(), text);
        }
        // ShadowToast keeps the latest toast's text for the whole run, so a toast, once shown,
        // appears in every later snapshot.
        if (ShadowToast.getTextOfLatestToast() != null) text.append("## toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        System.out.print("== " + name + "\n" + text);
        // The file is written as UTF-8, and a file with the same name from an earlier run is
        // overwritten.
        try (PrintWriter writer = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            writer.print(text);
        }
        // A PNG is drawn only in NATIVE mode and once the decor has a width. A dialog has its own
        // window, so the PNG shows the screen without it.
        if (System.getProperty("robolectric.graphicsMode", "").equals("NATIVE") && decor.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    /** The shown texts, and the shown views that can be clicked, by id. */
    private void list(View view, StringBuilder text) {
        if (!onScreen(view)) return;
        // Only ids whose top byte is 0x7f, the app's own resource package, are named. For example,
        // 0x7f0a0012 >>> 24 is 0x7f and is named, while a framework id such as 0x01020002 gives
        // 0x01 and prints an empty id=, as does a view with no id.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text wins over hint, and an empty view with no hint prints as "". Buttons and
            // EditTexts are TextViews, so they print with their text and never as (clickable).
            String shown = textView.getText().length() > 0 ? "\"" + textView.getText() + "\""
                    : textView.getHint() != null ? "hint \"" + textView.getHint() + "\"" : "\"\"";
            text.append(view.getClass().getSimpleName()).append(" id=").append(id).append(' ').append(shown).append('\n');
        } else if (view.isClickable() && !id.isEmpty()) {
            text.append(view.getClass().getSimpleName()).append(" id=").append(id).append(" (clickable)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) list(group.getChildAt(i), text);
        }
    }
}
