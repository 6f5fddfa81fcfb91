package com.valrobex.quisila;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Starts the app as its host does: a new backend stand-in, the process globals, then main.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void newProcess() throws Exception {
        // The app's statics outlive a test in Robolectric's sandbox: each test is a new process.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        main.processBA = null;
        starter.processBA = null;
        mdlglobals._secrettextb = server.Backend.start();
    }

    // Launches main; its main page picks the first page after a one-second delay.
    protected main launch() {
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        idle(Duration.ofMillis(200));
        return activity;
    }

    protected main start() {
        launch();
        idle(Duration.ofSeconds(2));
        return activity;
    }

    // Runs the main Looper for the given time, letting background HTTP jobs answer on the way.
    protected void idle(Duration d) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < d.toMillis(); t += 100) {
            looper.idleFor(Duration.ofMillis(100));
            sleep(5);
        }
        looper.idle();
    }

    protected void waitUntil(String what, BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what + "; showing: " + screenText());
        }
        looper.idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected Object topPage() {
        try {
            return b4xpages._getmanager(null)._gettoppage().B4XPage;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected void click(swiftbutton b) {
        ((View) b._mbase.getObject()).performClick();
        idle(Duration.ofMillis(500));
    }

    // Answers the message box that shows with its button (DialogInterface.BUTTON_POSITIVE, ...).
    protected void answer(int button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle(Duration.ofMillis(200));
    }

    protected String dialogText() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : shadowOf(d).getTitle() + " " + shadowOf(d).getMessage();
    }

    // The title and every text the window shows.
    protected String screenText() {
        StringBuilder sb = new StringBuilder(String.valueOf(activity.getTitle()));
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
