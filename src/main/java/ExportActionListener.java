import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File menu: asks for a saved project file and loads it into the workspace.
 */
class ExportActionListener implements ActionListener {

    final WorkspacePanel workspace;

    ExportActionListener(WorkspacePanel workspace) {
        this.workspace = workspace;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String file = new ExportFileChooser((byte) 1, null).chooseOpenFile(MainFrame3.getInstance());
        // A null name means no file was chosen, and nothing is loaded.
        if (file != null)
            new ProjectLoader(workspace).loadFile(file);
    }
}
