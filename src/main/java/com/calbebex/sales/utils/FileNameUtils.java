/*
 * Static helper that takes the text after a file name's last dot; a name ending in a dot yields ""
 * and a null name throws NullPointerException.
 */
package com.calbebex.sales.utils;

/**
 * File-name helpers.
 */
public class FileNameUtils {

    /** The text after the last '.', e.g. "pdf" for "notes.v2.pdf"; "" when there is no '.'. */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
