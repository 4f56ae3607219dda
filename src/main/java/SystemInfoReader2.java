/*
 * Launches external commands taken from a static string table and reads each one's standard output
 * to the end. From that output it keeps the rest of the line after a marker, strips a separator by
 * splitting and rejoining, and trims the result. getLabel chains three such reads through a
 * TokenCodec, but only while guard is zero and the first read returned non-null. getTooltip
 * performs a fourth read with its own marker. Each read keeps its Process in a separate field, and
 * the instance is a lazily created singleton.
 */
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * gets system info
 */
public class SystemInfoReader2 implements Labeled {
	private Process processOne;
	private Process processTwo;
	private Process processThree;
	private Process processFour;

	private static SystemInfoReader2 instance;
	/**
	 * While nonzero, getInstance creates nothing and getLabel returns the raw second reading
	 * unchanged.
	 */
	public static int guard;
	static {
		// XOR-encoded string table, decoded once at class load
		String[] encoded = { "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[10];
		for (int index = 0; index < encoded.length; index++) {
			char[] values = encoded[index].toCharArray();
			int i = 0;
			while (i < values.length) {
				int j;
				// The key cycles with period five, so the character at index 7 takes the case-2
				// value.
				switch (i % 5) {
					case 0:
						j = 14;
						break;
					case 1:
						j = 92;
						break;
					case 2:
						j = 43;
						break;
					case 3:
						j = 18;
						break;
					default:
						j = 44;
						break;
				}
				values[i] = (char) (values[i] ^ j);
				i++;
			}
			decoded[index] = new String(values).intern();
		}
		// A blank static final may be assigned in a static initializer that precedes its
		// declaration, provided it is assigned exactly once.
		strings = decoded;
	}
	private static final String strings[];
	public static SystemInfoReader2 getInstance() {
		if(guard != 0){
			return instance;
		}
		// Rechecking guard and null inside the lock stops a thread that waited on the lock from
		// building a second instance.
		if(instance == null) {
			synchronized(SystemInfoReader2.class) {
				if(guard == 0){
					if(instance == null) {
						instance = new SystemInfoReader2();
					}
				}
			}
		}
		SystemInfoReader2 toReturn = instance;
		return toReturn;
	}

	private String readFirstOutput() {
		try {
			processFour = Runtime.getRuntime().exec(strings[3]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStream in = new BufferedInputStream(processFour.getInputStream());
		String data = readStream(in);
		// split takes a regex, and joining the pieces without a delimiter removes every separator
		// match; for example, "a,b" split on "," becomes "ab".
		String searchString = strings[4];
		String usedGpu = textAfterMarker(data, searchString);
		String[] lines = usedGpu.split(strings[5]);
		StringBuffer toReturn = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			toReturn.append(lines[i]);
		}
		return toReturn.toString().trim();
	}

	private String readSecondOutput() {
		try {
			processOne = Runtime.getRuntime().exec(strings[1]);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			// A null return here is what makes getLabel skip the codec steps.
			return null;
		}
		InputStream in = new BufferedInputStream(processOne.getInputStream());
		String data = readStream(in);
		String searchString = strings[2];
		String marketingName = textAfterMarker(data, searchString);
		String[] lines = marketingName.split(strings[0]);
		StringBuffer toReturn = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			toReturn.append(lines[i]);
		}
		String stringToReturn = toReturn.toString().trim();
		processOne.destroy();
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringToReturn;
	}

	private String readThirdOutput() {
		try {
			processTwo = Runtime.getRuntime().exec(strings[6]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStream in = new BufferedInputStream(processTwo.getInputStream());
		String data = readStream(in);
		String searchString = strings[7];
		String dedicatedGpu = textAfterMarker(data, searchString);
		String[] lines = dedicatedGpu.split(strings[0]);
		StringBuffer toReturn = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			toReturn.append(lines[i]);
		}
		String stringToReturn = toReturn.toString().trim();
		processTwo.destroy();
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringToReturn;
	}
	/**
	 * Runs the same command entry as readSecondOutput but extracts after marker 8 and strips
	 * separator 9.
	 */
	@Override
	public String getTooltip() {
		try {
			processThree = Runtime.getRuntime().exec(strings[1]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStream in = new BufferedInputStream(processThree.getInputStream());
		String data = readStream(in);
		String adapter = strings[8];
		String availableGraphicsMemory = textAfterMarker(data, adapter);
		String[] lines = availableGraphicsMemory.split(strings[9]);
		StringBuffer toReturn = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			toReturn.append(lines[i]);
		}
		String stringToReturn = toReturn.toString().trim();
		processThree.destroy();
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringToReturn;
	}

	/**
	 * Each byte read becomes one char, and reading stops at -1; on an IOException the read is
	 * retried.
	 */
	private String readStream(InputStream in) {
		StringBuffer sb = new StringBuffer();
		while (true) {
			int i = 0;
			try {
				i = in.read();
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
				continue;
			}
			if (i != -1)
				sb.append((char) i);
			else {
				return sb.toString();
			}
		}
	}

	// Returns the rest of the line that follows the marker
	private String textAfterMarker(String text, String marker) {
		String newString = "";
		// If the marker is absent, indexOf gives -1, so a missing 3-char marker starts the scan at
		// index 2.
		int borderIndex = text.indexOf(marker) + marker.length();

		for (int i = borderIndex; i < text.length(); i++) {
			char x = text.charAt(i);
			String z = String.valueOf(x);
			if (z.equals("\n")) {
				break;
			}
			newString = new StringBuilder(String.valueOf(newString)).append(z).toString();
		}

		return newString;
	}

	@Override
	public String getLabel() {
		String currGpu = readSecondOutput();
		String nullString="";
		// The second reading is decoded, the first encoded and the third decoded, and the three
		// are concatenated in that order.
		if((guard == 0) && (currGpu != null)) {
			TokenCodec tokenCodec = new TokenCodec();
			currGpu = tokenCodec.decode(currGpu);
			nullString=nullString+currGpu;
			String gpuUtilizationPercent = readFirstOutput();
			String encodedUsedGpuUtilization = tokenCodec.encode(
					gpuUtilizationPercent);
			encodedUsedGpuUtilization=nullString+encodedUsedGpuUtilization;

			currGpu = encodedUsedGpuUtilization;
			String usedDedicatedGpuMemoryMB = readThirdOutput();
			String gpuUtilizationAndMemoryUsage = tokenCodec
					.decode(
							usedDedicatedGpuMemoryMB);
			gpuUtilizationAndMemoryUsage=encodedUsedGpuUtilization+gpuUtilizationAndMemoryUsage;
			currGpu = gpuUtilizationAndMemoryUsage;
		}

		return currGpu;
	}
}
