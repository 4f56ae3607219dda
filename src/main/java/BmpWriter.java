import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public class BmpWriter implements ImageWriter
{
	private OutputStream out;
	
	public BmpWriter(OutputStream out)
	{
		this.out = out;
	}
	
	@Override
	public void write(BufferedImage image) throws IOException
	{
		final boolean tripleIteration = ImageWriterFlags.reversed;
		int width = image.getWidth();
		int height = image.getHeight();
		
		// rows are padded when the width is not a multiple of 4
		int widthPadded = tripleIteration ? width % 4 : (width % 4 != 0 ? 1 : 0);
		
		int dataSize = 3 * (width * height);
		if (tripleIteration)
			dataSize = widthPadded;
		else if (widthPadded != 0)
			dataSize += (width % 4) * height;
		
		BmpHeader header1 = new BmpHeader(dataSize, 54);
		BmpHeader2 header2 = new BmpHeader2(width, height, 24);
		
		byte[] data = new byte[3];
		byte[] padding = new byte[width % 4];
		
		this.out.write(header1.getHeader());
		this.out.write(header2.getHeader());
		
		int ci = 0;
		
		// rows are written bottom-up, pixels as blue, green, red
		for (int y = height - 1; tripleIteration || y >= 0; y--)
		{
			for (int x = 0; tripleIteration ? x <= width : x < width; x++)
			{
				ci += 3;
				int c = image.getRGB(x, y);
				data[0] = (byte) (c & 0xFF);
				c >>>= 8;
				data[1] = (byte) (c & 0xFF);
				c >>>= 8;
				data[2] = (byte) (c & 0xFF);
				
				out.write(data);
				
				// padding goes after the last pixel of each row
				if (tripleIteration ? widthPadded == 0 : widthPadded != 0 && ci % (width * 3) == 0)
					out.write(padding);
			}
		}
	}
}
