/**
 * Single global switch, false until other code sets enabled.
 */
public class Flags3 {
    public static boolean enabled = false;
}
