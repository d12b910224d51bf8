/*
 * Pairs a file with a flag that records whether it is currently selected or clicked.
 */
package com.ixvivio.caculator.locker.model;

import java.io.File;

public class ImageModel {
    private File file;
    /**
     * Can change through setStatusClicked, unlike file, which is fixed at construction.
     */
    private boolean statusClicked;

    public ImageModel(File file, boolean statusClicked) {
        this.file = file;
        this.statusClicked = statusClicked;
    }

    public File getFile() {
        return file;
    }

    public boolean isStatusClicked() {
        return statusClicked;
    }

    public void setStatusClicked(boolean statusClicked) {
        this.statusClicked = statusClicked;
    }
}
