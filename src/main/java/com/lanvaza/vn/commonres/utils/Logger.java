/*
 * Wraps android.util.Log at debug, info, warn and error levels. Each level has a tagged form and a
 * form that takes its tag from the calling file. isDebugEnabled returns false, so as written no
 * method here reaches Log. When logging is enabled, an untagged call captures a stack trace and
 * recordCaller stores the caller's file, method and line in shared static fields. formatMessage
 * then reads those fields, so within one call these two steps must run in that order.
 */
package com.lanvaza.vn.commonres.utils;

import android.text.TextUtils;
import android.util.Log;

public abstract class Logger {
    /**
     * These fields are shared by every call and thread, and each untagged logging call overwrites
     * them before formatting.
     */
    public static String callerFileName;
    public static String callerMethodName;
    public static int callerLineNumber;

    public static void debug(String message) {
        if (isDebugEnabled()) {
            StackTraceElement[] myStackTraceElements = (new Throwable()).getStackTrace();
            recordCaller(myStackTraceElements);
            Log.d(callerFileName, formatMessage(message));
        }
    }


    /**
     * An empty tag, or disabled logging, falls through to debug, which then records this method in
     * Logger as its caller. The info, warn and error pairs behave the same way.
     */
    public static void debugWithTag(String tag, String message) {
        if (hasTag(tag) && isDebugEnabled()) {
            Log.d(tag, message);
        } else {
            debug(message);
        }
    }

    public static void info(String message) {
        if (isDebugEnabled()) {
            StackTraceElement[] myStackTraceElements = (new Throwable()).getStackTrace();
            recordCaller(myStackTraceElements);
            Log.i(callerFileName, formatMessage(message));
        }
    }

    public static void infoWithTag(String tag, String message) {
        if (hasTag(tag) && isDebugEnabled()) {
            Log.i(tag, message);
        } else {
            info(message);
        }
    }

    public static void warn(String message) {
        if (isDebugEnabled()) {
            StackTraceElement[] myStackTraceElements = (new Throwable()).getStackTrace();
            recordCaller(myStackTraceElements);
            Log.w(callerFileName, formatMessage(message));
        }
    }

    public static void warnWithTag(String tag, String message) {
        if (hasTag(tag) && isDebugEnabled()) {
            Log.w(tag, message);
        } else {
            warn(message);
        }
    }

    public static void error(String message) {
        if (isDebugEnabled()) {
            StackTraceElement[] myStackTraceElements = (new Throwable()).getStackTrace();
            recordCaller(myStackTraceElements);
            Log.e(callerFileName, formatMessage(message));
        }
    }

    public static void errorWithTag(String tag, String message) {
        if (hasTag(tag) && isDebugEnabled()) {
            Log.e(tag, message);
        } else {
            error(message);
        }
    }

    public static boolean hasTag(String tag) {
        return !TextUtils.isEmpty(tag);
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    /**
     * Produces text of the form (File.java:42): message, using the fields that recordCaller set
     * last.
     */
    public static String formatMessage(String msg) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("(").append(callerFileName).append(":").append(callerLineNumber).append("): ").append(msg);
        return buffer.toString();
    }

    /**
     * Index 0 is the logging method that created the Throwable, so index 1 is its direct caller. A
     * one-element stack leaves the previous values in place.
     */
    public static void recordCaller(StackTraceElement[] stack) {
        if (stack != null && stack.length != 0) {
            if (stack.length > 1) {
                callerFileName = stack[1].getFileName();
                callerMethodName = stack[1].getMethodName();
                callerLineNumber = stack[1].getLineNumber();
            }
        }
    }
}
