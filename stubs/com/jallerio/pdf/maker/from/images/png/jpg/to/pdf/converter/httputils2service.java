// Stand-in for B4X's HttpUtils2 service module: a field type only, no line calls it.
package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

public class httputils2service {
}
