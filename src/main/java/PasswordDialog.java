/*
 * A modal dialog that either asks once for a password to check it or asks twice to set a new one,
 * as chosen by the verifyOnly flag given to the constructor. The constructor lays out labels,
 * fields and buttons at fixed positions, with window size and button order picked from
 * ColorPickerDialog.mode and Settings.colorMode, and registers the dialog as the listener of both
 * buttons. In check mode, OK records the typed characters and marks the dialog verified, for
 * callers to read through isVerified and getEnteredPassword after it closes. In set mode, OK hands
 * a matching password to the shared ItemList and marks it modified.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class PasswordDialog extends JDialog implements ActionListener {
   private static final long serialVersionUID = 189476036184857760L;
   /**
    * Looked up once per dialog; every visible text is read from it, keyed by entries of the
    * strings table.
    */
   private Properties properties = PropertyLoader.getInstance().getProperties();
   private JPasswordField passwordField;
   private JPasswordField confirmField;
   private JButton okButton;
   private JButton cancelButton;
   /**
    * Fixed at construction: true shows one field and a shorter window, false adds the confirmation
    * row.
    */
   private boolean verifyOnly;
   /**
    * Set only by OK in check mode, so it stays false after Cancel and lets callers tell a
    * confirmed entry from a dismissed one.
    */
   private boolean verified;
   /**
    * Stays null unless OK was pressed in check mode; set mode never fills it.
    */
   private char[] enteredPassword;
   /**
    * Filled by the static initializer before any constructor can run.
    */
   private static final String[] strings;

   public PasswordDialog(JFrame frame, boolean verifyOnly) {
      // The title passed here is replaced on the next line by the one from properties.
      super(frame, strings[1], true);
      this.setTitle(this.properties.getProperty(strings[3]));
      URL iconUrl = this.getClass().getResource(strings[2]);
      this.setIconImage(Toolkit.getDefaultToolkit().createImage(iconUrl));
      this.verifyOnly = verifyOnly;
      this.verified = false;
      // layoutComponents reads verifyOnly, so the flag must be stored before this call.
      this.layoutComponents();
   }

   /**
    * The layout is null, so every component needs explicit bounds. With mode zero the window is
    * 260x160 in check mode and 260x190 in set mode; any other mode gives 260x190.
    */
   private void layoutComponents() {
      int mode = ColorPickerDialog.mode;
      this.setLayout(null);
      PasswordDialog dialog = this;
      if (mode == 0) {
         if (dialog.verifyOnly) {
            this.setSize(260, 160);
            if (mode != 0) {
               dialog = this;
               dialog.setSize(260, 190);
            }
         } else {
            dialog = this;
            dialog.setSize(260, 190);
         }
      } else {
         dialog.setSize(260, 190);
      }

      // Passing null centres the dialog on the screen rather than on the owner frame.
      this.setLocationRelativeTo(null);
      this.setResizable(false);
      JLabel passwordLabel = new JLabel();
      JLabel confirmLabel = new JLabel();
      passwordLabel.setText(this.properties.getProperty(strings[9]));
      confirmLabel.setText(this.properties.getProperty(strings[4]));
      passwordLabel.setBounds(10, 30, 140, 20);
      confirmLabel.setBounds(10, 70, 140, 20);
      passwordLabel.setHorizontalAlignment(JLabel.RIGHT);
      confirmLabel.setHorizontalAlignment(JLabel.RIGHT);
      this.passwordField = new JPasswordField();
      this.confirmField = new JPasswordField();
      // Each field gets its own LimitedDocument2 built with 8 and false, because a Swing document
      // holds its field's text and cannot be shared.
      this.passwordField.setDocument(new LimitedDocument2(8, false));
      this.confirmField.setDocument(new LimitedDocument2(8, false));
      this.passwordField.setBounds(155, 30, 95, 20);
      this.confirmField.setBounds(155, 70, 95, 20);
      this.okButton = new JButton(this.properties.getProperty(strings[6]));
      this.cancelButton = new JButton(this.properties.getProperty(strings[5]));
      int layoutFlag = this.verifyOnly ? 1 : 0;
      // With mode zero the button row sits at y 80 in check mode and at y 110 in set mode, below
      // the confirmation row. If Settings.colorMode equals ColorMode.SINGLE, OK goes left at x 40
      // and Cancel right at x 140; for any other colour mode, DOUBLE included, they swap. A
      // nonzero mode ends with OK at 140 and Cancel at 40 on y 110 in both modes.
      buttons: {
         if (mode == 0) {
            if (layoutFlag != 0) {
               byte current = Settings.colorMode;
               byte expected = ColorMode.SINGLE;
               if (mode == 0) {
                  if (current == expected) {
                     this.okButton.setBounds(40, 80, 85, 25);
                     this.cancelButton.setBounds(140, 80, 85, 25);
                     if (mode == 0) {
                        break buttons;
                     }
                  }

                  current = Settings.colorMode;
                  expected = ColorMode.DOUBLE;
               }

               if (current == expected) {
                  this.okButton.setBounds(140, 80, 85, 25);
                  this.cancelButton.setBounds(40, 80, 85, 25);
                  if (mode == 0) {
                     break buttons;
                  }
               }

               this.okButton.setBounds(140, 80, 85, 25);
               this.cancelButton.setBounds(40, 80, 85, 25);
               if (mode == 0) {
                  break buttons;
               }
            }

            // Set mode reuses layoutFlag to hold the colour mode for the y 110 comparisons below.
            layoutFlag = Settings.colorMode;
         }

         byte expectedMode = ColorMode.SINGLE;
         if (mode == 0) {
            if (layoutFlag == expectedMode) {
               this.okButton.setBounds(40, 110, 85, 25);
               this.cancelButton.setBounds(140, 110, 85, 25);
               if (mode == 0) {
                  break buttons;
               }
            }

            layoutFlag = Settings.colorMode;
            expectedMode = ColorMode.DOUBLE;
         }

         if (layoutFlag == expectedMode) {
            this.okButton.setBounds(140, 110, 85, 25);
            this.cancelButton.setBounds(40, 110, 85, 25);
            if (mode != 0) {
               this.okButton.setBounds(140, 110, 85, 25);
               this.cancelButton.setBounds(40, 110, 85, 25);
            }
         } else {
            this.okButton.setBounds(140, 110, 85, 25);
            this.cancelButton.setBounds(40, 110, 85, 25);
         }
      }

      // The commands are set, but actionPerformed tells the buttons apart by event source alone.
      this.okButton.setActionCommand(strings[8]);
      this.cancelButton.setActionCommand(strings[7]);
      this.okButton.addActionListener(this);
      this.cancelButton.addActionListener(this);
      this.add(passwordLabel);
      this.add(this.passwordField);
      // The confirmation row is added only in set mode; in check mode its label and field have
      // bounds but stay off the dialog. The buttons are added only when mode is zero.
      if (mode == 0) {
         if (!this.verifyOnly) {
            this.add(confirmLabel);
            this.add(this.confirmField);
         }

         this.add(this.okButton);
         this.add(this.cancelButton);
      }

   }

   /**
    * With mode zero, OK in check mode stores the typed characters and closes without any
    * comparison, while set mode compares both fields by content.
    */
   @Override
   public void actionPerformed(ActionEvent event) {
      int mode = ColorPickerDialog.mode;
      Object source = event.getSource();
      JButton button = this.okButton;
      if (mode == 0) {
         if (source == button) {
            PasswordDialog dialog = this;
            if (mode == 0) {
               if (dialog.verifyOnly) {
                  this.verified = true;
                  this.enteredPassword = this.passwordField.getPassword();
                  this.dispose();
                  if (mode == 0) {
                     return;
                  }
               }

               dialog = this;
            }

            char[] password = dialog.passwordField.getPassword();
            char[] confirmation = this.confirmField.getPassword();
            // Converting to String compares contents, whereas equals on two char arrays would test
            // identity. Two empty fields count as a match.
            String passwordText = String.valueOf(password);
            String confirmationText = String.valueOf(confirmation);
            if (mode == 0) {
               if (passwordText.equals(confirmationText)) {
                  ItemList itemList = ItemList.getInstance();
                  // Only a matching password reaches ItemList, and the dialog closes right after.
                  itemList.setBuffer(password);
                  itemList.setModified(true);
                  this.dispose();
                  if (mode == 0) {
                     return;
                  }
               }

               // On a mismatch the dialog stays open so the user can retype; the message text
               // comes from properties.
               JOptionPane.showMessageDialog(null, this.properties.getProperty(strings[0]));
            }

            if (mode == 0) {
               return;
            }
         }

         // Any source other than OK falls through to this check, where Cancel closes without
         // setting verified. With a nonzero mode, button is still okButton, so OK just closes the
         // dialog.
         source = event.getSource();
         button = this.cancelButton;
      }

      if (source == button) {
         this.dispose();
      }

   }

   public boolean isVerified() {
      return this.verified;
   }

   /**
    * Returns the stored array itself, not a copy; null unless OK was pressed in check mode.
    */
   public char[] getEnteredPassword() {
      return this.enteredPassword;
   }

   // Decodes the XOR-obfuscated string table.
   static {
      String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[encoded.length];
      // Each string is processed separately, so the key position restarts at zero for every entry.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;
         while (position < chars.length) {
            int key;
            // The key cycles every five characters: position 7 gives 7 % 5 = 2 and so key 1.
            switch (position % 5) {
            case 0:
               key = 99;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 1;
               break;
            case 3:
               key = 83;
               break;
            default:
               key = 45;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         // Interning makes equal results share one instance.
         decoded[index] = new String(chars).intern();
      }

      strings = decoded;
   }
}
