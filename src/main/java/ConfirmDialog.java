/*
 * Modal confirmation dialog tied to a tree path, showing a message with an OK button wired to a
 * DeleteListener and a Cancel button wired to a CloseDialogListener5. The title, the button labels
 * and part of the message are looked up in the loaded properties. The path, tree and enabled flag
 * are only stored, and the static accessors hand them to code that is given this dialog. The
 * button order depends on Settings.colorMode.
 */
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class ConfirmDialog extends JDialog
{
  private JLabel messageLabel;
  private boolean enabled;
  private TreePath path;
  private JTree tree;
  private Properties properties;
  private static final long serialVersionUID = -3856486391144499284L;
  
  public ConfirmDialog(JFrame f, TreePath p, JTree t, boolean isEnabled)
  {
    super(f, true);
    // The tracing flag is read once here, and both the button layout and the toggle at the end use
    // this snapshot.
    boolean printFlag = TreeNodeMenu.tracing;
    this.properties = PropertyLoader.getInstance().getProperties();
    
    setTitle(this.properties.getProperty(keys[0]));
    this.path = p;
    this.tree = t;
    this.enabled = isEnabled;
    // With no layout manager, each component is placed by the setBounds calls below inside the 230
    // by 120 window.
    setLayout(null);
    setSize(230, 120);
    setLocationRelativeTo(null);
    setResizable(false);
    StringBuilder builder = new StringBuilder(keys[3]);
    builder.append(this.properties.getProperty(keys[2]));
    builder.append(keys[5]);
    String message = builder.toString();
    this.messageLabel = new JLabel(message);
    this.messageLabel.setBounds(15, 0, 200, 40);
    JButton okButton = new JButton(this.properties.getProperty(keys[4]));
    okButton.addActionListener(new DeleteListener(this));
    JButton cancelButton = new JButton(this.properties.getProperty(keys[1]));
    cancelButton.addActionListener(new CloseDialogListener5(this));
    
    // With tracing off and colorMode SINGLE, OK sits on the left at x 20 and Cancel on the right
    // at x 120, and the block is left early; every other case puts OK on the right and Cancel on
    // the left.
    byte isSingle = Settings.colorMode;
    byte isReversedSingle = ColorMode.SINGLE;
    back: {
    	if(!printFlag) {
    		if (isSingle == isReversedSingle)
    		    {
    			      okButton.setBounds(20, 50, 80, 26);
    			      cancelButton.setBounds(120, 50, 80, 26);
    			      if(!printFlag)
    			    	  break back;
    			    }
    		isSingle = Settings.colorMode;
    		isReversedSingle = ColorMode.DOUBLE;
    	}
      // Reached with tracing off and a mode other than SINGLE, which is now compared with DOUBLE,
      // or with tracing on, still compared with SINGLE; in the tracing case both branches end at
      // width 80.
      if (isSingle == isReversedSingle)
      {
        // Only DOUBLE mode with tracing off keeps these wider 85-pixel buttons.
        okButton.setBounds(120, 50, 85, 26);
        cancelButton.setBounds(20, 50, 85, 26);
        if(printFlag) {
            okButton.setBounds(120, 50, 80, 26);
            cancelButton.setBounds(20, 50, 80, 26);
        }
      }
      else
      {
        okButton.setBounds(120, 50, 80, 26);
        cancelButton.setBounds(20, 50, 80, 26);
      }
    }
    add(this.messageLabel);
    add(okButton);
    add(cancelButton);
    
    // When the popup count is nonzero, the shared tracing flag is set to the opposite of the value
    // read at the start.
    if (PopupMenuBase.popupCount != 0){
    	TreeNodeMenu.tracing = !printFlag;
    }
  }
  
  static TreePath getPath(ConfirmDialog dialog)
  {
    return dialog.path;
  }
  
  static boolean isEnabledFlag(ConfirmDialog dialog)
  {
    return dialog.enabled;
  }
  
  static JTree getTree(ConfirmDialog dialog)
  {
    return dialog.tree;
  }
  
  /**
   * Filled once at class load: 0, 1, 2 and 4 are property keys for the title, Cancel, message body
   * and OK, while 3 and 5 are literal text placed before and after the body.
   */
  private static final String[] keys = {decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

  // String literals are stored XOR-masked with a five-value rolling key.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 5) {
        case 0: mask = 43; break;
        case 1: mask = 112; break;
        case 2: mask = 91; break;
        case 3: mask = 75; break;
        default: mask = 102; break;
      }
      // XOR with the same mask undoes itself, so text run through decode twice comes back
      // unchanged; interning makes equal results share one instance.
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
