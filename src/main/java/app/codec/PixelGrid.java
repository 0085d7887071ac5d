package app.codec;

import buffers.ByteChunk;

public final class PixelGrid {
    public final ByteChunk[] blocks;
    public final int blockWidth;
    public final int columnCount;
    public int currentIndex;

    public PixelGrid(int columns, int width) {
        blocks = new ByteChunk[columns];
        int length = blocks.length;
        for (int index = 0; index < length; index++) {
            blocks[index] = new ByteChunk((width + 4) * 17 + 1);
        }
        blockWidth = width * 17;
        this.columnCount = columns;
        currentIndex = -1;
    }

    /**
     * Returns the current block.
     */
    public final ByteChunk current() {
        return blocks[currentIndex];
    }

    /**
     * Scale this grid by integer factors.
     * Returns a pixel grid of dimension [rows * columnCount][widthScale * blockWidth]
     */
    public final byte[][] scaledRows(int widthScale, int rows) {
        int[] sizes = new int[2];
        sizes[0] = columnCount * rows;
        sizes[1] = blockWidth * widthScale;
        byte[][] result = new byte[sizes[0]][sizes[1]];
        int count = columnCount * rows;
        for (int i = 0; i < count; i++) {
            // Lines are filled in reverse order
            int dest = (count - i) - 1;
            ByteChunk chunk = blocks[i / rows];
            byte[] src = chunk.bytes;
            int size = src.length * widthScale;
            byte[] line = new byte[size];
            for (int j = 0; j < size; j++) {
                // Each pixel column is repeated widthScale times
                line[j] = src[j / widthScale];
            }
            // Each block ends up on `rows` consecutive lines
            result[dest] = line;
        }
        return result;
    }
}
