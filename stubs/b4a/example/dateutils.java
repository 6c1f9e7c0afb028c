// Stand-in for B4X's DateUtils library module: a field type only, no line calls it.
package b4a.example;

public class dateutils {
}
