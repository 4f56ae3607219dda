/*
 * A modal window whose 0 to 100 slider changes the opacity of a TranslucentView while it is
 * dragged. The slider value is the complement of opacity: the constructor sets it from the owner's
 * current opacity, and each change writes 1 - value/100 back and calls
 * TranslucentView.compositeOf. okButton writes back the opacity saved at opening. The constructor
 * shows the window itself and, because the dialog is application-modal, returns only once it is
 * disposed.
 */
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VolumeDialog extends JDialog implements ChangeListener, ActionListener {
   private static final long serialVersionUID = -7702926544065271623L;
   private Properties properties = PropertyLoader.getInstance().getProperties();
   /**
    * The owner's opacity when the dialog opened, from 0 to 1; okButton writes this value back.
    */
   private float initialVolume;
   private JPanel panel;
   private JSlider slider;
   private JLabel valueLabel;
   private JButton cancelButton;
   private JButton okButton;
   /**
    * The static TranslucentView helpers read and write the opacity through this reference.
    */
   final TranslucentView owner;
   private static final String[] strings;

   public VolumeDialog(TranslucentView owner) {
      // A null owner with APPLICATION_MODAL blocks input to the application's other windows while
      // this one is shown.
      super((Dialog)null, ModalityType.APPLICATION_MODAL);
      int mode = TranslucentView.mode;
      this.owner = owner;
      this.setResizable(false);
      this.setAlwaysOnTop(true);
      this.setTitle(this.properties.getProperty(strings[4]));
      this.initialVolume = TranslucentView.opacityOf(owner);
      this.panel = new JPanel();
      this.panel.setLayout(null);
      // Example: an opacity of 0.75 gives round(100 - 75) = 25, so the slider shows the complement
      // of opacity in percent.
      this.slider = new JSlider(0, 100, Math.round(100.0F - 100.0F * this.initialVolume));
      this.slider.addChangeListener(this);
      // The label applies the same formula to a fresh opacityOf reading, so it starts equal to the
      // slider.
      String valueText = new StringBuilder(String.valueOf(String.valueOf(Math.round(100.0F - 100.0F * TranslucentView.opacityOf(owner))))).append("").toString();
      this.valueLabel = new JLabel(valueText);
      this.cancelButton = new JButton(this.properties.getProperty(strings[2]));
      this.cancelButton.setActionCommand(strings[0]);
      this.cancelButton.addActionListener(this);
      this.okButton = new JButton(this.properties.getProperty(strings[3]));
      this.okButton.setActionCommand(strings[1]);
      this.okButton.addActionListener(this);
      this.slider.setBounds(50, 30, 300, 30);
      this.valueLabel.setBounds(360, 30, 100, 25);
      // With mode zero and Settings.colorMode equal to ColorMode.SINGLE, OK sits right at x 220
      // and Cancel left at x 100, both 80 wide. Any other colour mode swaps them and widens both
      // to 90. A nonzero mode places only OK.
      if (mode == 0) {
         if (Settings.colorMode == ColorMode.SINGLE) {
            this.okButton.setBounds(220, 80, 80, 30);
            this.cancelButton.setBounds(100, 80, 80, 30);
            if (mode != 0) {
               this.cancelButton.setBounds(220, 80, 90, 30);
               this.okButton.setBounds(100, 80, 90, 30);
            }
         } else {
            this.cancelButton.setBounds(220, 80, 90, 30);
            this.okButton.setBounds(100, 80, 90, 30);
         }
      } else {
         this.okButton.setBounds(100, 80, 90, 30);
      }

      this.panel.add(this.valueLabel);
      this.panel.add(this.slider);
      this.panel.add(this.cancelButton);
      this.panel.add(this.okButton);
      this.add(this.panel);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres a 400 by 150 window by subtracting half of each size from the screen's midpoint.
      this.setBounds(screenSize.width / 2 - 200, screenSize.height / 2 - 75, 400, 150);
      // setVisible blocks here until the modal dialog is disposed, so the lines after it run only
      // after the user has closed it.
      this.setVisible(true);
      // Only then, and only if PopupMenuBase.popupCount is nonzero, is TranslucentView.mode raised
      // by one.
      if (PopupMenuBase.popupCount != 0) {
         ++mode;
         TranslucentView.mode = mode;
      }

   }

   @Override
   public void stateChanged(ChangeEvent event) {
      // Runs on every slider move, so the owner changes live: a slider value of 25 gives 1 - 0.25
      // = 0.75. Dividing by the float 100.0F avoids integer division to zero.
      TranslucentView.setOpacityOf(this.owner, 1.0F - this.slider.getValue() / 100.0F);
      this.valueLabel.setText(new StringBuilder(String.valueOf(String.valueOf(this.slider.getValue()))).append("").toString());
      // compositeOf is called after the new opacity is stored, so it sees the updated value.
      TranslucentView.compositeOf(this.owner);
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      int mode = TranslucentView.mode;
      Object source = event.getSource();
      // With mode zero, events from anything but a JButton are ignored.
      if (mode == 0) {
         if (!(source instanceof JButton)) {
            return;
         }

         source = event.getSource();
      }

      // the action commands are blank: the pressed button tells them apart;
      // cancelButton keeps the new value, okButton restores the first one
      boolean matches = source == this.cancelButton;
      if (mode == 0) {
         if (matches) {
            this.dispose();
            if (mode == 0) {
               return;
            }
         }

         matches = source == this.okButton;
      }

      // With a nonzero mode the cancel test is skipped, so only okButton acts.
      if (matches) {
         // Restoring initialVolume undoes every change stateChanged made since the dialog opened.
         TranslucentView.setOpacityOf(this.owner, this.initialVolume);
         TranslucentView.compositeOf(this.owner);
         this.dispose();
      }

   }

   // Decodes the XOR-obfuscated string table.
   static {
      String[] encoded = new String[] {"", "", "", "", ""};
      String[] decoded = new String[encoded.length];
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;
         while (position < chars.length) {
            int key;
            switch (position % 5) {
            case 0:
               key = 75;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 60;
               break;
            case 3:
               key = 117;
               break;
            default:
               key = 112;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         decoded[index] = new String(chars).intern();
      }

      strings = decoded;
   }
}
