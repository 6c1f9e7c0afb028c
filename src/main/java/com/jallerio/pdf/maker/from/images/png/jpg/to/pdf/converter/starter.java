package com.jallerio.pdf.maker.from.images.png.jpg.to.pdf.converter;

/**
 * The starter service module. Nothing runs in it; other modules only declare a field of its type.
 */
public class starter {
}
