/*
 * Writes one-line log messages to standard output, each prefixed with a level tag: [I] for info,
 * [D] for debug, [E] for error.
 */
package app.log;

import java.io.PrintStream;

/**
 * 日志工具类
 */
public abstract class LogUtils2 {

    public static void info(String message) {
        PrintStream out = System.out;
        // Using print here keeps the tag on the same line as the message.
        out.print("[I]");
        out.println(message);
    }

    public static void debug(String message) {
        PrintStream out = System.out;
        out.print("[D]");
        out.println(message);
    }

    public static void error(String message) {
        PrintStream out = System.out;
        out.print("[E]");
        out.println(message);
    }

}
