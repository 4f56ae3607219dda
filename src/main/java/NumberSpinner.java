/*
 * A JSpinner over an integer SpinnerNumberModel. The four-argument constructor also left-aligns
 * the editor text and adds a SpinnerKeyListener to it, while the five-argument one keeps the
 * default editor.
 */
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class NumberSpinner extends JSpinner {
		private static final long serialVersionUID = -5423472483814280201L;
		
		public NumberSpinner(int current, int min, int max, int step)
		{
			// SpinnerNumberModel throws IllegalArgumentException unless min <= current <= max.
			super( new SpinnerNumberModel(current, min, max, step));
			
			JSpinner.NumberEditor editor = (JSpinner.NumberEditor)this.getEditor();
			editor.getTextField().setHorizontalAlignment(SwingConstants.LEFT);
			editor.getTextField().addKeyListener(new SpinnerKeyListener(this));
			
			this.setEditor(editor);
		}
		
		public NumberSpinner(int current, int min, int max, int step, byte lastcall)
		{
			super(new SpinnerNumberModel(current, min, max, step));
		}
}
