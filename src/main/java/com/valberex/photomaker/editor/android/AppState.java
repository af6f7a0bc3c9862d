/*
 * Process-wide mutable static flags and counters, with no synchronization; GalleryApplication
 * overwrites level, limit and mode with 1 or 0 computed from the boolean flags.
 */
package com.valberex.photomaker.editor.android;

public class AppState {
    public static int level = 2;
    public static int limit = 9;
    public static boolean ready = false;
    public static boolean running = false;
    public static boolean paused = false;
    public static int mode = 0;
    public static int readyCode = 0;
    public static int pausedCode = 0;
    public static int runningCode = 0;
    public static int state = 0;
    public static int status = 0;
    public static boolean modeFlag = false;
    public static boolean stateFlag = false;
    public static boolean statusFlag = false;
}
