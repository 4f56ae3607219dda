/*
 * Builds one cipher when constructed, keyed by text from a system-info reader that
 * Settings.colorMode picks, then uses it to encrypt byte arrays or strings, turning the string
 * results into hex through MipiHexDecorator. The key spec and Cipher.getInstance take the same
 * algorithm name from a static string, decoded once when the class loads. Construction must
 * succeed before encrypt or encryptToHex is called, because both use the cipher it sets up.
 */
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DesEncrypter {

    /**
     * Set up once in the constructor for ENCRYPT_MODE; it stays null if one of the caught
     * exceptions is thrown first.
     */
    private Cipher cipher = null;
    private static final String strings;

    static {
        strings = decode("");
    }

    public DesEncrypter() {

        Labeled system = null;

        // The key source depends on the configured mode; any other mode leaves it unset.
        if (Settings.colorMode == 3) {
            system = SystemInfoReader2.getInstance();
        } else if (Settings.colorMode == 2) {
            system = SystemInfoReader.getInstance();
        }

        // The reader's tooltip text is the key material.
        String secretKey = system.getTooltip();
        try {

            // DESKeySpec uses the first 8 bytes of the default-charset encoding and throws
            // InvalidKeyException if there are fewer than 8.
            DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes());
            SecretKeySpec key = new SecretKeySpec(desKeySpec.getKey(), strings);

            cipher = Cipher.getInstance(strings);

            cipher.init(Cipher.ENCRYPT_MODE, key);

        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] encrypt(byte[] unencodedData)
            throws IllegalBlockSizeException, BadPaddingException {

        byte[] encryptedData = null;

        // doFinal handles the whole array in one call and then resets the cipher, so each later
        // call encrypts on its own with the same key.
        encryptedData = cipher.doFinal(unencodedData);

        return encryptedData;

    }

    public String encryptToHex(String input)
            throws IllegalBlockSizeException, BadPaddingException {

        String output = null;

        output = MipiHexDecorator.toHex(encrypt(input.getBytes()));

        return output;

    }

    // Reverses the XOR masking applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The masks repeat every 5 positions: index 7 gives 7 % 5 = 2 and is XORed with 59.
            switch (i % 5) {
                case 0:
                    mask = 1;
                    break;
                case 1:
                    mask = 71;
                    break;
                case 2:
                    mask = 59;
                    break;
                case 3:
                    mask = 108;
                    break;
                default:
                    mask = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

}
