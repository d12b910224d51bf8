/*
 * Shared static values: the folder paths for private and open photos, and the fixed titles and
 * prompts shown while setting and confirming the password.
 */
package com.ixvivio.caculator.locker.util;

import android.os.Environment;

public class Constant {
    // In the app's own storage, which other apps can't read; MainActivity sets it.
    public static String PATH_PRIVATE_PHOTO;
    /**
     * Built once when the class loads, under the external storage root.
     */
    public static String PATH_OPEN_PHOTO = Environment.getExternalStorageDirectory() + "/OpenPhoto";
    public static final String TITLE_SET_APP= "Set App Password";
    public static final String TITLE_CONFIRM = "Confirm Password";
    public static final String MESSAGE_SET = "Type your password( 4-8 characters) into calculator and press '=' to confirm";
    public static final String MESSAGE_CONFIRM = "Enter your password again and press '=' to confirm and Enter into Locker";
    public static final String TITLE_FILES = "Import Files";
    /**
     * The leading dot marks a hidden name by the Unix convention.
     */
    public static final String NAME_PRIVATE_PHOTO = ".PrivatePhoto";
}
