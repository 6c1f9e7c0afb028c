// Stand-in for B4A's core runtime: file keywords.
package anywheresoftware.b4a.objects.streams;

public class File {
    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }
}
