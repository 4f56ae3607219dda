/**
 * Holds one static int shared across all code; it starts at zero.
 */
public class Counter
{
  public static int count;
}
