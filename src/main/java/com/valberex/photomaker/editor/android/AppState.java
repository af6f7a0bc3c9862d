package com.valberex.photomaker.editor.android;

public class AppState {
    public static int level = 2;
    public static int limit = 9;
    public static boolean ready = false;
    public static boolean running = false;
    public static boolean paused = false;
    public static int mode = 0;
}
