/*
 * Holds a grid entry's name, path, imageTaken and imageSize in final fields; BucketItem reuses
 * imageTaken for a thumbnail.
 */
package syrevex.github.io.ananas.picchooser;

class GridItem {
    final String name;
    final String path;
    final String imageTaken;
    final long imageSize;

    public GridItem(String name, String path, String imageTaken, long imageSize) {
        this.name = name;
        this.path = path;
        this.imageTaken = imageTaken;
        this.imageSize = imageSize;
    }
}
