package com.lanvaza.vn.commonres.utils;

import android.widget.TextView;

/**
 * Reads the text of input fields and labels as plain strings; a null view reads as "".
 */
public abstract class TextFieldUtils {

    /**
     * The field's text with surrounding whitespace removed.
     */
    public static String getText(TextView view) {
        return textOf(view).trim();
    }

    public static String getTextContent(TextView view) {
        return getText(view);
    }

    /**
     * The field's text exactly as typed (not trimmed), for watchers that copy it into a model.
     */
    public static String textOf(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString();
    }

    /**
     * True when the field holds nothing but whitespace.
     */
    public static boolean isEmpty(TextView view) {
        return getText(view).length() == 0;
    }
}
