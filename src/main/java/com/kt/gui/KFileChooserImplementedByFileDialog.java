/*
 * Adapts an AWT FileDialog to the KFileChooser interface for choosing a single file to open or
 * save. showOpenDialog or showSaveDialog must run first: each checks the parent, finds the nearest
 * Frame up the parent chain, disposes any earlier dialog and builds a new FileDialog in LOAD or
 * SAVE mode with the stored title, without showing it. getSelectedFile then shows that dialog,
 * applies the extension of a KFileFilters.ExtFileFilter set through setFileFilter, and returns the
 * chosen File or null. The dialog stays in mFileDialog until dispose or the next show call
 * replaces it.
 */
package com.kt.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.FileChooserUI;

public class KFileChooserImplementedByFileDialog implements KFileChooser {
    /**
     * The dialog built by the last show call; it is null before any show call and after dispose,
     * and getSelectedFile throws while it is null.
     */
    private FileDialog  mFileDialog = null;
    /**
     * Read only when getSelectedFile runs, so it may be set before or after the show call; only an
     * ExtFileFilter changes behaviour.
     */
    private FileFilter  mFilter     = null;
    /**
     * Copied into the dialog when a show method creates it; later changes reach only the next
     * dialog.
     */
    private String      mTitle      = "";
    private int         mDialogType =  0;
    
    /**
     * Prepares, but does not display, a LOAD dialog; the parent must itself be a Frame or Dialog,
     * and null or any other component throws IllegalArgumentException.
     */
    public int showOpenDialog(Component parent) {
        if( parent == null ) {
            throw new IllegalArgumentException("component is null.");
        }
        Component c = null;
        if( parent instanceof Frame ) {
            c = parent;
        } else {
            if( parent instanceof Dialog ) {
                c = parent;
            } else {
                throw new IllegalArgumentException("component is not Frame or Dialog.");
            }
        }
        
        // A Dialog parent is walked upward until a Frame is reached, because the FileDialog is
        // constructed on a Frame; if none is found the loop ends without building a dialog and any
        // earlier one stays in mFileDialog.
        while(c != null) {
            if( c instanceof Frame ) {
                // Releases the previous dialog before replacing it, so repeated show calls do not
                // keep old windows alive.
                dispose();
                mFileDialog = new FileDialog((Frame)c);
                mFileDialog.setMode(FileDialog.LOAD);
                mFileDialog.setTitle(mTitle);
                break;
            }
            c = c.getParent();
        }
        
        // The dialog itself is shown by getSelectedFile()
        return -1;
    }
    
    /**
     * Same steps as showOpenDialog but in SAVE mode, which getSelectedFile checks before asking
     * about overwriting.
     */
    public int showSaveDialog(Component parent) {
        if( parent == null ) {
            throw new IllegalArgumentException("component is null.");
        }
        Component c = null;
        if( parent instanceof Frame ) {
            c = parent;
        } else {
            if( parent instanceof Dialog ) {
                c = parent;
            } else {
                throw new IllegalArgumentException("component is not Frame or Dialog.");
            }
        }
        
        while(c != null) {
            if( c instanceof Frame ) {
                dispose();
                mFileDialog = new FileDialog((Frame)c);
                mFileDialog.setMode(FileDialog.SAVE);
                mFileDialog.setTitle(mTitle);
                break;
            }
            c = c.getParent();
        }
        // Always -1; a cancelled choice shows up only as null from getSelectedFile.
        return -1;
    }

    public void setDialogTitle(String title) {
        mTitle = title;
    }

    public String getDialogTitle() {
        return mTitle;
    }
    
    public void setDialogType(int dialogType) {
        mDialogType = dialogType;
    }

    public int getDialogType() {
        return mDialogType;
    }
    
