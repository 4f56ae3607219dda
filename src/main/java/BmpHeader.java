/**
 * Builds a fixed 14-byte array that begins with the ASCII letters 'B' and 'M'. It stores width
 * little-endian in bytes 2–5 and height in bytes 10–13, leaving bytes 6–9 zero.
 */
class BmpHeader{

	private byte[] header = new byte[14];
	private int width;
	private int height;

	public byte[] getHeader(){
		return header;
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}

	BmpHeader(int width, int height){
		this.width = width;
		this.height = height;
		header[0] = 'B';
		header[1] = 'M';
		header[2] = (byte) (width);
		header[3] = (byte) (width >>> 8);
		header[4] = (byte) (width >>> 16);
		header[5] = (byte) (width >>> 24);

		header[10] = (byte) (height);
		header[11] = (byte) (height >>> 8);
		header[12] = (byte) (height >>> 16);
		header[13] = (byte) (height >>> 24);
	}

}
