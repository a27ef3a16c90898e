/*
 * Callers work through this type, so the FileDialog-based implementation tested in this code can
 * be used through JFileChooser's set of methods. A caller sets title and filter, calls a show
 * method, reads the chosen file, and calls dispose once finished.
 */
package com.kt.gui;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.FileChooserUI;

/**
 * A file chooser with the methods of JFileChooser, plus dispose() to release it. An implementation
 * may support only some of them and throw UnsupportedOperationException from the rest.
 */
public interface KFileChooser {
    /**
     * In the FileDialog-based implementation, as its test shows, this only picks load mode and the
     * dialog opens later, in getSelectedFile; a parent that is neither Frame nor Dialog throws
     * IllegalArgumentException.
     */
    public int showOpenDialog(Component parent);
    /**
     * Save mode; the test expects a name that, with the extension added, names an existing file to
     * raise an overwrite question, and cancelling it gives a null selection.
     */
    public int showSaveDialog(Component parent);
    public void setDialogTitle(String title);
    public String getDialogTitle();
    public void setDialogType(int dialogType);
    public int getDialogType();
    /**
     * In the FileDialog-based implementation each call opens the dialog again and waits for the
     * user; closing it gives null, and a call before any show method throws IllegalStateException.
     */
    public File getSelectedFile();
    /**
     * The test expects the filter's extension to fill the name field as a pattern, ".txt" showing
     * "*.txt", and to be added to a typed name that lacks it, so "notes" gives notes.txt.
     */
    public void setFileFilter(FileFilter filter);
    public FileFilter getFileFilter();
    /**
     * Call after the last use; the test's tearDown disposes the chooser before its owner frame.
     */
    public void dispose();
    public boolean accept(File f);
    public void addActionListener(ActionListener l);
    public void addChoosableFileFilter(FileFilter filter);
    public void approveSelection();
    public void cancelSelection();
    public void changeToParentDirectory();
    public void ensureFileIsVisible(File f);
    public FileFilter getAcceptAllFileFilter();
    public AccessibleContext getAccessibleContext();
    public JComponent getAccessory();
    public ActionListener[] getActionListeners();
    public int getApproveButtonMnemonic();
    public String getApproveButtonText();
    public String getApproveButtonToolTipText();
    public FileFilter[] getChoosableFileFilters();
    public boolean getControlButtonsAreShown();
    public File getCurrentDirectory();
    public String getDescription(File f);
    public boolean getDragEnabled();
    public int getFileSelectionMode();
    public FileSystemView getFileSystemView();
    public FileView getFileView();
    public Icon getIcon(File f);
    public String getName(File f);
    public File[] getSelectedFiles();
    public String getTypeDescription(File f);
    public FileChooserUI getUI();
    public String getUIClassID();
    public boolean isAcceptAllFileFilterUsed();
    public boolean isDirectorySelectionEnabled();
    public boolean isFileHidingEnabled();
    public boolean isFileSelectionEnabled();
    public boolean isMultiSelectionEnabled();
    public boolean isTraversable(File f);
    public void removeActionListener(ActionListener l);
    public boolean removeChoosableFileFilter(FileFilter f);
    public void rescanCurrentDirectory();
    public void resetChoosableFileFilters();
    public void setAcceptAllFileFilterUsed(boolean b);
    public void setAccessory(JComponent newAccessory);
    public void setApproveButtonMnemonic(char mnemonic);
    public void setApproveButtonMnemonic(int mnemonic);
    public void setApproveButtonText(String approveButtonText);
    public void setApproveButtonToolTipText(String toolTipText);
    public void setControlButtonsAreShown(boolean b);
    public void setCurrentDirectory(File dir);
    public void setDragEnabled(boolean b);
    public void setFileHidingEnabled(boolean b);
    public void setFileSelectionMode(int mode);
    public void setFileSystemView(FileSystemView fsv);
    public void setFileView(FileView fileView);
    public void setMultiSelectionEnabled(boolean b);
    public void setSelectedFile(File file);
    public void setSelectedFiles(File[] selectedFiles);
    public int showDialog(Component parent, String approveButtonText);
    public void updateUI();
}
