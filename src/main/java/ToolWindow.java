/**
 * A SettingsPanel3 that names itself with a string built at class load by XORing each character
 * with a five-value key cycling by position, and hides its lower controls.
 */
public class ToolWindow extends SettingsPanel3 
{

    private static final long serialVersionUID = -2189396619930992847L;
    private static final String componentName;
    static {
      String value = "";

      //decode string
      char[] charArray = value.toCharArray();

      int max = charArray.length;
      for(int i = 0;i < max; i+=1) {
        char c = charArray[i];
        switch(i % 5) {
          case 0: c ^= 108; break;
          case 1: c ^= 64; break;
          case 2: c ^= 106; break;
          case 3: c ^= 5; break;
          default: c ^= 89;
        }
        charArray[i] = c;
      }

      value = new String(charArray);
      value = value.intern();
      componentName = value;
    }

    public ToolWindow(boolean b) 
    {
        super(b);
        // componentName is ready here because the static block runs before any constructor.
        setName(componentName);
        setLowerControlsVisible(false);
    }

}
