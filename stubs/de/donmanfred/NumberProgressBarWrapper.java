// Stand-in for a B4A progress bar library: the type act_pdfpageadd declares; no line shows it.
package de.donmanfred;

public class NumberProgressBarWrapper {
}
