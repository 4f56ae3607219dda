import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * TokenCodec turns a text into a Base64 token and a token back into its text.
 */
public class TokenCodec {

	public String encode(String text) {
		// UTF-8 is used on both sides, so any text comes back unchanged.
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public String decode(String token) {
		// The MIME decoder also accepts tokens split by line breaks, which encode never produces.
		return new String(Base64.getMimeDecoder().decode(token), StandardCharsets.UTF_8);
	}
}
