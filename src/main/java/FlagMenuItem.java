public class FlagMenuItem extends SettingsPanel
{
   private static final long serialVersionUID = -4816522285602018920L;
   private static final String componentName;
   public FlagMenuItem(boolean flag)
   {
      super(flag);
      setName(componentName);
      setSecondVisible(false);
   }// flag menu item constructor end
   static {
      componentName = "".intern();
   }
}// end FlagMenuItem class
