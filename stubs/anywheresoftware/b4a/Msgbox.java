// Stand-in for B4A's core runtime: modal message boxes, which no line of this project shows.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyIfNotModal) {
    }
}
