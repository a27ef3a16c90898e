package com.kt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Opens real dialogs, so it runs under a display (Xvfb). A helper thread plays the user.
 */
public class KFileChooserImplementedByFileDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A dialog that nobody answers would block for ever. */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private Frame frame;
    private KFileChooserImplementedByFileDialog chooser;

    /** What the dialog showed when the helper found it: mode, title and name field. */
    private volatile String shown;

    /** AWT's own file dialog, whose name field a test can fill; GTK's runs on a thread of its own. */
    @BeforeClass
    public static void useAwtFileDialog() {
        System.setProperty("sun.awt.disableGtkFileDialogs", "true");
    }

    @Before
    public void setUp() {
        frame = new Frame();
        chooser = new KFileChooserImplementedByFileDialog();
        chooser.setFileFilter(new KFileFilters.ExtFileFilter(".txt", "Text"));
        chooser.setDialogTitle("Notes");
    }

    @After
    public void tearDown() {
        chooser.dispose();
        frame.dispose();
    }

    /**
     * Waits until a window of the type shows and the caller waits in its modal loop; a dialog
     * hidden before that loop starts would never let the caller go.
     */
    private static <T extends Window> T waitFor(Class<T> type, Thread caller) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            if (caller.getState() != Thread.State.WAITING || !inModalLoop(caller)) {
                continue;
            }
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static boolean inModalLoop(Thread caller) {
        for (StackTraceElement e : caller.getStackTrace()) {
            if (e.getClassName().equals("java.awt.WaitDispatchSupport")) {
                return true;
            }
        }
        return false;
    }

    /** Presses Enter in the dialog's name field that holds the text, as a user would. */
    private static boolean enter(Container dialog, String text) {
        for (Component c : dialog.getComponents()) {
            if (c instanceof TextField && text.equals(((TextField) c).getText())) {
                post(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, text));
                return true;
            } else if (c instanceof Container && enter((Container) c, text)) {
                return true;
            }
        }
        return false;
    }

    private static void post(AWTEvent event) {
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
    }

    /**
     * Answers the next file dialog with the name typed in the temporary folder, or cancels it for
     * null; then, when overwrite is not null, answers the overwrite question with it.
     */
    private void answer(String name, Integer overwrite) {
        Thread caller = Thread.currentThread();
        Thread user = new Thread(() -> {
            try {
                FileDialog fd = waitFor(FileDialog.class, caller);
                shown = fd.getMode() + " " + fd.getTitle() + " " + fd.getFile();
                if (name == null) {
                    // closes the dialog with its window's close button
                    post(new WindowEvent(fd, WindowEvent.WINDOW_CLOSING));
                } else {
                    String path = new File(tmp.getRoot(), name).getPath();
                    fd.setFile(path);
                    enter(fd, path);
                }
                if (overwrite != null) {
                    JDialog question = waitFor(JDialog.class, caller);
                    JOptionPane pane = (JOptionPane) question.getContentPane().getComponent(0);
                    // after the pane's own reset of its value on showing, which is queued
                    EventQueue.invokeAndWait(() -> pane.setValue(overwrite));
                }
            } catch (InterruptedException | InvocationTargetException ex) {
                throw new AssertionError(ex);
            }
        });
        user.setDaemon(true);
        user.start();
    }

    @Test
    public void opensFileAndAddsExtension() {
        chooser.showOpenDialog(frame);
        answer("notes", null);
        assertEquals(new File(tmp.getRoot(), "notes.txt"), chooser.getSelectedFile());
        assertEquals(FileDialog.LOAD + " Notes *.txt", shown);

        answer(null, null);
        assertNull(chooser.getSelectedFile());
    }

    @Test
    public void savingOntoExistingFileAsksToOverwrite() throws Exception {
        File report = tmp.newFile("report.txt");
        chooser.showSaveDialog(frame);
        answer("report", JOptionPane.OK_OPTION);
        assertEquals(report, chooser.getSelectedFile());
        assertEquals(FileDialog.SAVE + " Notes *.txt", shown);

        answer("report", JOptionPane.CANCEL_OPTION);
        assertNull(chooser.getSelectedFile());

        // a name chosen with its extension is returned without asking
        answer("report.txt", null);
        assertEquals(report, chooser.getSelectedFile());
    }

    @Test(expected = IllegalStateException.class)
    public void selectedFileBeforeShowThrows() {
        chooser.getSelectedFile();
    }

    @Test(expected = IllegalArgumentException.class)
    public void parentMustBeFrameOrDialog() {
        chooser.showOpenDialog(new Panel());
    }

    @Test
    public void dialogParentUsesItsFrame() {
        Dialog owner = new Dialog(frame);
        chooser.showSaveDialog(owner);
        answer("minutes", null);
        assertEquals(new File(tmp.getRoot(), "minutes.txt"), chooser.getSelectedFile());
        owner.dispose();
    }
}
