/**
 * Builds a 40-byte little-endian bitmap info header from a width, height and bit depth, and keeps
 * those three values for the getters. How the image-size field is filled depends on the static
 * legacy flag, which is read once at construction.
 */
class BmpHeader2
{
    private byte[] header;
    private int width;
    private int height;
    public int bitsPerPixel;

    public byte[] getHeader() {
        return this.header;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getBitsPerPixel() {
        return this.bitsPerPixel;
    }

    public BmpHeader2(final int width, final int height, final int bitsPerPixel) {
        final boolean b = Config.legacyHeader;
        this.header = new byte[40];
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        // little-endian info header: size, width, height, planes, bit count, image size
        this.header[0] = 40;
        this.header[4] = (byte)(width & 0xFF);
        this.header[5] = (byte)(width >>> 8 & 0xFF);
        this.header[6] = (byte)(width >>> 16 & 0xFF);
        this.header[7] = (byte)(width >>> 24 & 0xFF);
        this.header[8] = (byte)(height & 0xFF);
        this.header[9] = (byte)(height >>> 8 & 0xFF);
        this.header[10] = (byte)(height >>> 16 & 0xFF);
        this.header[11] = (byte)(height >>> 24 & 0xFF);
        this.header[12] = 1;
        this.header[14] = (byte)bitsPerPixel;
        // Image size assumes three bytes per pixel whatever bitsPerPixel is. Rows pad to four
        // bytes, and since 3*width ≡ -width (mod 4) the padding per row equals width % 4: width 5,
        // height 2 gives 30 + 1*2 = 32.
        int n2 = width * height * 3;
        int topByte = width % 4;
        // With the legacy flag set, bytes 20 to 22 stay zero and byte 23 receives width % 4
        // instead of the size's top byte.
        if (!b) {
            if (width % 4 != 0) {
                n2 += width % 4 * height;
            }
            this.header[20] = (byte)(n2 & 0xFF);
            this.header[21] = (byte)(n2 >>> 8 & 0xFF);
            this.header[22] = (byte)(n2 >>> 16 & 0xFF);
            topByte = n2 >>> 24;
        }
        this.header[23] = (byte)(topByte & 0xFF);
        if (b) {
            final int popupCount = PopupMenuBase.popupCount;
            PopupMenuBase.popupCount = popupCount + 1;
        }
    }
}
