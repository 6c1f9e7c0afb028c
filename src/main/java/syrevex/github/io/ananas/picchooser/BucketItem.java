package syrevex.github.io.ananas.picchooser;

class BucketItem extends GridItem {
    final int id;
    int images = 1;

    public BucketItem(String name, String path, String thumb, int id) {
        // The thumb is stored as imageTaken, and the size is 0.
        super(name, path, thumb, 0);
        this.id = id;
    }
}
