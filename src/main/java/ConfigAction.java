/*
 * Asks for a save file through an ExportFileChooser and writes a new Config there.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConfigAction implements ActionListener {

	private static final String lookupKey = "";
	
	@Override
	public void actionPerformed(ActionEvent ae) {
			ExportFileChooser chooser = new ExportFileChooser((byte) 1, lookupKey);
			String filename = chooser.chooseSaveFile(null);
			
			// When the chooser returns null, nothing is written.
			if (filename != null) {
				Config scms = new Config();
				scms.save(filename);
			}
	}

	public ConfigAction(WorkspacePanel workspacepanel) {
		
	}

}