    /**
     * Shows the prepared modal dialog and blocks until it closes, returning the chosen file, or
     * null on cancel or refused overwrite; throws IllegalStateException if no show method has
     * prepared a dialog.
     */
    public File getSelectedFile() {
        if( mFileDialog == null ) {
            throw new IllegalStateException("does not open dialog.");
        }
        
        // Set only when the extension had to be appended, which is the one case that triggers the
        // overwrite prompt below.
        boolean replace = false;

        KFileFilters.ExtFileFilter  ef = null;
        // With any other FileFilter type no pattern, name filter or extension is applied, and the
        // chosen name is returned unchanged.
        if( mFilter instanceof KFileFilters.ExtFileFilter ) {
            ef = (KFileFilters.ExtFileFilter) mFilter;
        }
        
        if( ef != null ) {
            // Presets the name field to a wildcard pattern and installs a filter that lists only
            // names ending with the extension.
            mFileDialog.setFile("*"+ef.getExtension());
            ExtFilenameFilter ff = new ExtFilenameFilter();
            ff.setExtension(ef.getExtension());
            mFileDialog.setFilenameFilter(ff);
        }
        mFileDialog.setVisible(true);
        // A null file name means the user cancelled.
        if( mFileDialog.getFile() == null ) return null;
        
        if( ef != null ) {
            // The name is lowercased only for this check, so with extension ".csv" a typed
            // "DATA.CSV" is kept as is, while "data" becomes "data.csv".
            String file = mFileDialog.getFile().toLowerCase();
            if( file.endsWith(ef.getExtension()) == false ) {
                // Writing the extended name back into the dialog lets the File built below, and
                // any later getFile call, see the full name.
                mFileDialog.setFile(mFileDialog.getFile()+ef.getExtension());
                replace = true;
            }
        }

        File file = new File(mFileDialog.getDirectory(), mFileDialog.getFile());
        // The prompt covers only a name this method extended, since the user never saw that name
        // in the dialog; it also requires SAVE mode and an existing file.
        if( replace == true
                && mFileDialog.getMode() == FileDialog.SAVE
                && file.exists() ) {
            int ret = JOptionPane.showConfirmDialog(
                    mFileDialog.getParent(),
                    "ファイルが存在します。上書きしますか?",
                    "警告",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE
                );
            // Any answer but OK, including closing the prompt, returns null as if the user had
            // cancelled.
            if( ret != JOptionPane.OK_OPTION ) {
                return null;
            }
        }
        return file;
    }

    public void setFileFilter(FileFilter filter) {
        mFilter = filter;
    }
    public FileFilter getFileFilter() {
        return mFilter;
    }
    
    /**
     * Does nothing when no dialog exists; otherwise releases the dialog and clears the field, so
     * getSelectedFile throws until the next show call.
     */
    public void dispose() {
        if( mFileDialog == null ) return;
        
        mFileDialog.dispose();
        mFileDialog = null;
    }
    
    /**
     * Each method from here through updateUI throws UnsupportedOperationException, so only the
     * show methods, getSelectedFile, the title, type and filter accessors and dispose are usable.
     */
    public boolean accept(File f) {
        throw new UnsupportedOperationException();
    }

    public void addActionListener(ActionListener l) {
        throw new UnsupportedOperationException();
    }

    public void addChoosableFileFilter(FileFilter filter) {
        throw new UnsupportedOperationException();
    }

    public void approveSelection() {
        throw new UnsupportedOperationException();
    }

    public void cancelSelection() {
        throw new UnsupportedOperationException();
    }

    public void changeToParentDirectory() {
        throw new UnsupportedOperationException();
    }

    public void ensureFileIsVisible(File f) {
        throw new UnsupportedOperationException();
    }

    public FileFilter getAcceptAllFileFilter() {
        throw new UnsupportedOperationException();
    }

    public AccessibleContext getAccessibleContext() {
        throw new UnsupportedOperationException();
    }

    public JComponent getAccessory() {
        throw new UnsupportedOperationException();
    }

    public ActionListener[] getActionListeners() {
        throw new UnsupportedOperationException();
    }

    public int getApproveButtonMnemonic() {
        throw new UnsupportedOperationException();
    }

    public String getApproveButtonText() {
        throw new UnsupportedOperationException();
    }

    public String getApproveButtonToolTipText() {
        throw new UnsupportedOperationException();
    }

    public FileFilter[] getChoosableFileFilters() {
        throw new UnsupportedOperationException();
    }

    public boolean getControlButtonsAreShown() {
        throw new UnsupportedOperationException();
    }

    public File getCurrentDirectory() {
        throw new UnsupportedOperationException();
    }

    public String getDescription(File f) {
        throw new UnsupportedOperationException();
    }

