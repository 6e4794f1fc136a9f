/*
 * Holds one image file and whether it is selected in the preview list.
 */
package com.valdavo.gallery.library.camera.bean;

import java.io.File;
import java.io.Serializable;

public class CameraPreviewBean implements Serializable {
    public boolean checked=false;
    public File file;
}
