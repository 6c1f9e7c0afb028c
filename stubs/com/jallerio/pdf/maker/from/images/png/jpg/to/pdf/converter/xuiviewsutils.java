// Stand-in for XUI Views' module xuiviewsutils: a field type only, no line calls it.
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

public class xuiviewsutils {
}