    public boolean getDragEnabled() {
        throw new UnsupportedOperationException();
    }

    public int getFileSelectionMode() {
        throw new UnsupportedOperationException();
    }

    public FileSystemView getFileSystemView() {
        throw new UnsupportedOperationException();
    }

    public FileView getFileView() {
        throw new UnsupportedOperationException();
    }

    public Icon getIcon(File f) {
        throw new UnsupportedOperationException();
    }

    public String getName(File f) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only a single file can be chosen; use getSelectedFile.
     */
    public File[] getSelectedFiles() {
        throw new UnsupportedOperationException();
    }

    public String getTypeDescription(File f) {
        throw new UnsupportedOperationException();
    }

    public FileChooserUI getUI() {
        throw new UnsupportedOperationException();
    }

    public String getUIClassID() {
        throw new UnsupportedOperationException();
    }

    public boolean isAcceptAllFileFilterUsed() {
        throw new UnsupportedOperationException();
    }

    public boolean isDirectorySelectionEnabled() {
        throw new UnsupportedOperationException();
    }

    public boolean isFileHidingEnabled() {
        throw new UnsupportedOperationException();
    }

    public boolean isFileSelectionEnabled() {
        throw new UnsupportedOperationException();
    }

    public boolean isMultiSelectionEnabled() {
        throw new UnsupportedOperationException();
    }

    public boolean isTraversable(File f) {
        throw new UnsupportedOperationException();
    }

    public void removeActionListener(ActionListener l) {
        throw new UnsupportedOperationException();
    }

    public boolean removeChoosableFileFilter(FileFilter f) {
        throw new UnsupportedOperationException();
    }

    public void rescanCurrentDirectory() {
        throw new UnsupportedOperationException();
    }

    public void resetChoosableFileFilters() {
        throw new UnsupportedOperationException();
    }

    public void setAcceptAllFileFilterUsed(boolean b) {
        throw new UnsupportedOperationException();
    }

    public void setAccessory(JComponent newAccessory) {
        throw new UnsupportedOperationException();
    }

    public void setApproveButtonMnemonic(char mnemonic) {
        throw new UnsupportedOperationException();
    }

    public void setApproveButtonMnemonic(int mnemonic) {
        throw new UnsupportedOperationException();
    }

    public void setApproveButtonText(String approveButtonText) {
        throw new UnsupportedOperationException();
    }

    public void setApproveButtonToolTipText(String toolTipText) {
        throw new UnsupportedOperationException();
    }

    public void setControlButtonsAreShown(boolean b) {
        throw new UnsupportedOperationException();
    }

    /**
     * The starting directory cannot be set through this class.
     */
    public void setCurrentDirectory(File dir) {
        throw new UnsupportedOperationException();
    }

    public void setDragEnabled(boolean b) {
        throw new UnsupportedOperationException();
    }

    public void setFileHidingEnabled(boolean b) {
        throw new UnsupportedOperationException();
    }

    public void setFileSelectionMode(int mode) {
        throw new UnsupportedOperationException();
    }

    public void setFileSystemView(FileSystemView fsv) {
        throw new UnsupportedOperationException();
    }

    public void setFileView(FileView fileView) {
        throw new UnsupportedOperationException();
    }

    public void setMultiSelectionEnabled(boolean b) {
        throw new UnsupportedOperationException();
    }

    /**
     * No file can be preselected; the only preset name is the extension pattern placed by
     * getSelectedFile.
     */
    public void setSelectedFile(File file) {
        throw new UnsupportedOperationException();
    }

    public void setSelectedFiles(File[] selectedFiles) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only showOpenDialog and showSaveDialog are available; a custom approve-button text is not.
     */
    public int showDialog(Component parent, String approveButtonText) {
        throw new UnsupportedOperationException();
    }

    public void updateUI() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Accepts names whose end matches the stored extension exactly, case included; setExtension
     * must be called before accept, because endsWith throws NullPointerException on a null
     * extension.
     */
    private static class ExtFilenameFilter implements FilenameFilter {
        private String  mExt;
        public void setExtension(String ext) {
            mExt = ext;
        }
        
        public boolean accept(File dir, String name) {
            return name.endsWith(mExt);
        }
    }
}
