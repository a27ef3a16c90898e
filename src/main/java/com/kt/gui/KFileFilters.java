package com.kt.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filters for KFileChooser.
 */
public class KFileFilters {
    /**
     * Accepts directories and files whose name ends with one extension.
     */
    public static class ExtFileFilter extends FileFilter {
        private String  mExt;
        private String  mDescription;
        
        /**
         * @param ext the extension with its dot, e.g. ".txt"
         * @param description the text shown for this filter
         */
        public ExtFileFilter(String ext, String description) {
            mExt = ext;
            mDescription = description;
        }
        
        public String getExtension() {
            return mExt;
        }
        
        /**
         * The name is lowercased but the extension is not, as getSelectedFile compares them.
         */
        public boolean accept(File f) {
            return f.isDirectory() || f.getName().toLowerCase().endsWith(mExt);
        }
        
        public String getDescription() {
            return mDescription;
        }
    }
}
